/*
 * Gives typed access to the views of the activity_feedback layout: two text inputs, a back image,
 * a contact row and two text views. The inflate overloads create the tree and pass its root to
 * bind. bind requires eight children by id, in order, before it constructs the object. Two of
 * those children are looked up and passed to the constructor but are not kept in any field. When a
 * child is absent, bind throws with that child's resource name instead of returning.
 */
package com.valrifen.cn.databinding;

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

import com.valrifen.cn.R;

public final class ActivityFeedbackBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final EditText contentEditText;

  @NonNull
  public final EditText contactEditText;

  @NonNull
  public final ImageView backImage;

  @NonNull
  public final RelativeLayout contactLayout;

  @NonNull
  public final TextView submitText;

  @NonNull
  public final TextView typeText;

  /**
   * Accepts every view bind found. Only the arguments assigned below become public fields.
   */
  private ActivityFeedbackBinding(@NonNull RelativeLayout rootView,
      @NonNull EditText contentEditText, @NonNull EditText contactEditText,
      @NonNull ImageView backImage, @NonNull TextView titleText,
      @NonNull RelativeLayout headerLayout, @NonNull RelativeLayout contactLayout,
      @NonNull TextView submitText, @NonNull TextView typeText) {
    this.rootView = rootView;
    this.contentEditText = contentEditText;
    this.contactEditText = contactEditText;
    this.backImage = backImage;
    this.contactLayout = contactLayout;
    this.submitText = submitText;
    this.typeText = typeText;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the caller decides where the returned root goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityFeedbackBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false in this call, so the inflater returns the layout's root, which bind
    // requires, rather than the parent.
    View root = inflater.inflate(R.layout.activity_feedback, parent, false);
    // Requires a non-null parent when true, because addView is invoked on it unconditionally.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityFeedbackBinding bind(@NonNull View rootView) {
    int id;
    // Each step sets id before searching, so a break carries the id of the view that was not found
    // out of the block.
    missingId: {
      id = R.id.content_edit;
      // The generic result is cast to EditText at this assignment, so a different widget type
      // under this id throws ClassCastException instead of breaking out.
      EditText contentEditText = ViewBindings.findChildViewById(rootView, id);
      if (contentEditText == null) {
        break missingId;
      }

      id = R.id.contact_edit;
      EditText contactEditText = ViewBindings.findChildViewById(rootView, id);
      if (contactEditText == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView backImage = ViewBindings.findChildViewById(rootView, id);
      if (backImage == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // Its presence is required even though no field keeps it, so removing this id from the
      // layout still makes bind throw.
      RelativeLayout headerLayout = ViewBindings.findChildViewById(rootView, id);
      if (headerLayout == null) {
        break missingId;
      }

      id = R.id.contact_layout;
      RelativeLayout contactLayout = ViewBindings.findChildViewById(rootView, id);
      if (contactLayout == null) {
        break missingId;
      }

      id = R.id.tv_submit;
      TextView submitText = ViewBindings.findChildViewById(rootView, id);
      if (submitText == null) {
        break missingId;
      }

      // A layout without this id makes bind throw.
      id = R.id.tv_type;
      TextView typeText = ViewBindings.findChildViewById(rootView, id);
      if (typeText == null) {
        break missingId;
      }

      // The cast requires the layout root to be a RelativeLayout.
      return new ActivityFeedbackBinding((RelativeLayout) rootView, contentEditText,
          contactEditText, backImage, titleText, headerLayout, contactLayout, submitText,
          typeText);
    }
    // Only reached by a break. getResourceName converts the stored id into a name such as
    // package:id/tv_type, depending on which lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
