/*
 * Binds the item_home_top_list layout under a LinearLayout root. bind checks four child ids in
 * order, uses the root itself as itemLayout, and throws a NullPointerException naming the first
 * missing id. Only rootView is stored, so children are reached through getRoot().
 */
package com.valrifen.cn.databinding;

import com.valrifen.cn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemHomeTopListBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private ItemHomeTopListBinding(@NonNull LinearLayout rootView, @NonNull TextView rankText,
      @NonNull ShapeableImageView coverImage, @NonNull RelativeLayout badgeContainer,
      @NonNull LinearLayout itemLayout, @NonNull TextView titleText) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemHomeTopListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemHomeTopListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView keeps the item root, not the parent, as the view
    // passed to bind. A null parent with attachToParent true throws.
    View root = inflater.inflate(R.layout.item_home_top_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemHomeTopListBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // rank_cover must be a TextView in this layout, although ItemAlbumTopListBinding binds the
      // same id as an ImageView. Each class casts to what its own layout declares, and a mismatch
      // throws ClassCastException.
      id = R.id.rank_cover;
      TextView rankText = ViewBindings.findChildViewById(rootView, id);
      if (rankText == null) {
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

      // The root doubles as itemLayout. The cast runs before tv_rank is checked, so a wrong root
      // type surfaces as ClassCastException ahead of a missing tv_rank.
      LinearLayout itemLayout = (LinearLayout) rootView;

      // tv_rank is kept under the name titleText.
      id = R.id.tv_rank;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      return new ItemHomeTopListBinding((LinearLayout) rootView, rankText, coverImage,
          badgeContainer, itemLayout, titleText);
    }
    // Reached only through a break, so id is one of the four ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
