/*
 * Gives typed access to the views of the dialog_vip layout. Either inflate creates the view tree
 * and hands it to bind, or a caller passes an existing tree straight to bind. bind looks up seven
 * child ids in a fixed order and stops at the first absent one, throwing with that id's resource
 * name. Otherwise it builds an instance whose final fields hold the found views. The root must be
 * a RelativeLayout, since bind casts it before constructing.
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

import com.hjq.shape.view.ShapeTextView;

public final class DialogVipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView closeButton;

  @NonNull
  public final ShapeTextView confirmButton;

  @NonNull
  public final ImageView vipBadge;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final TextView priceText;

  /**
   * Only the root and five children are stored; the container and header lookups in bind act as
   * presence checks for those two views.
   */
  private DialogVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView closeButton,
      @NonNull LinearLayout vipContainer, @NonNull RelativeLayout headerLayout,
      @NonNull ShapeTextView confirmButton, @NonNull ImageView vipBadge,
      @NonNull TextView titleText, @NonNull TextView priceText) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.confirmButton = confirmButton;
    this.vipBadge = vipBadge;
    this.titleText = titleText;
    this.priceText = priceText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached even when asked to attach, because an attaching inflate returns the parent
    // rather than the new root, and bind needs the root. Passing parent still lets the inflater
    // build matching layout params. When attachToParent is true, parent must be non-null, or
    // addView throws.
    View root = inflater.inflate(R.layout.dialog_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogVipBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so after a break it still holds the id that failed. If both
    // iv_close and tv_price are missing, only iv_close is reported, because the checks run top to
    // bottom.
    missingId: {
      id = R.id.iv_close;
      ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.vip_container;
      LinearLayout vipContainer = ViewBindings.findChildViewById(rootView, id);
      if (vipContainer == null) {
        break missingId;
      }

      id = R.id.vip_header;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tv_info;
      ShapeTextView confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.tv_name;
      // tv_name is bound as an ImageView and kept as vipBadge; edit the layout by id, not by field
      // name.
      ImageView vipBadge = ViewBindings.findChildViewById(rootView, id);
      if (vipBadge == null) {
        break missingId;
      }

      id = R.id.vip_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView priceText = ViewBindings.findChildViewById(rootView, id);
      if (priceText == null) {
        break missingId;
      }

      return new DialogVipBinding((RelativeLayout) rootView, closeButton, vipContainer,
          headerLayout, confirmButton, vipBadge, titleText, priceText);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
