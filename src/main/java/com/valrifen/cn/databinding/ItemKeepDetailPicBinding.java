/*
 * Inflates the item_keep_detail_pic layout and confirms it holds the views with ids shape_pic and
 * rl_item. It returns an object whose getRoot gives the layout's RelativeLayout root. Both inflate
 * overloads end in bind, so every instance passes the same presence check, and bind can also wrap
 * a view inflated elsewhere. If a required child is missing, bind throws instead of returning.
 */
package com.valrifen.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valrifen.cn.R;

public final class ItemKeepDetailPicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  private ItemKeepDetailPicBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeableImageView ivCover, @NonNull RelativeLayout rlWork) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemKeepDetailPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemKeepDetailPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent, while attaching is left to the step below.
    View root = inflater.inflate(R.layout.item_keep_detail_pic, parent, false);
    // parent must be non-null whenever attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemKeepDetailPicBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named.
    int id;
    // The block is left at the first lookup that returns null, so only that id is reported; if
    // both views are absent, shape_pic is the one named.
    missingId: {
      id = R.id.shape_pic;
      ShapeableImageView ivCover = ViewBindings.findChildViewById(rootView, id);
      if (ivCover == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlWork = ViewBindings.findChildViewById(rootView, id);
      if (rlWork == null) {
        break missingId;
      }

      // If the layout's root is not a RelativeLayout, this cast throws ClassCastException rather
      // than the missing-view error.
      return new ItemKeepDetailPicBinding((RelativeLayout) rootView, ivCover, rlWork);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
