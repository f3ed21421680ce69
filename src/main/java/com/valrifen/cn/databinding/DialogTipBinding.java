/*
 * Wraps the dialog_tip layout in a binding whose root is a LinearLayout. bind requires two
 * TextViews, found by title and title_two, and throws a NullPointerException naming whichever is
 * absent first. The inflate overloads only create the view tree and call bind.
 */
package com.valrifen.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.valrifen.cn.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogTipBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private DialogTipBinding(@NonNull LinearLayout rootView, @NonNull TextView titleOne,
      @NonNull TextView titleTwo) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The false flag keeps the inflater from attaching, leaving attachment to the explicit check
    // below.
    View root = inflater.inflate(R.layout.dialog_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogTipBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Only this ID's integer value must match the layout.
      id = R.id.title;
      TextView titleOne = ViewBindings.findChildViewById(rootView, id);
      if (titleOne == null) {
        break missingId;
      }

      // Checked only after title is found; if title_two is missing, the message ends with its
      // qualified resource name.
      id = R.id.title_two;
      TextView titleTwo = ViewBindings.findChildViewById(rootView, id);
      if (titleTwo == null) {
        break missingId;
      }

      // Built only when both lookups succeeded; the LinearLayout cast throws ClassCastException if
      // the root is another type.
      return new DialogTipBinding((LinearLayout) rootView, titleOne, titleTwo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
