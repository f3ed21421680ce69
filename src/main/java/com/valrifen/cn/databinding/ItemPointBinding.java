/*
 * Inflates item_point and requires three views under its RelativeLayout root: rl_item as a
 * RelativeLayout, and tv_info and tv_price as TextViews. Both inflate overloads forward to bind.
 * bind either returns a binding wrapping the root or throws a NullPointerException naming the
 * first id it could not find.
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

import com.valrifen.cn.R;

public final class ItemPointBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  private ItemPointBinding(@NonNull RelativeLayout rootView, @NonNull RelativeLayout rlInfo,
      @NonNull TextView tvDate, @NonNull TextView tvPoint) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the root take parent's layout params without
    // being attached yet. attachToParent alone decides whether addView follows.
    View root = inflater.inflate(R.layout.item_point, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPointBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named.
    int id;
    // Ids are checked as rl_item, tv_info, tv_price. With tv_info and tv_price both missing, the
    // message names tv_info.
    missingId: {
      id = R.id.rl_item;
      RelativeLayout rlInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlInfo == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvDate = ViewBindings.findChildViewById(rootView, id);
      if (tvDate == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPoint = ViewBindings.findChildViewById(rootView, id);
      if (tvPoint == null) {
        break missingId;
      }

      return new ItemPointBinding((RelativeLayout) rootView, rlInfo, tvDate, tvPoint);
    }
    // getResourceName fails with Resources.NotFoundException if the id has no resource name, so
    // the reported error would differ in that case.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
