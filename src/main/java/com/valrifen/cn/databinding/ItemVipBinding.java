/*
 * Inflates item_vip and checks for five views under its RelativeLayout root: an ImageView
 * (iv_check), a ShapeRelativeLayout (rl_item) and three TextViews (tv_info, tv_number, tv_price).
 * It then returns a binding exposing that root. Callers can inflate fresh through either inflate
 * overload or wrap an existing view with bind. Both paths share the same validation in bind.
 */
package com.valrifen.cn.databinding;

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

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.valrifen.cn.R;

public final class ItemVipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  private ItemVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivCheck,
      @NonNull ShapeRelativeLayout rlvip, @NonNull TextView tvMoney, @NonNull TextView tvNumber,
      @NonNull TextView tvOld) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemVipBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with attachToRoot false gives the root layout params from parent. Attaching
    // happens only through the branch below.
    View root = inflater.inflate(R.layout.item_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemVipBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named.
    int id;
    // Checks run iv_check, rl_item, tv_info, tv_number, tv_price. With iv_check present and every
    // later view absent, rl_item is the id reported.
    missingId: {
      id = R.id.iv_check;
      ImageView ivCheck = ViewBindings.findChildViewById(rootView, id);
      if (ivCheck == null) {
        break missingId;
      }

      id = R.id.rl_item;
      // The generic lookup result is cast to ShapeRelativeLayout on assignment. A plain
      // RelativeLayout under rl_item would throw ClassCastException here instead of the
      // missing-view error.
      ShapeRelativeLayout rlvip = ViewBindings.findChildViewById(rootView, id);
      if (rlvip == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvMoney = ViewBindings.findChildViewById(rootView, id);
      if (tvMoney == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvNumber = ViewBindings.findChildViewById(rootView, id);
      if (tvNumber == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvOld = ViewBindings.findChildViewById(rootView, id);
      if (tvOld == null) {
        break missingId;
      }

      return new ItemVipBinding((RelativeLayout) rootView, ivCheck, rlvip, tvMoney, tvNumber,
          tvOld);
    }
    // id still holds the value from the lookup that failed, which is how the message names the
    // right view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
