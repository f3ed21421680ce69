/*
 * Turns the dialog_auto_pay layout into a typed binding around its LinearLayout root. Both inflate
 * overloads build the view tree and pass it to bind. bind confirms, in a fixed order, that the
 * close, confirm, content and title children are present before it creates the binding. If one is
 * absent, bind throws a NullPointerException whose message names that child's resource, so a
 * layout edit that drops or renames one of these IDs fails at the first bind.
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

public final class DialogAutoPayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private DialogAutoPayBinding(@NonNull LinearLayout rootView, @NonNull ImageView close,
      @NonNull TextView confirm, @NonNull TextView content, @NonNull TextView title) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogAutoPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogAutoPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Giving parent lets the inflater derive layout params for the root, while false keeps the
    // root detached; attaching is done only by the addView below.
    View root = inflater.inflate(R.layout.dialog_auto_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogAutoPayBinding bind(@NonNull View rootView) {
    int id;
    // A failed lookup breaks out with id still set to the absent ID. If both dialog_close and
    // dialog_confirm are missing, the message names dialog_close because it is checked first.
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

      return new DialogAutoPayBinding((LinearLayout) rootView, close, confirm, content, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
