/*
 * Binds the banner_result layout, whose root RelativeLayout must contain a ShapeableImageView with
 * id result_image. bind checks that one child and throws a NullPointerException naming the id when
 * it is absent; the binding itself keeps only the root.
 */
package com.valrifen.cn.databinding;

import com.valrifen.cn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class BannerResultBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  private BannerResultBinding(@NonNull RelativeLayout rootView, @NonNull ShapeableImageView image,
      @NonNull RelativeLayout widgetItemImage) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerResultBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerResultBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.banner_result, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerResultBinding bind(@NonNull View rootView) {
    // With only one required child, the check is a single inline test rather than a labelled
    // block.
    ShapeableImageView image = ViewBindings.findChildViewById(rootView, R.id.result_image);
    if (image == null) {
      String missingId = rootView.getResources().getResourceName(R.id.result_image);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // widgetItemImage is the root itself, not a child, so it needs no lookup; the cast throws
    // ClassCastException if the root is not a RelativeLayout.
    RelativeLayout widgetItemImage = (RelativeLayout) rootView;

    return new BannerResultBinding((RelativeLayout) rootView, image, widgetItemImage);
  }
}
