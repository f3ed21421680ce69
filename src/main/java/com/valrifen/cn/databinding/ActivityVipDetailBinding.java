/*
 * Binds the views of the activity_vip_detail layout and keeps only the root RelativeLayout and the
 * return ImageView. inflate builds the tree and passes its root to bind. bind checks three child
 * ids in order and throws a NullPointerException naming the first one absent. The header title and
 * header layout must therefore exist, even though no field exposes them.
 */
package com.valrifen.cn.databinding;

import com.valrifen.cn.R;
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

public final class ActivityVipDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  /**
   * detail and moneyRateLayout are checked by bind but dropped here; only rootView and back are
   * stored.
   */
  private ActivityVipDetailBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView detail, @NonNull RelativeLayout moneyRateLayout) {
    this.rootView = rootView;
    this.back = back;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipDetailBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported below.
    int id;
    missingId: {
      // The ImageView with id iv_return becomes the back field.
      id = R.id.iv_return;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout moneyRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyRateLayout == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a RelativeLayout; any other root type throws
      // ClassCastException here.
      return new ActivityVipDetailBinding((RelativeLayout) rootView, back, detail, moneyRateLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
