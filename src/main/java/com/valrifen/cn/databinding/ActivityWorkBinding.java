/*
 * Binds the views of the activity_work layout: a return ImageView, a PullLoadMoreRecyclerView and
 * a LinearLayout work list under a RelativeLayout root. inflate builds the tree and passes the
 * root to bind. bind resolves five ids in order, throws a NullPointerException naming the first
 * missing one, and otherwise constructs the binding. The header title and header layout must be
 * present for bind to succeed, though no field keeps them.
 */
package com.valrifen.cn.databinding;

import com.valrifen.cn.R;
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

import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public final class ActivityWorkBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final PullLoadMoreRecyclerView recyclerView;

  @NonNull
  public final LinearLayout workList;

  /**
   * detail and moneyRateLayout come in from bind and are not stored.
   */
  private ActivityWorkBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull TextView detail, @NonNull RelativeLayout moneyRateLayout,
      @NonNull PullLoadMoreRecyclerView recyclerView, @NonNull LinearLayout workList) {
    this.rootView = rootView;
    this.back = back;
    this.recyclerView = recyclerView;
    this.workList = workList;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityWorkBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityWorkBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_work, parent, false);
    // parent must be non-null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityWorkBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported below.
    int id;
    missingId: {
      // This is the first lookup; if it fails, id is still R.id.iv_return when the error message
      // is built.
      id = R.id.iv_return;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView detail = ViewBindings.findChildViewById(rootView, id);
      if (detail == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout moneyRateLayout = ViewBindings.findChildViewById(rootView, id);
      if (moneyRateLayout == null) {
        break missingId;
      }

      // Typed as PullLoadMoreRecyclerView, so a view of another class with this id fails with
      // ClassCastException rather than the missing-view error.
      id = R.id.recycler_view;
      PullLoadMoreRecyclerView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.work_list;
      LinearLayout workList = ViewBindings.findChildViewById(rootView, id);
      if (workList == null) {
        break missingId;
      }

      return new ActivityWorkBinding((RelativeLayout) rootView, back, detail, moneyRateLayout,
          recyclerView, workList);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
