/*
 * Inflates item_photo_home and verifies that five views sit under its root: an ImageView, a
 * LinearLayout, a RecyclerView and two TextViews. It then returns a binding whose getRoot yields
 * the RelativeLayout root. The one-argument inflate uses a null parent and never attaches. The
 * three-argument form may add the root to a parent. Both go through bind, the single place where
 * the layout is validated.
 */
package com.valrifen.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrifen.cn.R;

public final class ItemPhotoHomeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  private ItemPhotoHomeBinding(@NonNull RelativeLayout rootView, @NonNull ImageView ivPic,
      @NonNull LinearLayout llFullScreen, @NonNull RecyclerView rvTag, @NonNull TextView tvContent,
      @NonNull TextView tvTitle) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemPhotoHomeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemPhotoHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With a non-null parent the root gets layout params generated by that parent. addView below
    // then appends it after the parent's existing children.
    View root = inflater.inflate(R.layout.item_photo_home, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemPhotoHomeBinding bind(@NonNull View rootView) {
    // id always holds the view being looked up, so a missing one can be named.
    int id;
    // Lookups run in a fixed order: iv_photo_pic, ll_full_screen, recycler_view, tv_home_content,
    // tv_info. If recycler_view and tv_info are both absent, control leaves at recycler_view and
    // only that id appears in the exception.
    missingId: {
      id = R.id.iv_photo_pic;
      // findChildViewById is generic, so its result is cast to the declared type on assignment. A
      // view of another class under this id throws ClassCastException here.
      ImageView ivPic = ViewBindings.findChildViewById(rootView, id);
      if (ivPic == null) {
        break missingId;
      }

      id = R.id.ll_full_screen;
      LinearLayout llFullScreen = ViewBindings.findChildViewById(rootView, id);
      if (llFullScreen == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView rvTag = ViewBindings.findChildViewById(rootView, id);
      if (rvTag == null) {
        break missingId;
      }

      id = R.id.tv_home_content;
      TextView tvContent = ViewBindings.findChildViewById(rootView, id);
      if (tvContent == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      return new ItemPhotoHomeBinding((RelativeLayout) rootView, ivPic, llFullScreen, rvTag,
          tvContent, tvTitle);
    }
    // getResourceName turns the numeric id into its full package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
