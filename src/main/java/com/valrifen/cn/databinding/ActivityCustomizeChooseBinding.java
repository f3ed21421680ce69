/*
 * Gives typed access to the views of the activity_customize_choose layout. The inflate overloads
 * create the view tree, and bind looks up six required children by id in sequence. bind builds the
 * instance only when all six exist and throws naming the first that is absent. The linkInput field
 * and the searchEditText field hold the same EditText, so work done through either one reaches one
 * widget.
 */
package com.valrifen.cn.databinding;

import com.valrifen.cn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityCustomizeChooseBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final EditText searchEditText;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout optionLayout;

  @NonNull
  public final TextView optionTitle;

  @NonNull
  public final EditText linkInput;

  private ActivityCustomizeChooseBinding(@NonNull LinearLayout rootView,
      @NonNull EditText searchEditText, @NonNull ImageView firstImage,
      @NonNull ImageView secondImage, @NonNull LinearLayout optionLayout,
      @NonNull TextView optionTitle, @NonNull View divider) {
    this.rootView = rootView;
    this.searchEditText = searchEditText;
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.optionLayout = optionLayout;
    this.optionTitle = optionTitle;
    // linkInput receives the constructor's searchEditText argument, not a separate view, so both
    // fields point at the same object.
    this.linkInput = searchEditText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCustomizeChooseBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so no container layout params apply to the root and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityCustomizeChooseBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater's own attach flag is always false, so the returned view is the layout root that
    // bind expects, not the parent.
    View root = inflater.inflate(R.layout.activity_customize_choose, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCustomizeChooseBinding bind(@NonNull View rootView) {
    int id;
    // id is reassigned before every search, so after a break it still names the view that was not
    // found.
    missingId: {
      id = R.id.search_edit;
      EditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.choose_first_image;
      ImageView firstImage = ViewBindings.findChildViewById(rootView, id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.iv_close;
      ImageView secondImage = ViewBindings.findChildViewById(rootView, id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.option_layout;
      LinearLayout optionLayout = ViewBindings.findChildViewById(rootView, id);
      if (optionLayout == null) {
        break missingId;
      }

      id = R.id.option_title;
      TextView optionTitle = ViewBindings.findChildViewById(rootView, id);
      if (optionTitle == null) {
        break missingId;
      }

      id = R.id.line_view;
      // Declared as a plain View, so any widget class under this id passes. For this id, only
      // absence makes bind fail.
      View divider = ViewBindings.findChildViewById(rootView, id);
      if (divider == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException.
      return new ActivityCustomizeChooseBinding((LinearLayout) rootView, searchEditText,
          firstImage, secondImage, optionLayout, optionTitle, divider);
    }
    // Only reachable by a break. The resource name produces a readable message in place of the raw
    // integer id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
