/*
 * Binds the dialog_album_loading layout, whose LinearLayout root holds a title TextView, a
 * ProgressBar and a message TextView. bind casts the root first, then checks the three children in
 * order, each with its own inline throw naming the missing id. If all exist it builds the binding,
 * which keeps only the root.
 */
package com.valrifen.cn.databinding;

import com.valrifen.cn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogAlbumLoadingBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * dialogView and rootView are the same object, because bind passes the cast root for both.
   */
  private DialogAlbumLoadingBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout dialogView,
      @NonNull TextView dialogTitle, @NonNull ProgressBar dialogProgress,
      @NonNull TextView dialogMessage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAlbumLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAlbumLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_album_loading, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAlbumLoadingBinding bind(@NonNull View rootView) {
    // The root serves as dialogView, so a root that is not a LinearLayout fails here with
    // ClassCastException before any child lookup.
    LinearLayout dialogView = (LinearLayout) rootView;

    TextView dialogTitle = ViewBindings.findChildViewById(rootView, R.id.dialog_title);
    if (dialogTitle == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dialog_title);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only when dialog_title exists; each check throws at once, so the message reports the
    // first absent id in this order.
    ProgressBar dialogProgress = ViewBindings.findChildViewById(rootView, R.id.dialog_progress);
    if (dialogProgress == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dialog_progress);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    TextView dialogMessage = ViewBindings.findChildViewById(rootView, R.id.dialog_message);
    if (dialogMessage == null) {
      String missingId = rootView.getResources().getResourceName(R.id.dialog_message);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    return new DialogAlbumLoadingBinding(dialogView, dialogView, dialogTitle,
        dialogProgress, dialogMessage);
  }
}
