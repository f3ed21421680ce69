/*
 * Holds the views of rf_fragment_home so a caller reaches the banner and the VIP image without
 * repeated lookups. Both inflate overloads end in bind. bind checks each required id and only then
 * builds the instance. getRoot hands back the top RelativeLayout, which a fragment returns as its
 * view.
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
import com.youth.banner.Banner;

/**
 * Binds rf_fragment_home: the banner of the old home page and its VIP entry.
 */
public final class RfFragmentHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final Banner bannerView;

  @NonNull
  public final ImageView vipButton;

  private RfFragmentHomeBinding(@NonNull RelativeLayout rootView, @NonNull Banner bannerView,
      @NonNull ImageView vipButton) {
    this.rootView = rootView;
    this.bannerView = bannerView;
    this.vipButton = vipButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RfFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RfFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is given false so the parent only supplies layout params. Attaching is done by
    // hand below, so parent must be non-null whenever attachToParent is true.
    View root = inflater.inflate(R.layout.rf_fragment_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfFragmentHomeBinding bind(@NonNull View rootView) {
    int id;
    // The first lookup that returns null breaks out with id still holding that view's id, so the
    // exception names exactly the missing one.
    missingId: {
      id = R.id.banner_view;
      Banner bannerView = ViewBindings.findChildViewById(rootView, id);
      if (bannerView == null) {
        break missingId;
      }

      id = R.id.vip_button;
      ImageView vipButton = ViewBindings.findChildViewById(rootView, id);
      if (vipButton == null) {
        break missingId;
      }

      // rootView must be the layout's RelativeLayout root; any other view type fails this cast.
      return new RfFragmentHomeBinding((RelativeLayout) rootView, bannerView, vipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
