/*
 * Turns the dialog_cancel_sign layout into a binding around its ConstraintLayout root. The inflate
 * overloads produce the view tree and delegate to bind. bind checks six required children in
 * order: the close layout, two ShapeTextView buttons, the content and title texts, and a divider
 * view. The first child not found stops the checks and is reported by resource name in a
 * NullPointerException. The binding is built only when all six are present.
 */
package com.valrifen.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.valrifen.cn.R;

public final class DialogCancelSignBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  private DialogCancelSignBinding(@NonNull ConstraintLayout rootView, @NonNull LinearLayout close,
      @NonNull ShapeTextView confirm, @NonNull TextView content, @NonNull View divider,
      @NonNull ShapeTextView sure, @NonNull TextView title) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogCancelSignBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogCancelSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_cancel_sign, parent, false);
    // A true attachToParent needs a non-null parent, since the root is added to it directly; the
    // one-argument inflate passes null with false and never reaches this line.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogCancelSignBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.close_layout;
      LinearLayout close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.sign_confirm;
      ShapeTextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      // Only the integer value is compared, so this ID must equal the ID the layout uses.
      id = R.id.content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.sign_sure;
      ShapeTextView sure = ViewBindings.findChildViewById(rootView, id);
      if (sure == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // The cast expects the layout's root to be a ConstraintLayout; a root of another type passes
      // every lookup and then fails here with ClassCastException.
      return new DialogCancelSignBinding((ConstraintLayout) rootView, close, confirm, content,
          divider, sure, title);
    }
    // getResourceName gives a qualified name such as com.valrifen.cn:id/sign_sure, which is
    // appended to the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
