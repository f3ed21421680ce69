/*
 * Binds the views of the activity_album_save layout, whose root is a LinearLayout holding a Banner
 * view, several images and several layouts. inflate builds the tree and calls bind. bind looks up
 * twelve child ids in a fixed order, returning a binding when all exist and otherwise throwing
 * with the name of the first one that does not. Fields are final and set once, so a binding always
 * holds the views found at bind time.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrifen.cn.R;
import com.youth.banner.Banner;

public final class ActivityAlbumSaveBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * Typed as the Banner class from com.youth.banner. If the view at R.id.banner is of another
   * type, assigning the lookup result fails with ClassCastException.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView cancelImage;

  @NonNull
  public final ImageView coverImage;

  @NonNull
  public final ImageView iconImage;

  @NonNull
  public final LinearLayout selectLayout;

  @NonNull
  public final LinearLayout cancelLayout;

  @NonNull
  public final LinearLayout confirmLayout;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final RelativeLayout bottomLayout;

  private ActivityAlbumSaveBinding(@NonNull LinearLayout rootView, @NonNull Banner banner,
      @NonNull ImageView cancelImage, @NonNull ImageView coverImage, @NonNull ImageView iconImage,
      @NonNull LinearLayout selectLayout, @NonNull LinearLayout cancelLayout,
      @NonNull LinearLayout confirmLayout, @NonNull LinearLayout shareLayout,
      @NonNull TextView titleText, @NonNull ImageView previewImage,
      @NonNull RelativeLayout bottomLayout, @NonNull RelativeLayout topLayout) {
    this.rootView = rootView;
    this.banner = banner;
    this.cancelImage = cancelImage;
    this.coverImage = coverImage;
    this.iconImage = iconImage;
    this.selectLayout = selectLayout;
    this.cancelLayout = cancelLayout;
    this.confirmLayout = confirmLayout;
    this.previewImage = previewImage;
    this.bottomLayout = bottomLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAlbumSaveBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAlbumSaveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the inflated LinearLayout instead of parent; parent,
    // if given, only shapes the layout params. With attachToParent true, parent must be non-null,
    // or addView throws NullPointerException.
    View root = inflater.inflate(R.layout.activity_album_save, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAlbumSaveBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The label names the block that each failed lookup breaks out of. Because id is assigned
    // before every search, the code after the block knows which view was missing. For example, if
    // every view up to confirm_layout is found and share_layout is absent, id is R.id.share_layout
    // when the block ends.
    missingId: {
      id = R.id.banner;
      Banner banner = ViewBindings.findChildViewById(rootView, id);
      if (banner == null) {
        break missingId;
      }

      id = R.id.cancel_image;
      ImageView cancelImage = ViewBindings.findChildViewById(rootView, id);
      if (cancelImage == null) {
        break missingId;
      }

      id = R.id.cover_image;
      ImageView coverImage = ViewBindings.findChildViewById(rootView, id);
      if (coverImage == null) {
        break missingId;
      }

      id = R.id.icon_image;
      ImageView iconImage = ViewBindings.findChildViewById(rootView, id);
      if (iconImage == null) {
        break missingId;
      }

      id = R.id.select_layout;
      LinearLayout selectLayout = ViewBindings.findChildViewById(rootView, id);
      if (selectLayout == null) {
        break missingId;
      }

      id = R.id.cancel_layout;
      LinearLayout cancelLayout = ViewBindings.findChildViewById(rootView, id);
      if (cancelLayout == null) {
        break missingId;
      }

      id = R.id.confirm_layout;
      LinearLayout confirmLayout = ViewBindings.findChildViewById(rootView, id);
      if (confirmLayout == null) {
        break missingId;
      }

      id = R.id.share_layout;
      LinearLayout shareLayout = ViewBindings.findChildViewById(rootView, id);
      if (shareLayout == null) {
        break missingId;
      }

      // tv_title is also looked up by the album detail binding. Ids are searched only within this
      // rootView, so the two layouts do not clash.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.preview_image;
      ImageView previewImage = ViewBindings.findChildViewById(rootView, id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.bottom_layout;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.top_layout;
      RelativeLayout topLayout = ViewBindings.findChildViewById(rootView, id);
      if (topLayout == null) {
        break missingId;
      }

      // Reached only after all twelve lookups return non-null. The cast to LinearLayout fails with
      // ClassCastException if the root is another type.
      return new ActivityAlbumSaveBinding((LinearLayout) rootView, banner, cancelImage, coverImage,
          iconImage, selectLayout, cancelLayout, confirmLayout, shareLayout,
          titleText, previewImage, bottomLayout, topLayout);
    }
    // Converts the numeric id to its resource name, so the exception message names the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
