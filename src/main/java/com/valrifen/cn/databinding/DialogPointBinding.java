/*
 * Binds the dialog_point layout, whose root is a RelativeLayout, through the usual
 * inflate-then-bind path. Two children are required, the point_content text and the iv_close
 * image, checked in that order. A missing child is reported by resource name in a
 * NullPointerException.
 */
package com.valrifen.cn.databinding;

import com.valrifen.cn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class DialogPointBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  private DialogPointBinding(@NonNull RelativeLayout rootView, @NonNull TextView content,
      @NonNull ImageView close) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated detached; when attachToParent is true, the parent must be non-null and receives the
    // root through addView.
    View root = inflater.inflate(R.layout.dialog_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogPointBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.point_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      // Reached only if point_content exists, so with both children missing the message names
      // point_content.
      id = R.id.iv_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // The root cast here is to RelativeLayout, unlike the LinearLayout roots of most sibling
      // bindings.
      return new DialogPointBinding((RelativeLayout) rootView, content, close);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
