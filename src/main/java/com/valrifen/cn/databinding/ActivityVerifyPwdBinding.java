/*
 * Binds the views of the activity_verify_pwd layout. inflate builds the view tree and hands its
 * root to bind, which looks up five child ids in a fixed order. If all are found, bind returns an
 * instance holding the root, the return image and the VerifyEditText; otherwise it throws, naming
 * the first id it could not find. The root must be a LinearLayout, because bind casts it, and
 * instances can only be created through inflate or bind.
 */
package com.valrifen.cn.databinding;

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

import com.valrifen.cn.view.VerifyEditText;
import com.valrifen.cn.R;

public final class ActivityVerifyPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView returnImg;

  @NonNull
  public final VerifyEditText verifyEditText;

  /**
   * ll, tvItemCommonTitle and tvItemDes arrive here after a successful lookup but are not stored,
   * so only rootView, returnImg and verifyEditText are kept.
   */
  private ActivityVerifyPwdBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout ll,
      @NonNull ImageView returnImg, @NonNull TextView tvItemCommonTitle,
      @NonNull TextView tvItemDes, @NonNull VerifyEditText verifyEditText) {
    this.rootView = rootView;
    this.returnImg = returnImg;
    this.verifyEditText = verifyEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVerifyPwdBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached to anything.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false lets the inflater build layout params from parent, while attaching
    // is left to the explicit addView below; with attachToParent true, parent must be non-null.
    View root = inflater.inflate(R.layout.activity_verify_pwd, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPwdBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported below.
    int id;
    missingId: {
      id = R.id.ll_pwd;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView returnImg = ViewBindings.findChildViewById(rootView, id);
      if (returnImg == null) {
        break missingId;
      }

      id = R.id.tv_item_common_title;
      TextView tvItemCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommonTitle == null) {
        break missingId;
      }

      id = R.id.tv_item_des;
      TextView tvItemDes = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDes == null) {
        break missingId;
      }

      id = R.id.verify_edit_text;
      VerifyEditText verifyEditText = ViewBindings.findChildViewById(rootView, id);
      if (verifyEditText == null) {
        break missingId;
      }

      return new ActivityVerifyPwdBinding((LinearLayout) rootView, ll, returnImg, tvItemCommonTitle,
          tvItemDes, verifyEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
