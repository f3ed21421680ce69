/*
 * Binds the views of the activity_album_detail layout, including a RecyclerView list, into final
 * fields set once by the private constructor. inflate creates the view tree and passes its root to
 * bind. bind looks up eleven child ids in order and throws on the first one that is absent. The
 * constructor is reachable only from bind, so every stored reference has been checked as non-null.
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

public final class ActivityAlbumDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeImage;

  @NonNull
  public final ImageView backButton;

  /**
   * Filled from the id detail_content_layout, not content_layout.
   */
  @NonNull
  public final LinearLayout contentLayout;

  @NonNull
  public final RecyclerView albumList;

  @NonNull
  public final TextView countText;

  @NonNull
  public final TextView dateText;

  /**
   * Filled from the id tv_title.
   */
  @NonNull
  public final TextView titleText;

  @NonNull
  public final View dividerView;

  /**
   * Filled from the id preview_image; the field name and the id differ.
   */
  @NonNull
  public final ImageView selectImage;

  @NonNull
  public final ImageView deleteImage;

  private ActivityAlbumDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView closeImage, @NonNull ImageView backButton,
      @NonNull LinearLayout contentLayout, @NonNull RecyclerView albumList,
      @NonNull TextView countText, @NonNull TextView dateText, @NonNull TextView titleText,
      @NonNull View dividerView, @NonNull ImageView selectImage, @NonNull ImageView deleteImage,
      @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.closeImage = closeImage;
    this.backButton = backButton;
    this.contentLayout = contentLayout;
    this.albumList = albumList;
    this.countText = countText;
    this.dateText = dateText;
    this.titleText = titleText;
    this.dividerView = dividerView;
    this.selectImage = selectImage;
    this.deleteImage = deleteImage;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument inflate, with no parent and no attaching.
   */
  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the new root instead of parent, which is what bind must
    // receive; attaching happens next, by hand. Calling with attachToParent true and a null parent
    // throws NullPointerException at addView.
    View root = inflater.inflate(R.layout.activity_album_detail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Lookups run in the listed order, so the reported id is the earliest absent one. For example,
    // if close_image and back_button exist but detail_content_layout does not, id ends as
    // R.id.detail_content_layout and later ids are never searched.
    missingId: {
      id = R.id.close_image;
      ImageView closeImage = ViewBindings.findChildViewById(rootView, id);
      if (closeImage == null) {
        break missingId;
      }

      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.detail_content_layout;
      LinearLayout contentLayout = ViewBindings.findChildViewById(rootView, id);
      if (contentLayout == null) {
        break missingId;
      }

      id = R.id.album_list;
      RecyclerView albumList = ViewBindings.findChildViewById(rootView, id);
      if (albumList == null) {
        break missingId;
      }

      id = R.id.count_text;
      TextView countText = ViewBindings.findChildViewById(rootView, id);
      if (countText == null) {
        break missingId;
      }

      id = R.id.date_text;
      TextView dateText = ViewBindings.findChildViewById(rootView, id);
      if (dateText == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.divider_view;
      View dividerView = ViewBindings.findChildViewById(rootView, id);
      if (dividerView == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView selectImage = ViewBindings.findChildViewById(rootView, id);
      if (selectImage == null) {
        break missingId;
      }

      id = R.id.delete_image;
      ImageView deleteImage = ViewBindings.findChildViewById(rootView, id);
      if (deleteImage == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only when all eleven lookups succeeded. The cast fails with ClassCastException if
      // the root is not a RelativeLayout.
      return new ActivityAlbumDetailBinding((RelativeLayout) rootView, closeImage, backButton,
          contentLayout, albumList, countText, dateText, titleText, dividerView, selectImage,
          deleteImage, topLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view is reported as a NullPointerException carrying the full resource name, never
    // as a null binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
