/*
 * Looks up the five bottom-bar TextViews of rf_layout_main_tabs in the order home, video,
 * customize, photo, me. It stops with an exception at the first one that is absent. The
 * constructor then copies three of those references into a second set of fields. A listener, text
 * or selection state set through either name changes the same widget.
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

/**
 * Binds the five tabs of the main bottom bar (rf_layout_main_tabs, included by rf_activity_main).
 * The old three-tab shell names three of them homeTab, faceTab and meTab: the same views.
 */
public final class RfLayoutMainTabsBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final TextView tabHome;

  @NonNull
  public final TextView tabVideo;

  @NonNull
  public final TextView tabCustomize;

  @NonNull
  public final TextView tabPhoto;

  @NonNull
  public final TextView tabMe;

  /**
   * tabHome, tabVideo and tabMe as the old three-tab shell names them (its pages: video, photo, me).
   */
  @NonNull
  public final TextView homeTab;

  @NonNull
  public final TextView faceTab;

  @NonNull
  public final TextView meTab;

  private RfLayoutMainTabsBinding(@NonNull LinearLayout rootView, @NonNull TextView tabHome,
      @NonNull TextView tabVideo, @NonNull TextView tabCustomize, @NonNull TextView tabPhoto,
      @NonNull TextView tabMe) {
    this.rootView = rootView;
    this.tabHome = tabHome;
    this.tabVideo = tabVideo;
    this.tabCustomize = tabCustomize;
    this.tabPhoto = tabPhoto;
    this.tabMe = tabMe;
    // These are plain reference copies made after the lookups, so homeTab == tabHome, faceTab ==
    // tabVideo and meTab == tabMe always hold. tabCustomize and tabPhoto get no alias, so code
    // written against the three-name set cannot reach them.
    this.homeTab = tabHome;
    this.faceTab = tabVideo;
    this.meTab = tabMe;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RfLayoutMainTabsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RfLayoutMainTabsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly; root is added to parent below only on request. In that
    // case parent must not be null.
    View root = inflater.inflate(R.layout.rf_layout_main_tabs, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfLayoutMainTabsBinding bind(@NonNull View rootView) {
    int id;
    // Five lookups run in a fixed sequence. If tab_video and tab_me are both missing, only
    // tab_video is reported, since the block is abandoned at the first null.
    missingId: {
      id = R.id.tab_home;
      TextView tabHome = ViewBindings.findChildViewById(rootView, id);
      if (tabHome == null) {
        break missingId;
      }

      id = R.id.tab_video;
      TextView tabVideo = ViewBindings.findChildViewById(rootView, id);
      if (tabVideo == null) {
        break missingId;
      }

      id = R.id.tab_customize;
      TextView tabCustomize = ViewBindings.findChildViewById(rootView, id);
      if (tabCustomize == null) {
        break missingId;
      }

      id = R.id.tab_photo;
      TextView tabPhoto = ViewBindings.findChildViewById(rootView, id);
      if (tabPhoto == null) {
        break missingId;
      }

      id = R.id.tab_me;
      TextView tabMe = ViewBindings.findChildViewById(rootView, id);
      if (tabMe == null) {
        break missingId;
      }

      // The root of the included layout must be a LinearLayout, or this cast throws.
      return new RfLayoutMainTabsBinding((LinearLayout) rootView, tabHome, tabVideo, tabCustomize,
          tabPhoto, tabMe);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
