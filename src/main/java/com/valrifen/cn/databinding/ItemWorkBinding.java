/*
 * Inflates item_work, whose root is a LinearLayout, and verifies that five descendant views exist
 * before returning a binding around that root. The views are two ImageViews, a ProgressBar, a
 * ShapeableImageView and a RelativeLayout, plus a TextView found last. The root itself is also
 * passed to the constructor a second time as a LinearLayout. Both inflate overloads call bind,
 * which builds the binding or throws, naming the first absent id.
 */
package com.valrifen.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valrifen.cn.R;

public final class ItemWorkBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private ItemWorkBinding(@NonNull LinearLayout rootView, @NonNull ImageView btnLike,
      @NonNull ImageView ivHead, @NonNull ProgressBar pbLoading, @NonNull ShapeableImageView rlPic,
      @NonNull RelativeLayout rlSelfInfo, @NonNull LinearLayout root,
      @NonNull TextView tvUsername) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // When parent is non-null the inflater derives the root's layout params from it. Attachment,
    // if requested, happens separately through addView.
    View root = inflater.inflate(R.layout.item_work, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named.
    int id;
    // Lookups run btn_like, iv_head, pb_loading, cover_shape_image, ll_full_screen, tv_info; the
    // block is left at the first that returns null.
    missingId: {
      id = R.id.btn_like;
      ImageView btnLike = ViewBindings.findChildViewById(rootView, id);
      if (btnLike == null) {
        break missingId;
      }

      id = R.id.iv_head;
      ImageView ivHead = ViewBindings.findChildViewById(rootView, id);
      if (ivHead == null) {
        break missingId;
      }

      id = R.id.pb_loading;
      ProgressBar pbLoading = ViewBindings.findChildViewById(rootView, id);
      if (pbLoading == null) {
        break missingId;
      }

      id = R.id.cover_shape_image;
      ShapeableImageView rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.ll_full_screen;
      // The view under ll_full_screen must be a RelativeLayout, or the assignment's cast throws
      // ClassCastException.
      RelativeLayout rlSelfInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlSelfInfo == null) {
        break missingId;
      }

      // This is a cast of the root, not a lookup, so it cannot take the missing-id path. It fails
      // with ClassCastException if the root is not a LinearLayout.
      LinearLayout root = (LinearLayout) rootView;

      // id is reassigned here, so a missing tv_info is reported under its own name rather than
      // ll_full_screen.
      id = R.id.tv_info;
      TextView tvUsername = ViewBindings.findChildViewById(rootView, id);
      if (tvUsername == null) {
        break missingId;
      }

      return new ItemWorkBinding((LinearLayout) rootView, btnLike, ivHead, pbLoading, rlPic,
          rlSelfInfo, root, tvUsername);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
