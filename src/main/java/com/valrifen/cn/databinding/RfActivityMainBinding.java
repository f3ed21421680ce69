/*
 * Binds the three required children of the root layout, one of which is an included tab bar bound
 * through its own binding class. bind checks view_pager, bottom_bar and task_entry in that order,
 * nests the tab-bar binding, and only then builds the instance. The first absent id ends binding
 * with a NullPointerException naming it.
 */
package com.valrifen.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrifen.cn.R;
import com.valrifen.cn.view.NoScrollViewPager;

/**
 * Binds rf_activity_main: the page container, the bottom tab bar and the task entry (hidden unless a
 * screen shows it). navBar is the same tab bar under the name the old three-tab shell uses.
 */
public final class RfActivityMainBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final NoScrollViewPager viewPager;

  @NonNull
  public final RfLayoutMainTabsBinding bottomBar;

  /**
   * The same object as bottomBar.
   */
  @NonNull
  public final RfLayoutMainTabsBinding navBar;

  @NonNull
  public final ImageView taskEntry;

  private RfActivityMainBinding(@NonNull RelativeLayout rootView,
      @NonNull NoScrollViewPager viewPager, @NonNull RfLayoutMainTabsBinding bottomBar,
      @NonNull ImageView taskEntry) {
    this.rootView = rootView;
    this.viewPager = viewPager;
    this.bottomBar = bottomBar;
    // navBar takes no parameter of its own; it is given the bottomBar reference, so any change
    // made through one is seen through the other.
    this.navBar = bottomBar;
    this.taskEntry = taskEntry;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RfActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RfActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is false so that bind receives the layout's root rather than the parent; attaching is
    // done by hand below.
    View root = inflater.inflate(R.layout.rf_activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfActivityMainBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.view_pager;
      NoScrollViewPager viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      id = R.id.bottom_bar;
      // Fetched as a plain View because the include's root is handed to its binding class rather
      // than stored.
      View bottomBarView = ViewBindings.findChildViewById(rootView, id);
      if (bottomBarView == null) {
        break missingId;
      }
      // If this nested bind throws, the exception leaves this method before task_entry is even
      // looked up.
      RfLayoutMainTabsBinding bottomBar = RfLayoutMainTabsBinding.bind(bottomBarView);

      id = R.id.task_entry;
      ImageView taskEntry = ViewBindings.findChildViewById(rootView, id);
      if (taskEntry == null) {
        break missingId;
      }

      return new RfActivityMainBinding((RelativeLayout) rootView, viewPager, bottomBar, taskEntry);
    }
    // Example: with bottom_bar absent, id still holds R.id.bottom_bar, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
