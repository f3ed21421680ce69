/*
 * Gives typed access to the views of the activity_edit_photo2 layout, including a ViewPager2 and
 * several image and text views. Callers inflate the layout through an inflate overload or pass an
 * existing root to bind. bind checks eleven children by id in a fixed order and constructs the
 * instance only when each one is present. The first absent child ends the search and raises an
 * exception carrying its resource name. Every view found is stored in a final field.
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
import androidx.viewpager2.widget.ViewPager2;

import com.valrifen.cn.R;

public final class ActivityEditPhoto2Binding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final LinearLayout actionLayout;

  @NonNull
  public final TextView titleLabel;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ImageView leftImage;

  @NonNull
  public final ImageView rightImage;

  @NonNull
  public final ImageView centerImage;

  @NonNull
  public final RelativeLayout bottomLayout;

  @NonNull
  public final ViewPager2 photoPager;

  @NonNull
  public final ImageView photoImage;

  @NonNull
  public final TextView changePhoto;

  /**
   * Stores every view passed in, so each lookup done by bind has a matching public field.
   */
  private ActivityEditPhoto2Binding(@NonNull RelativeLayout rootView,
      @NonNull ImageView backImage, @NonNull LinearLayout actionLayout,
      @NonNull TextView titleLabel, @NonNull TextView titleText, @NonNull ImageView leftImage,
      @NonNull ImageView rightImage, @NonNull ImageView centerImage,
      @NonNull RelativeLayout bottomLayout, @NonNull ViewPager2 photoPager,
      @NonNull ImageView photoImage, @NonNull TextView changePhoto) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.actionLayout = actionLayout;
    this.titleLabel = titleLabel;
    this.titleText = titleText;
    this.leftImage = leftImage;
    this.rightImage = rightImage;
    this.centerImage = centerImage;
    this.bottomLayout = bottomLayout;
    this.photoPager = photoPager;
    this.photoImage = photoImage;
    this.changePhoto = changePhoto;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityEditPhoto2Binding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent and without attaching, leaving placement to
    // the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityEditPhoto2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached and attaches manually only on request. The returned view is therefore
    // always the layout root, which bind casts to RelativeLayout.
    View root = inflater.inflate(R.layout.activity_edit_photo2, parent, false);
    // A true flag with a null parent would call addView on null, so callers must supply a parent
    // whenever they ask to attach.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityEditPhoto2Binding bind(@NonNull View rootView) {
    int id;
    // The order of these steps decides which id appears in the error. For example, if both
    // photo_pager and change_photo are absent, the message names photo_pager, because the block
    // exits at the first failure.
    missingId: {
      id = R.id.edit_back;
      // findChildViewById searches beneath rootView, so the root's own id is not matched by these
      // lookups.
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.action_layout;
      LinearLayout actionLayout = ViewBindings.findChildViewById(rootView, id);
      if (actionLayout == null) {
        break missingId;
      }

      id = R.id.title_label;
      TextView titleLabel = ViewBindings.findChildViewById(rootView, id);
      if (titleLabel == null) {
        break missingId;
      }

      // This id must resolve to a view in this layout.
      id = R.id.tv_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.left_image;
      ImageView leftImage = ViewBindings.findChildViewById(rootView, id);
      if (leftImage == null) {
        break missingId;
      }

      id = R.id.right_image;
      ImageView rightImage = ViewBindings.findChildViewById(rootView, id);
      if (rightImage == null) {
        break missingId;
      }

      id = R.id.center_image;
      ImageView centerImage = ViewBindings.findChildViewById(rootView, id);
      if (centerImage == null) {
        break missingId;
      }

      id = R.id.edit_bottom_rl;
      RelativeLayout bottomLayout = ViewBindings.findChildViewById(rootView, id);
      if (bottomLayout == null) {
        break missingId;
      }

      id = R.id.photo_pager;
      // The generic return is cast to ViewPager2 here, so a view of another class under
      // photo_pager throws ClassCastException rather than taking the missing-view path.
      ViewPager2 photoPager = ViewBindings.findChildViewById(rootView, id);
      if (photoPager == null) {
        break missingId;
      }

      // Fully qualified name of the same R class imported above, so it resolves to the same id as
      // an unqualified reference would.
      id = com.valrifen.cn.R.id.photo_image;
      ImageView photoImage = ViewBindings.findChildViewById(rootView, id);
      if (photoImage == null) {
        break missingId;
      }

      id = com.valrifen.cn.R.id.change_photo;
      TextView changePhoto = ViewBindings.findChildViewById(rootView, id);
      if (changePhoto == null) {
        break missingId;
      }

      // The root cast throws ClassCastException when the layout root is not a RelativeLayout, even
      // if all children were found.
      return new ActivityEditPhoto2Binding((RelativeLayout) rootView, backImage, actionLayout,
          titleLabel, titleText, leftImage, rightImage, centerImage, bottomLayout, photoPager,
          photoImage, changePhoto);
    }
    // Reached only after a break. id still holds the failed lookup, and its resource name in the
    // form package:id/name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
