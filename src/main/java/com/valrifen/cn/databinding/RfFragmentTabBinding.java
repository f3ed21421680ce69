/*
 * Binds rf_fragment_tab, whose only required child is a PullLoadMoreRecyclerView. The recycler is
 * found below the LinearLayout root, and getRoot returns that root. There is just one lookup, so a
 * failure can only ever name recycler_view.
 */
package com.valrifen.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrifen.cn.R;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

/**
 * Binds rf_fragment_tab: one template list with pull to refresh and load more.
 */
public final class RfFragmentTabBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final PullLoadMoreRecyclerView recyclerView;

  private RfFragmentTabBinding(@NonNull LinearLayout rootView,
      @NonNull PullLoadMoreRecyclerView recyclerView) {
    this.rootView = rootView;
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RfFragmentTabBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RfFragmentTabBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created without attaching; it is added to parent only on request, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.rf_fragment_tab, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfFragmentTabBinding bind(@NonNull View rootView) {
    int id;
    // On a null lookup, the break skips the constructor, and the code after the block turns id
    // into a resource name for the exception.
    missingId: {
      id = R.id.recycler_view;
      PullLoadMoreRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      // The cast requires the inflated root to be a LinearLayout.
      return new RfFragmentTabBinding((LinearLayout) rootView, recyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
