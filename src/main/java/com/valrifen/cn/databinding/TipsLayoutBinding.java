/*
 * Wraps the inflated tips_layout tree: inflate builds the views, bind checks that the tips_nei and
 * tips_wai children exist and casts the root to LinearLayout, and getRoot hands that root back to
 * the caller.
 */
package com.valrifen.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrifen.cn.R;

public final class TipsLayoutBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  private TipsLayoutBinding(@NonNull LinearLayout rootView, @NonNull TextView neiId,
      @NonNull TextView waiId) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static TipsLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static TipsLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToParent false lets the inflater size the root's layout params
    // from parent without adding it; when attachToParent is true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.tips_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static TipsLayoutBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing id is reported by name.
    int id;
    // A break leaves id holding the lookup that failed, so the message names that id; tips_nei is
    // checked first, so if both children are absent only tips_nei is reported.
    missingId: {
      id = R.id.tips_nei;
      TextView neiId = ViewBindings.findChildViewById(rootView, id);
      if (neiId == null) {
        break missingId;
      }

      id = R.id.tips_wai;
      TextView waiId = ViewBindings.findChildViewById(rootView, id);
      if (waiId == null) {
        break missingId;
      }

      return new TipsLayoutBinding((LinearLayout) rootView, neiId, waiId);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
