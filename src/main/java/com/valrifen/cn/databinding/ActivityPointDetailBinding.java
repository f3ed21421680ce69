/*
 * Binds the activity_point_detail layout, whose list is a PullLoadMoreRecyclerView. bind looks up
 * nine required children in order, throws on the first missing one, and otherwise builds a holder
 * that never changes. The inflate overloads create the view tree and delegate to bind. Only six
 * children are kept as fields: shape_linear_layout, head_title and header_layout must exist but
 * are dropped by the constructor.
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

import com.hjq.shape.layout.ShapeLinearLayout;
import com.wuxiaolong.pullloadmorerecyclerview.PullLoadMoreRecyclerView;

public final class ActivityPointDetailBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final PullLoadMoreRecyclerView pullLoadMoreRecyclerView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  /**
   * textView holds work_list and linearLayout3 holds point_ll3. The constructor receives them as
   * its textView2 and textView3 parameters.
   */
  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout linearLayout3;

  private ActivityPointDetailBinding(@NonNull RelativeLayout rootView,
      @NonNull ShapeLinearLayout shapeLinearLayout, @NonNull ImageView imageView,
      @NonNull TextView textView1, @NonNull RelativeLayout relativeLayout,
      @NonNull PullLoadMoreRecyclerView pullLoadMoreRecyclerView,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull TextView textView2, @NonNull LinearLayout textView3) {
    this.rootView = rootView;
    this.imageView = imageView;
    this.pullLoadMoreRecyclerView = pullLoadMoreRecyclerView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.textView = textView2;
    this.linearLayout3 = textView3;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only supplies layout params, so the returned view is the layout root
    // and not the parent.
    View root = inflater.inflate(R.layout.activity_point_detail, parent, false);
    // attachToParent true with a null parent makes addView throw a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointDetailBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // A failed lookup breaks out with id naming the missing view. A full success returns from
    // inside the block, so the code after it runs only on failure.
    missingId: {
      id = R.id.shape_linear_layout;
      ShapeLinearLayout shapeLinearLayout = ViewBindings.findChildViewById(rootView, id);
      if (shapeLinearLayout == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.head_title;
      TextView textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.header_layout;
      RelativeLayout relativeLayout = ViewBindings.findChildViewById(rootView, id);
      if (relativeLayout == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The generic lookup casts to the declared type. A view with this id but of another class
      // therefore throws ClassCastException instead of taking the missing-view path.
      PullLoadMoreRecyclerView pullLoadMoreRecyclerView = ViewBindings.findChildViewById(rootView, id);
      if (pullLoadMoreRecyclerView == null) {
        break missingId;
      }

      id = R.id.point_ll1;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.point_ll2;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.work_list;
      TextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.point_ll3;
      // Despite its local name, this is the point_ll3 LinearLayout, which is stored as
      // linearLayout3.
      LinearLayout textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      return new ActivityPointDetailBinding((RelativeLayout) rootView, shapeLinearLayout, imageView,
          textView1, relativeLayout, pullLoadMoreRecyclerView, linearLayout1, linearLayout2,
          textView2, textView3);
    }
    // Example: if shape_linear_layout exists but iv_return does not, id is R.id.iv_return and the
    // message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
