/*
 * Binds twenty-four required children of the membership layout, one of them an included pay
 * footer, to final fields. inflate builds the tree detached and hands its root to bind. bind looks
 * the ids up in a fixed order, binds the include through RfLayoutVipPayBinding, and only then
 * calls the private constructor, so an instance exists only when every view was found. The first
 * absent id ends binding with a NullPointerException that names it.
 */
package com.valrifen.cn.databinding;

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

import com.valrifen.cn.R;

/**
 * Binds rf_activity_vip, the old membership page: three products, the selected price and the pay
 * footer (includeVip).
 */
public final class RfActivityVipBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind casts the inflated root to RelativeLayout, so the layout's root must
   * be one.
   */
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView aivBack;

  @NonNull
  public final ImageView ivHeader;

  @NonNull
  public final TextView tvNickName;

  @NonNull
  public final TextView tvMemberExpire;

  /**
   * Each product group is bound as a coupon container, a title, a price and a layout row; the same
   * four-part pattern repeats for the OfYear and OfForYear fields.
   */
  @NonNull
  public final LinearLayout tvCouponVip;

  @NonNull
  public final TextView tvTitleOfVip;

  @NonNull
  public final TextView tvPriceOfVip;

  @NonNull
  public final LinearLayout layoutProductVip;

  /**
   * Like tvCouponVip and tvCouponVipOfForYear, bound as a LinearLayout despite the tv prefix;
   * bind's lookup casts to that type.
   */
  @NonNull
  public final LinearLayout tvCouponVipOfYear;

  @NonNull
  public final TextView tvTitleOfVipOfYear;

  @NonNull
  public final TextView tvPriceOfVipOfYear;

  @NonNull
  public final LinearLayout layoutProductVipOfYear;

  @NonNull
  public final LinearLayout tvCouponVipOfForYear;

  @NonNull
  public final TextView tvTitleOfForSevenYear;

  @NonNull
  public final TextView tvPriceOfForYear;

  @NonNull
  public final LinearLayout layoutProductVipOfForYear;

  /**
   * Two more LinearLayout rows with no title or price fields of their own in this binding.
   */
  @NonNull
  public final LinearLayout layoutProductVipOfForYear800;

  @NonNull
  public final LinearLayout layoutProductVipOfForYear30;

  /**
   * Separate from the three per-product price fields above.
   */
  @NonNull
  public final TextView tvPrice;

  @NonNull
  public final ImageView ivOpenGood;

  @NonNull
  public final TextView tvPayNow;

  @NonNull
  public final ImageView ivAgree;

  @NonNull
  public final TextView linkHelp;

  /**
   * A nested binding object rather than a View, built in bind from the view found under
   * include_vip.
   */
  @NonNull
  public final RfLayoutVipPayBinding includeVip;

  /**
   * Twenty-five parameters in field order; the call at the end of bind must pass them in exactly
   * this order, since many share a type and a swap would still compile.
   */
  private RfActivityVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView aivBack,
      @NonNull ImageView ivHeader, @NonNull TextView tvNickName, @NonNull TextView tvMemberExpire,
      @NonNull LinearLayout tvCouponVip, @NonNull TextView tvTitleOfVip,
      @NonNull TextView tvPriceOfVip, @NonNull LinearLayout layoutProductVip,
      @NonNull LinearLayout tvCouponVipOfYear, @NonNull TextView tvTitleOfVipOfYear,
      @NonNull TextView tvPriceOfVipOfYear, @NonNull LinearLayout layoutProductVipOfYear,
      @NonNull LinearLayout tvCouponVipOfForYear, @NonNull TextView tvTitleOfForSevenYear,
      @NonNull TextView tvPriceOfForYear, @NonNull LinearLayout layoutProductVipOfForYear,
      @NonNull LinearLayout layoutProductVipOfForYear800,
      @NonNull LinearLayout layoutProductVipOfForYear30, @NonNull TextView tvPrice,
      @NonNull ImageView ivOpenGood, @NonNull TextView tvPayNow, @NonNull ImageView ivAgree,
      @NonNull TextView linkHelp, @NonNull RfLayoutVipPayBinding includeVip) {
    this.rootView = rootView;
    this.aivBack = aivBack;
    this.ivHeader = ivHeader;
    this.tvNickName = tvNickName;
    this.tvMemberExpire = tvMemberExpire;
    this.tvCouponVip = tvCouponVip;
    this.tvTitleOfVip = tvTitleOfVip;
    this.tvPriceOfVip = tvPriceOfVip;
    this.layoutProductVip = layoutProductVip;
    this.tvCouponVipOfYear = tvCouponVipOfYear;
    this.tvTitleOfVipOfYear = tvTitleOfVipOfYear;
    this.tvPriceOfVipOfYear = tvPriceOfVipOfYear;
    this.layoutProductVipOfYear = layoutProductVipOfYear;
    this.tvCouponVipOfForYear = tvCouponVipOfForYear;
    this.tvTitleOfForSevenYear = tvTitleOfForSevenYear;
    this.tvPriceOfForYear = tvPriceOfForYear;
    this.layoutProductVipOfForYear = layoutProductVipOfForYear;
    this.layoutProductVipOfForYear800 = layoutProductVipOfForYear800;
    this.layoutProductVipOfForYear30 = layoutProductVipOfForYear30;
    this.tvPrice = tvPrice;
    this.ivOpenGood = ivOpenGood;
    this.tvPayNow = tvPayNow;
    this.ivAgree = ivAgree;
    this.linkHelp = linkHelp;
    this.includeVip = includeVip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RfActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflate with no parent, so layout params on the root element are dropped.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RfActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attach is false even when attaching, so bind is handed the inflated root; parent only
    // supplies layout params.
    View root = inflater.inflate(R.layout.rf_activity_vip, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfActivityVipBinding bind(@NonNull View rootView) {
    // Reassigned before every lookup, so after a break it still names the view that failed.
    int id;
    // Breaking out skips the constructor call and lands on the throw after the block.
    missingId: {
      id = R.id.aiv_back;
      // findChildViewById casts to the variable's type, so a view under this id of another class
      // throws ClassCastException instead of being reported as missing.
      ImageView aivBack = ViewBindings.findChildViewById(rootView, id);
      if (aivBack == null) {
        break missingId;
      }

      id = R.id.iv_header;
      ImageView ivHeader = ViewBindings.findChildViewById(rootView, id);
      if (ivHeader == null) {
        break missingId;
      }

      id = R.id.tv_nick_name;
      TextView tvNickName = ViewBindings.findChildViewById(rootView, id);
      if (tvNickName == null) {
        break missingId;
      }

      id = R.id.tv_member_expire;
      TextView tvMemberExpire = ViewBindings.findChildViewById(rootView, id);
      if (tvMemberExpire == null) {
        break missingId;
      }

      id = R.id.tv_coupon_vip;
      // Looked up as a LinearLayout to match the field; a TextView under tv_coupon_vip would fail
      // the cast here.
      LinearLayout tvCouponVip = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponVip == null) {
        break missingId;
      }

      id = R.id.tv_title_of_vip;
      TextView tvTitleOfVip = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOfVip == null) {
        break missingId;
      }

      id = R.id.tv_price_of_vip;
      TextView tvPriceOfVip = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOfVip == null) {
        break missingId;
      }

      id = R.id.layout_product_vip;
      LinearLayout layoutProductVip = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductVip == null) {
        break missingId;
      }

      id = R.id.tv_coupon_vip_of_year;
      LinearLayout tvCouponVipOfYear = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponVipOfYear == null) {
        break missingId;
      }

      id = R.id.tv_title_of_vip_of_year;
      TextView tvTitleOfVipOfYear = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOfVipOfYear == null) {
        break missingId;
      }

      id = R.id.tv_price_of_vip_of_year;
      TextView tvPriceOfVipOfYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOfVipOfYear == null) {
        break missingId;
      }

      id = R.id.layout_product_vip_of_year;
      LinearLayout layoutProductVipOfYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductVipOfYear == null) {
        break missingId;
      }

      id = R.id.tv_coupon_vip_of_for_year;
      LinearLayout tvCouponVipOfForYear = ViewBindings.findChildViewById(rootView, id);
      if (tvCouponVipOfForYear == null) {
        break missingId;
      }

      id = R.id.tv_title_of_for_seven_year;
      TextView tvTitleOfForSevenYear = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleOfForSevenYear == null) {
        break missingId;
      }

      id = R.id.tv_price_of_for_year;
      TextView tvPriceOfForYear = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceOfForYear == null) {
        break missingId;
      }

      id = R.id.layout_product_vip_of_for_year;
      LinearLayout layoutProductVipOfForYear = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductVipOfForYear == null) {
        break missingId;
      }

      id = R.id.layout_product_vip_of_for_year800;
      // The two numbered rows are looked up after layout_product_vip_of_for_year and before
      // tv_price, so a gap here leaves the rest unchecked.
      LinearLayout layoutProductVipOfForYear800 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductVipOfForYear800 == null) {
        break missingId;
      }

      id = R.id.layout_product_vip_of_for_year30;
      LinearLayout layoutProductVipOfForYear30 = ViewBindings.findChildViewById(rootView, id);
      if (layoutProductVipOfForYear30 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      TextView tvPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvPrice == null) {
        break missingId;
      }

      id = R.id.iv_open_good;
      ImageView ivOpenGood = ViewBindings.findChildViewById(rootView, id);
      if (ivOpenGood == null) {
        break missingId;
      }

      id = R.id.tv_pay_now;
      TextView tvPayNow = ViewBindings.findChildViewById(rootView, id);
      if (tvPayNow == null) {
        break missingId;
      }

      id = R.id.iv_agree;
      // Example: if this returns null, the twenty-one views before it were found, while link_help
      // and include_vip are never looked up.
      ImageView ivAgree = ViewBindings.findChildViewById(rootView, id);
      if (ivAgree == null) {
        break missingId;
      }

      id = R.id.link_help;
      TextView linkHelp = ViewBindings.findChildViewById(rootView, id);
      if (linkHelp == null) {
        break missingId;
      }

      id = R.id.include_vip;
      // Fetched as a plain View, since it is handed to the nested binding rather than stored.
      View includeVipView = ViewBindings.findChildViewById(rootView, id);
      if (includeVipView == null) {
        break missingId;
      }
      // If this nested bind throws, the exception leaves this method directly and no
      // RfActivityVipBinding is built.
      RfLayoutVipPayBinding includeVip = RfLayoutVipPayBinding.bind(includeVipView);

      // Reached only after all twenty-four lookups succeeded and the include was bound.
      return new RfActivityVipBinding((RelativeLayout) rootView, aivBack, ivHeader, tvNickName,
          tvMemberExpire, tvCouponVip, tvTitleOfVip, tvPriceOfVip, layoutProductVip,
          tvCouponVipOfYear, tvTitleOfVipOfYear, tvPriceOfVipOfYear, layoutProductVipOfYear,
          tvCouponVipOfForYear, tvTitleOfForSevenYear, tvPriceOfForYear, layoutProductVipOfForYear,
          layoutProductVipOfForYear800, layoutProductVipOfForYear30, tvPrice, ivOpenGood, tvPayNow,
          ivAgree, linkHelp, includeVip);
    }
    // Converts the numeric id into its resource name, for instance iv_agree's full name in the
    // case above, so the message shows an id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
