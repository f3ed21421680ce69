/*
 * Ties one layout's views to typed fields: inflate builds the tree and passes its root to bind,
 * which looks up each required child by id. The first missing child ends binding with a
 * NullPointerException.
 */
package com.valrifen.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrifen.cn.R;

/**
 * Binds rf_activity_change_member: the points balance and the list of exchange rules.
 */
public final class RfActivityChangeMemberBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final ImageView backButton;

  @NonNull
  public final TextView integralText;

  @NonNull
  public final RecyclerView recyclerView;

  private RfActivityChangeMemberBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView backButton, @NonNull TextView integralText,
      @NonNull RecyclerView recyclerView) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.integralText = integralText;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RfActivityChangeMemberBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RfActivityChangeMemberBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attach false lets the parent supply layout params while still returning
    // the layout's own root, which bind expects.
    View root = inflater.inflate(R.layout.rf_activity_change_member, parent, false);
    if (attachToParent) {
      // Reaching here with a null parent throws NullPointerException despite the @Nullable mark.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfActivityChangeMemberBinding bind(@NonNull View rootView) {
    int id;
    // Each break leaves id set to the view just looked up and skips straight past the return to
    // the throw below.
    missingId: {
      id = R.id.back_button;
      ImageView backButton = ViewBindings.findChildViewById(rootView, id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.integral_text;
      TextView integralText = ViewBindings.findChildViewById(rootView, id);
      if (integralText == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast needs the layout's root to be a LinearLayout, or it throws ClassCastException.
      return new RfActivityChangeMemberBinding((LinearLayout) rootView, backButton, integralText,
          recyclerView);
    }
    // Example: if integral_text is absent, back_button was already found, recycler_view is never
    // checked, and the message carries integral_text's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
