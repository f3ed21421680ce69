/*
 * Binds the fragment_customize layout, a RelativeLayout holding a customize_title text view and a
 * MyJzvdStd player, so callers get both as final fields. Both inflate overloads pass the new tree
 * through bind, which throws with the missing id's resource name if either child is absent.
 */
package com.valrifen.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import com.valrifen.cn.R;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrifen.cn.view.MyJzvdStd;

public final class FragmentCustomizeBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final MyJzvdStd videoPlayer;

  private FragmentCustomizeBinding(@NonNull RelativeLayout rootView, @NonNull TextView titleText,
      @NonNull MyJzvdStd videoPlayer) {
    this.rootView = rootView;
    this.titleText = titleText;
    this.videoPlayer = videoPlayer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCustomizeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCustomizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The new root is attached by hand rather than by the inflater, so bind receives the root
    // instead of the parent. parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_customize, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCustomizeBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.customize_title;
      TextView titleText = ViewBindings.findChildViewById(rootView, id);
      if (titleText == null) {
        break missingId;
      }

      // The layout must give the player this id.
      id = R.id.video;
      MyJzvdStd videoPlayer = ViewBindings.findChildViewById(rootView, id);
      if (videoPlayer == null) {
        break missingId;
      }

      // The root is cast, so a layout whose top element is not a RelativeLayout fails here with
      // ClassCastException rather than with the missing-id exception.
      return new FragmentCustomizeBinding((RelativeLayout) rootView, titleText, videoPlayer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
