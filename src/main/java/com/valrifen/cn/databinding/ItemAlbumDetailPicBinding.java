/*
 * Binds the item_album_detail_pic layout with a RelativeLayout root. bind requires three children,
 * iv_check, shape_pic and rl_item, to be present and of the declared types before it builds an
 * instance. The instance keeps only the root, so callers reach those children through getRoot().
 */
package com.valrifen.cn.databinding;

import com.valrifen.cn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

public final class ItemAlbumDetailPicBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * The three child views are passed in but not assigned, so rootView is the only state.
   */
  private ItemAlbumDetailPicBinding(@NonNull RelativeLayout rootView,
      @NonNull ImageView picture, @NonNull ShapeableImageView pictureImage,
      @NonNull RelativeLayout pictureContainer) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemAlbumDetailPicBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemAlbumDetailPicBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done manually so that bind sees the item root instead of the parent. A null
    // parent with attachToParent true throws in addView.
    View root = inflater.inflate(R.layout.item_album_detail_pic, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemAlbumDetailPicBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.iv_check;
      ImageView picture = ViewBindings.findChildViewById(rootView, id);
      if (picture == null) {
        break missingId;
      }

      id = R.id.shape_pic;
      ShapeableImageView pictureImage = ViewBindings.findChildViewById(rootView, id);
      if (pictureImage == null) {
        break missingId;
      }

      // rl_item is searched among the root's children and their descendants; the root's own id is
      // not matched by this lookup, so rl_item must be an inner RelativeLayout.
      id = R.id.rl_item;
      RelativeLayout pictureContainer = ViewBindings.findChildViewById(rootView, id);
      if (pictureContainer == null) {
        break missingId;
      }

      return new ItemAlbumDetailPicBinding((RelativeLayout) rootView, picture, pictureImage,
          pictureContainer);
    }
    // Reached only through a break, so id is one of the three ids looked up above.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
