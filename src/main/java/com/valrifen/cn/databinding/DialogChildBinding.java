/*
 * Wraps the dialog_child layout, rooted at a LinearLayout, in a typed binding. The inflate
 * overloads create the views and call bind, which requires dialog_close, dialog_confirm,
 * tv_dialog_content and tv_dialog_title beneath the root. The binding is built only when all four
 * are found. These are the same four IDs that DialogAutoPayBinding and DialogLoginTipBinding
 * check, so the three layouts share ID names while being inflated from different layout resources.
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

public final class DialogChildBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private DialogChildBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView confirm, @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent keeps the root's layout attributes as layout params; false leaves
    // attaching to the addView step.
    View root = inflater.inflate(R.layout.dialog_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogChildBinding bind(@NonNull View rootView) {
    int id;
    // Checks run top to bottom and stop at the first miss, leaving id on that child so the code
    // after the block can name it. The cast to LinearLayout happens only after all four lookups
    // succeed.
    missingId: {
      id = R.id.dialog_close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      id = R.id.dialog_confirm;
      TextView confirm = ViewBindings.findChildViewById(rootView, id);
      if (confirm == null) {
        break missingId;
      }

      id = R.id.tv_dialog_content;
      TextView content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.tv_dialog_title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new DialogChildBinding((LinearLayout) rootView, close, confirm, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
