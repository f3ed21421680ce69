/*
 * Binds the activity_set_pwd layout, which holds two VerifyEditText inputs from the app's own view
 * package. bind finds seven required children in order and throws on the first missing one. The
 * constructor keeps six of them, drops tv_item_common_title, and publishes tv_item_des as
 * hintText. The inflate overloads create the tree and pass its LinearLayout root to bind.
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

public final class ActivitySetPwdBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView imageView;

  /**
   * Holds the tv_item_des TextView, which arrives as the constructor's textView2.
   */
  @NonNull
  public final TextView hintText;

  /**
   * verifyEditText1 is the verify_edit_text view and verifyEditText2 is verify_edit_text2.
   */
  @NonNull
  public final VerifyEditText verifyEditText1;

  @NonNull
  public final VerifyEditText verifyEditText2;

  private ActivitySetPwdBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull ImageView imageView, @NonNull TextView textView1,
      @NonNull TextView textView2, @NonNull VerifyEditText verifyEditText1,
      @NonNull VerifyEditText verifyEditText2) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.imageView = imageView;
    this.hintText = textView2;
    this.verifyEditText1 = verifyEditText1;
    this.verifyEditText2 = verifyEditText2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySetPwdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, inflate returns the layout root and a given parent only supplies
    // layout params.
    View root = inflater.inflate(R.layout.activity_set_pwd, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySetPwdBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // id is updated before each lookup, so a break out of this block leaves it naming the first
    // view that was missing.
    missingId: {
      id = R.id.ll_pwd;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.pwd_ll2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.tv_item_common_title;
      // tv_item_common_title must be present for bind to succeed, even though the constructor does
      // not keep it.
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_item_des;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.verify_edit_text;
      VerifyEditText verifyEditText1 = ViewBindings.findChildViewById(rootView, id);
      if (verifyEditText1 == null) {
        break missingId;
      }

      id = R.id.verify_edit_text2;
      VerifyEditText verifyEditText2 = ViewBindings.findChildViewById(rootView, id);
      if (verifyEditText2 == null) {
        break missingId;
      }

      // Runs only when all seven lookups succeeded. The cast needs the root to be a LinearLayout.
      return new ActivitySetPwdBinding((LinearLayout) rootView, linearLayout1, linearLayout2,
          imageView, textView1, textView2, verifyEditText1, verifyEditText2);
    }
    // Example: if ll_pwd and pwd_ll2 exist but iv_return does not, id is R.id.iv_return and the
    // thrown message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
