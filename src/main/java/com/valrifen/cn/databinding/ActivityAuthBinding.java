/*
 * Gives typed access to the views of the activity_auth layout, so callers do not need their own
 * findViewById calls. Callers either inflate the layout with one of the inflate overloads or pass
 * an inflated root to bind. Both routes end in bind, which checks for the required children by id
 * in a fixed order. It builds the instance only when every lookup succeeds, and it fails with an
 * exception naming the first absent view otherwise. The instance holds only final view references.
 */
package com.valrifen.cn.databinding;

import com.valrifen.cn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityAuthBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final EditText phoneEditText;

  @NonNull
  public final EditText codeEditText;

  @NonNull
  public final EditText passwordEditText;

  private ActivityAuthBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backImage,
      @NonNull TextView subtitleText, @NonNull RelativeLayout headerLayout,
      @NonNull TextView titleText, @NonNull EditText phoneEditText, @NonNull EditText codeEditText,
      @NonNull EditText passwordEditText) {
    this.rootView = rootView;
    this.backImage = backImage;
    this.titleText = titleText;
    this.phoneEditText = phoneEditText;
    this.codeEditText = codeEditText;
    this.passwordEditText = passwordEditText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes no parent, so the inflated root gets no layout params from a container and is
    // attached nowhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAuthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the view afterwards. This way the inflater
    // returns the layout's own root rather than the parent, which is the view bind must cast and
    // search.
    View root = inflater.inflate(R.layout.activity_auth, parent, false);
    // Passing true needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAuthBinding bind(@NonNull View rootView) {
    int id;
    // Each step writes its id into id before searching, so a break leaves id naming the first
    // missing view, and the lookups after it are skipped.
    missingId: {
      id = R.id.iv_return;
      // The result is cast to the declared type at this line, so a view of another class under
      // this id throws ClassCastException here instead of producing null.
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView subtitleText = ViewBindings.findChildViewById(rootView, id);
      if (subtitleText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText phoneEditText = ViewBindings.findChildViewById(rootView, id);
      if (phoneEditText == null) {
        break missingId;
      }

      id = R.id.edit_code1;
      EditText codeEditText = ViewBindings.findChildViewById(rootView, id);
      if (codeEditText == null) {
        break missingId;
      }

      id = R.id.edit_code2;
      EditText passwordEditText = ViewBindings.findChildViewById(rootView, id);
      if (passwordEditText == null) {
        break missingId;
      }

      // Casting the root to RelativeLayout means a root of any other type fails with
      // ClassCastException, even when every child was found.
      return new ActivityAuthBinding((RelativeLayout) rootView, backImage, subtitleText,
          headerLayout, titleText, phoneEditText, codeEditText, passwordEditText);
    }
    // Reached only through a break. It turns the numeric id into its resource name, in the form
    // package:id/name, so the message identifies the absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
