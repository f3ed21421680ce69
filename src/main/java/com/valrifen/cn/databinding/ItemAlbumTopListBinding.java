/*
 * Binds the item_album_top_list layout, whose root must be a LinearLayout. bind checks five child
 * ids in order and throws with the resource name of the first missing one. The root itself stands
 * in as itemLayout without a lookup. Only rootView is kept, so the other constructor arguments act
 * as presence and type checks.
 */
package com.valrifen.cn.databinding;

import com.valrifen.cn.R;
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

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAlbumTopListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private ItemAlbumTopListBinding(@NonNull LinearLayout rootView, @NonNull ImageView cover,
      @NonNull ShapeableImageView coverImage, @NonNull RelativeLayout badgeContainer,
      @NonNull LinearLayout itemLayout, @NonNull TextView rankText, @NonNull TextView titleText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and attached with addView, so bind receives the item root.
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.item_album_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumTopListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.rank_cover;
      ImageView cover = ViewBindings.findChildViewById(rootView, id);
      if (cover == null) {
        break missingId;
      }

      id = R.id.cover_shape_image;
      ShapeableImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.badge_container;
      RelativeLayout badgeContainer = ViewBindings.findChildViewById(rootView, id);
      if (badgeContainer == null) {
        break missingId;
      }

      // itemLayout is taken from the root by a cast, not by id, so no id is checked here and id
      // still holds badge_container. A root that is not a LinearLayout throws ClassCastException
      // at this line, before the rank and info lookups run.
      LinearLayout itemLayout = (LinearLayout) rootView;

      id = R.id.tv_rank;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
        break missingId;
      }

      // tv_info is stored as titleText. DialogVipBinding binds the same id as a ShapeTextView;
      // each bind searches only its own tree, so the two do not conflict.
      id = R.id.tv_info;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemAlbumTopListBinding((LinearLayout) rootView, cover, coverImage, badgeContainer,
          itemLayout, rankText, titleText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
