/*
 * Inflates item_point_detail, whose root is a LinearLayout, and verifies five descendants before
 * returning a binding around that root: an ImageView (shape_pic), a RelativeLayout (rl_item) and
 * three TextViews (tv_info, tv_desc, tv_point). The inflate overloads only create and optionally
 * attach the tree. bind is where each id is confirmed, and it raises an exception instead of
 * returning a partial binding.
 */
package com.valrifen.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrifen.cn.R;

public final class ItemPointDetailBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private ItemPointDetailBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivCheck,
      @NonNull RelativeLayout rlRoot, @NonNull TextView tvDate, @NonNull TextView tvDesc,
      @NonNull TextView tvPoint) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // A non-null parent shapes the root's layout params even though attachToRoot is false. A null
    // parent leaves them unset.
    View root = inflater.inflate(R.layout.item_point_detail, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointDetailBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named.
    int id;
    // Lookups go shape_pic, rl_item, tv_info, tv_desc, tv_point, and the first one returning null
    // ends the block.
    missingId: {
      id = R.id.shape_pic;
      // The view under shape_pic is read as a plain ImageView. Any ImageView subclass there passes
      // the assignment's cast.
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlRoot = ViewBindings.findChildViewById(rootView, id);
      if (rlRoot == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_desc;
      TextView tvDesc = ViewBindings.findChildViewById(rootView, id);
      if (tvDesc == null) {
        break missingId;
      }

      id = R.id.tv_point;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      // rootView must be a LinearLayout for this cast to succeed; a RelativeLayout root would
      // throw ClassCastException here.
      return new ItemPointDetailBinding((LinearLayout) rootView, ivCheck, rlRoot, tvDate, tvDesc,
          tvPoint);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
