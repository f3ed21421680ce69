/*
 * Binds the view_voucher layout: inflate builds it, bind requires the iv_close, image_head and
 * image_send children below a RelativeLayout root, and getRoot hands out that root. The same root
 * object is also passed to the constructor as imageShot rather than found by id.
 */
package com.valrifen.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrifen.cn.R;

public final class ViewVoucherBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  private ViewVoucherBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeId,
      @NonNull ImageView imageHeadId, @NonNull ImageView imageSendId,
      @NonNull RelativeLayout imageShot) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewVoucherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewVoucherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated against parent only for its layout params and is attached solely by the
    // explicit addView, which needs a non-null parent.
    View root = inflater.inflate(R.layout.view_voucher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewVoucherBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing id is reported by name.
    int id;
    missingId: {
      id = R.id.iv_close;
      ImageView closeId = ViewBindings.findChildViewById(rootView, id);
      if (closeId == null) {
        break missingId;
      }

      id = R.id.image_head;
      ImageView imageHeadId = ViewBindings.findChildViewById(rootView, id);
      if (imageHeadId == null) {
        break missingId;
      }

      id = R.id.image_send;
      ImageView imageSendId = ViewBindings.findChildViewById(rootView, id);
      if (imageSendId == null) {
        break missingId;
      }

      // imageShot is the root itself, so it has no lookup and no missing-id branch; a root that is
      // not a RelativeLayout fails here with ClassCastException.
      RelativeLayout imageShot = (RelativeLayout) rootView;

      return new ViewVoucherBinding((RelativeLayout) rootView, closeId, imageHeadId, imageSendId,
          imageShot);
    }
    // getResourceName turns the remembered int id into its full resource name, in
    // package:type/entry form, for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
