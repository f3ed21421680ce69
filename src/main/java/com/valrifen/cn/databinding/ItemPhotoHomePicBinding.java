/*
 * Inflates item_photo_home_pic and checks for a ShapeableImageView (shape_pic), a RelativeLayout
 * (rl_item) and a TextView (tv_info) before returning a binding around the RelativeLayout root.
 * inflate only creates the view tree, and bind does the validation. A binding is therefore never
 * built from a layout lacking any of the three ids.
 */
package com.valrifen.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valrifen.cn.R;

public final class ItemPhotoHomePicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  private ItemPhotoHomePicBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivPic, @NonNull RelativeLayout rlInfo, @NonNull TextView tvInfo) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoHomePicBinding inflate(@NonNull LayoutInflater inflater) {
    // Because no parent is given, the inflated root gets no layout params from a container. The
    // caller's eventual parent supplies defaults when the view is added.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoHomePicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_photo_home_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoHomePicBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named.
    int id;
    // Checks stop at the first absent id in the order shape_pic, rl_item, tv_info, and id still
    // holds that value when the block is left.
    missingId: {
      id = R.id.shape_pic;
      ShapeableImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvInfo = ViewBindings.findChildViewById(rootView, id);
      if (tvInfo == null) {
        break missingId;
      }

      // The root must itself be a RelativeLayout; any other root class fails here with
      // ClassCastException.
      return new ItemPhotoHomePicBinding((RelativeLayout) rootView, ivPic, rlInfo, tvInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
