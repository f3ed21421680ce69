/*
 * Inflates item_work_pic and requires four views under its RelativeLayout root: an ImageView
 * (iv_head), a ShapeableImageView (shape_pic), a ProgressBar (rl_progress) and a RelativeLayout
 * (rl_item). It returns a binding over that root once all four are found. Creation and optional
 * attachment happen in the inflate overloads. Validation happens only in bind, which throws before
 * any binding exists if an id is absent.
 */
package com.valrifen.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;
import com.valrifen.cn.R;

public final class ItemWorkPicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  private ItemWorkPicBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivDel,
      @NonNull ShapeableImageView rlPic, @NonNull ProgressBar rlProgress,
      @NonNull RelativeLayout rlSelfInfo) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemWorkPicBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout params from a container at inflation time.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemWorkPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent, its layout params apply to the root even though attaching is
    // deferred to the branch below.
    View root = inflater.inflate(R.layout.item_work_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemWorkPicBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named.
    int id;
    // Ids are checked iv_head, shape_pic, rl_progress, rl_item. If only rl_progress and rl_item
    // are missing, rl_progress is named.
    missingId: {
      id = R.id.iv_head;
      ImageView ivDel = ViewBindings.findChildViewById(rootView, id);
      if (ivDel == null) {
        break missingId;
      }

      id = R.id.shape_pic;
      ShapeableImageView rlPic = ViewBindings.findChildViewById(rootView, id);
      if (rlPic == null) {
        break missingId;
      }

      id = R.id.rl_progress;
      // The view under rl_progress is cast to ProgressBar on assignment, so another view class
      // there throws ClassCastException.
      ProgressBar rlProgress = ViewBindings.findChildViewById(rootView, id);
      if (rlProgress == null) {
        break missingId;
      }

      id = R.id.rl_item;
      RelativeLayout rlSelfInfo = ViewBindings.findChildViewById(rootView, id);
      if (rlSelfInfo == null) {
        break missingId;
      }

      return new ItemWorkPicBinding((RelativeLayout) rootView, ivDel, rlPic, rlProgress,
          rlSelfInfo);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
