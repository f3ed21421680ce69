/*
 * Gives typed, final access to the views of the activity_more_detail layout, so callers avoid
 * repeated lookups. Both inflate overloads build the view tree and pass its root to bind. bind
 * looks up twelve required children in a fixed order and calls the private constructor only when
 * every one is found. The constructor stores most children under their own field, also exposes
 * textView4 as youngButton, and keeps the detail_ll3 row only as dragArea. Once built, a binding
 * never changes, and getRoot returns the root it was given.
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

import com.google.android.material.imageview.ShapeableImageView;
import com.valrifen.cn.R;

public final class ActivityMoreDetailBinding implements ViewBinding {
  /**
   * bind casts the given root to RelativeLayout, so a layout with another root type fails with a
   * ClassCastException before any field is set.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout relativeLayout1;

  @NonNull
  public final RelativeLayout relativeLayout2;

  @NonNull
  public final ShapeableImageView shapeImage1;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final ShapeableImageView shapeImage2;

  @NonNull
  public final ImageView imageView1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  @NonNull
  public final TextView textView4;

  /**
   * This is the same TextView object as textView4 (the detail_text4 view), so anything set through
   * either field shows on one view.
   */
  @NonNull
  public final TextView youngButton;

  /**
   * Holds the detail_ll3 row, which the constructor receives as linearLayout3 and stores under
   * this name only.
   */
  @NonNull
  public final LinearLayout dragArea;

  private ActivityMoreDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout relativeLayout1, @NonNull RelativeLayout relativeLayout2,
      @NonNull ShapeableImageView shapeImage1, @NonNull LinearLayout linearLayout1,
      @NonNull ShapeableImageView shapeImage2, @NonNull LinearLayout linearLayout3,
      @NonNull ImageView imageView1, @NonNull LinearLayout linearLayout2,
      @NonNull TextView textView1, @NonNull TextView textView2, @NonNull TextView textView3,
      @NonNull TextView textView4) {
    this.rootView = rootView;
    this.relativeLayout1 = relativeLayout1;
    this.relativeLayout2 = relativeLayout2;
    this.shapeImage1 = shapeImage1;
    this.linearLayout1 = linearLayout1;
    this.shapeImage2 = shapeImage2;
    this.imageView1 = imageView1;
    this.linearLayout2 = linearLayout2;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.youngButton = textView4;
    this.dragArea = linearLayout3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMoreDetailBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is inflated without layout params from a container and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMoreDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is passed as false so a given parent only supplies layout params. The return
    // value is then the layout's own root rather than the parent, which is what bind expects.
    // Attaching is done by hand below.
    View root = inflater.inflate(R.layout.activity_more_detail, parent, false);
    // parent must be non-null whenever attachToParent is true, or addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMoreDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // Labelled block. Each failed lookup breaks out with id still holding the view it wanted, and
    // the code after the block turns that id into the error. A full success returns from inside
    // the block and never reaches that code.
    missingId: {
      id = R.id.detail_rl1;
      // findChildViewById searches the root's descendants, so each id must belong to a child, not
      // to the root itself.
      RelativeLayout relativeLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout1 == null) {
        break missingId;
      }

      id = R.id.detail_rl2;
      RelativeLayout relativeLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout2 == null) {
        break missingId;
      }

      id = R.id.detail_shape_image1;
      ShapeableImageView shapeImage1 = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage1 == null) {
        break missingId;
      }

      id = R.id.detail_ll1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.detail_shape_image2;
      ShapeableImageView shapeImage2 = ViewBindings.findChildViewById(rootView, id);
      if (shapeImage2 == null) {
        break missingId;
      }

      id = R.id.detail_ll2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_back;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.detail_ll3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.detail_text1;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.tv_title;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.detail_text4;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      // Reached only when all twelve lookups succeeded. Arguments must follow the constructor's
      // parameter order, where detail_ll3 comes right after shapeImage2.
      return new ActivityMoreDetailBinding((RelativeLayout) rootView, relativeLayout1,
          relativeLayout2, shapeImage1, linearLayout1, shapeImage2, linearLayout3, imageView1,
          linearLayout2, textView1, textView2, textView3, textView4);
    }
    // Example: if detail_rl1 is found but detail_rl2 is not, id equals R.id.detail_rl2 here and no
    // later lookup ran. The message then names that resource in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
