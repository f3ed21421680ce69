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

/**
 * Typed references into one layout whose root is a LinearLayout. Instances come only from inflate
 * or bind, which reject a layout lacking any required view.
 */
public final class ActivityVerifyPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView returnImg;

  @NonNull
  public final VerifyEditText verifyEditText;

  /**
   * Receives every view that bind checked but keeps only rootView, returnImg and verifyEditText in
   * fields.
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
    // With no parent, the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVerifyPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding afterwards keeps root as the inflated view. With true,
    // LayoutInflater would return the parent instead. parent must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(2131558446, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVerifyPwdBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported below.
    int id;
    // Views are looked up in this order, and the first one that comes back null is reported. Later
    // ones are not checked.
    missingId: {
      id = 2131362313;
      LinearLayout ll = ViewBindings.findChildViewById(rootView, id);
      if (ll == null) {
        break missingId;
      }

      id = 2131362570;
      ImageView returnImg = ViewBindings.findChildViewById(rootView, id);
      if (returnImg == null) {
        break missingId;
      }

      id = 2131363025;
      TextView tvItemCommonTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvItemCommonTitle == null) {
        break missingId;
      }

      id = 2131363027;
      TextView tvItemDes = ViewBindings.findChildViewById(rootView, id);
      if (tvItemDes == null) {
        break missingId;
      }

      id = 2131363058;
      VerifyEditText verifyEditText = ViewBindings.findChildViewById(rootView, id);
      if (verifyEditText == null) {
        break missingId;
      }

      // Throws ClassCastException if the root is not a LinearLayout.
      return new ActivityVerifyPwdBinding((LinearLayout) rootView, ll, returnImg, tvItemCommonTitle,
          tvItemDes, verifyEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
