/*
 * Provides a binding for the dialog_choose_photo layout, whose root is a LinearLayout. Inflation
 * goes through bind, which looks up the choose_close image and then the photo_album and take_photo
 * texts. It raises a NullPointerException naming the first of these it cannot find.
 */
package com.valrifen.cn.databinding;

import com.valrifen.cn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogChoosePhotoBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private DialogChoosePhotoBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView photoAlbum, @NonNull TextView takePhoto) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChoosePhotoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChoosePhotoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_choose_photo, parent, false);
    // Only reached when the caller asked for attachment, which then needs a non-null parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChoosePhotoBinding bind(@NonNull View rootView) {
    int id;
    // If only take_photo is missing, the first two checks pass and the break leaves id equal to
    // R.id.take_photo, so that name appears in the message.
    missingId: {
      id = R.id.choose_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.photo_album;
      TextView photoAlbum = ViewBindings.findChildViewById(rootView, id);
      if (photoAlbum == null) {
        break missingId;
      }

      id = R.id.take_photo;
      TextView takePhoto = ViewBindings.findChildViewById(rootView, id);
      if (takePhoto == null) {
        break missingId;
      }

      // The root must be a LinearLayout here, or the cast throws ClassCastException.
      return new DialogChoosePhotoBinding((LinearLayout) rootView, close, photoAlbum, takePhoto);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
