/*
 * Binds the activity_point layout by resolving fifteen required children and wrapping them, with
 * the RelativeLayout root, in a holder that never changes once built. The inflate overloads create
 * the tree and always end in bind, which stops at the first id it cannot find and throws. The
 * private constructor's parameter names differ from the fields they fill, so the assignments
 * decide which view lands in which field. Several views are published under two names.
 * header_layout and point_text3 must exist for bind to succeed, but no field keeps them.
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
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class ActivityPointBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final LinearLayout linearLayout1;

  @NonNull
  public final LinearLayout linearLayout2;

  @NonNull
  public final ImageView imageView1;

  /**
   * Holds the recycler_view RecyclerView, which arrives through the constructor's textView2
   * parameter.
   */
  @NonNull
  public final RecyclerView recyclerView;

  /**
   * textView1 is the tv_name view, textView2 is tv_vip_pay2 and textView3 is point_text6.
   */
  @NonNull
  public final TextView textView1;

  @NonNull
  public final TextView textView2;

  @NonNull
  public final TextView textView3;

  /**
   * Holds the nei_id view, typed only as View. imageView2 and imageView3 below hold yh_icon1 and
   * yh_icon2.
   */
  @NonNull
  public final View view;

  @NonNull
  public final ImageView imageView2;

  @NonNull
  public final ImageView imageView3;

  /**
   * linearLayout3 holds yh_s1_game and linearLayout4 holds yh_s2_game.
   */
  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final LinearLayout linearLayout4;

  /**
   * The names PointActivity reads: payLayout and huaweiLayout are the two cards, alipayLayout is
   * the same row as linearLayout3, payButton is the same view as textView1 and pointDetail the title text.
   */
  @NonNull
  public final LinearLayout payLayout, huaweiLayout, alipayLayout;

  @NonNull
  public final TextView payButton, pointDetail;

  private ActivityPointBinding(@NonNull RelativeLayout rootView,
      @NonNull LinearLayout linearLayout1, @NonNull LinearLayout linearLayout2,
      @NonNull ImageView imageView1, @NonNull TextView recyclerView,
      @NonNull RelativeLayout textView1, @NonNull RecyclerView textView2,
      @NonNull TextView textView3, @NonNull TextView textView4, @NonNull TextView textView5,
      @NonNull TextView textView6, @NonNull View imageView2, @NonNull ImageView imageView3,
      @NonNull ImageView linearLayout3, @NonNull LinearLayout linearLayout4,
      @NonNull LinearLayout view) {
    this.rootView = rootView;
    this.linearLayout1 = linearLayout1;
    this.linearLayout2 = linearLayout2;
    this.imageView1 = imageView1;
    this.recyclerView = textView2;
    this.textView1 = textView4;
    this.textView2 = textView5;
    this.textView3 = textView6;
    this.view = imageView2;
    this.imageView2 = imageView3;
    this.imageView3 = linearLayout3;
    this.linearLayout3 = linearLayout4;
    this.linearLayout4 = view;
    // payLayout and huaweiLayout reuse the ll_card3 and ll_card4 objects already stored as
    // linearLayout1 and linearLayout2.
    this.payLayout = linearLayout1;
    this.huaweiLayout = linearLayout2;
    this.alipayLayout = linearLayout4;
    this.payButton = textView4;
    // This is the head_title TextView, which no other field refers to.
    this.pointDetail = recyclerView;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPointBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPointBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the return value is the layout root that bind needs. A given
    // parent only supplies layout params here.
    View root = inflater.inflate(R.layout.activity_point, parent, false);
    // parent must be non-null when attachToParent is true, otherwise addView throws a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPointBinding bind(@NonNull View rootView) {
    // Stops at the first required child that is missing and reports its resource name.
    int id;
    // id is set before each lookup, so when a break leaves this block it names exactly the view
    // that was missing. Lookups after that one never run.
    missingId: {
      id = R.id.ll_card3;
      LinearLayout linearLayout1 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout1 == null) {
        break missingId;
      }

      id = R.id.ll_card4;
      LinearLayout linearLayout2 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout2 == null) {
        break missingId;
      }

      id = R.id.iv_return;
      ImageView imageView1 = ViewBindings.findChildViewById(rootView, id);
      if (imageView1 == null) {
        break missingId;
      }

      id = R.id.head_title;
      // Despite its local name, this is the head_title TextView, and it ends up only in
      // pointDetail.
      TextView recyclerView = ViewBindings.findChildViewById(rootView, id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.header_layout;
      // header_layout has to be present for bind to succeed, but the constructor does not store
      // it. The same holds for point_text3 below.
      RelativeLayout textView1 = ViewBindings.findChildViewById(rootView, id);
      if (textView1 == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      id = R.id.point_text3;
      TextView textView3 = ViewBindings.findChildViewById(rootView, id);
      if (textView3 == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView textView4 = ViewBindings.findChildViewById(rootView, id);
      if (textView4 == null) {
        break missingId;
      }

      id = R.id.tv_vip_pay2;
      TextView textView5 = ViewBindings.findChildViewById(rootView, id);
      if (textView5 == null) {
        break missingId;
      }

      id = R.id.point_text6;
      TextView textView6 = ViewBindings.findChildViewById(rootView, id);
      if (textView6 == null) {
        break missingId;
      }

      id = R.id.nei_id;
      // Looked up as a plain View, so a view of any type with this id satisfies the check.
      View imageView2 = ViewBindings.findChildViewById(rootView, id);
      if (imageView2 == null) {
        break missingId;
      }

      id = R.id.yh_icon1;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.yh_icon2;
      ImageView linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.yh_s1_game;
      LinearLayout linearLayout4 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout4 == null) {
        break missingId;
      }

      id = R.id.yh_s2_game;
      LinearLayout view = ViewBindings.findChildViewById(rootView, id);
      if (view == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups succeeded. The cast requires the layout's root to be a
      // RelativeLayout.
      return new ActivityPointBinding((RelativeLayout) rootView, linearLayout1, linearLayout2,
          imageView1, recyclerView, textView1, textView2, textView3, textView4, textView5,
          textView6, imageView2, imageView3, linearLayout3, linearLayout4, view);
    }
    // Example: with ll_card3 and ll_card4 present but iv_return absent, id is R.id.iv_return here.
    // The message then reports that resource's name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
