/*
 * Resolves the seven views of the VIP pay footer: the footer container, the price text, a WeChat
 * row with its icon, an Alipay row with its icon, and the confirm button. Nothing here selects a
 * payment method or sets any text; the binding only holds references. All seven must exist below
 * the root LinearLayout, or bind throws before any binding object is created.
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
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrifen.cn.R;

/**
 * Binds rf_layout_vip_pay, the pay footer included by rf_activity_vip: price, WeChat or Alipay, confirm.
 */
public final class RfLayoutVipPayBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  /**
   * findChildViewById searches only below rootView, so layoutVipFooter is a descendant and never
   * the root itself, even though both are LinearLayouts.
   */
  @NonNull
  public final LinearLayout layoutVipFooter;

  @NonNull
  public final TextView tvVipPrice;

  @NonNull
  public final LinearLayout layoutWeChat;

  @NonNull
  public final ImageView ivWeChat;

  @NonNull
  public final LinearLayout layoutAliPay;

  @NonNull
  public final ImageView ivAliPay;

  @NonNull
  public final TextView tvConfirmPay;

  private RfLayoutVipPayBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutVipFooter, @NonNull TextView tvVipPrice,
      @NonNull LinearLayout layoutWeChat, @NonNull ImageView ivWeChat,
      @NonNull LinearLayout layoutAliPay, @NonNull ImageView ivAliPay,
      @NonNull TextView tvConfirmPay) {
    this.rootView = rootView;
    this.layoutVipFooter = layoutVipFooter;
    this.tvVipPrice = tvVipPrice;
    this.layoutWeChat = layoutWeChat;
    this.ivWeChat = ivWeChat;
    this.layoutAliPay = layoutAliPay;
    this.ivAliPay = ivAliPay;
    this.tvConfirmPay = tvConfirmPay;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RfLayoutVipPayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RfLayoutVipPayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is built unattached and added to parent only when attachToParent is true, which
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.rf_layout_vip_pay, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RfLayoutVipPayBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup overwrites id before trying it, so a break leaves id on the failing view.
    // Example: if only iv_ali_pay is absent, five lookups succeed, the sixth returns null, and the
    // exception carries the full resource name from getResourceName, in the package:id/iv_ali_pay
    // form.
    missingId: {
      id = R.id.layout_vip_footer;
      LinearLayout layoutVipFooter = ViewBindings.findChildViewById(rootView, id);
      if (layoutVipFooter == null) {
        break missingId;
      }

      id = R.id.tv_vip_price;
      TextView tvVipPrice = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPrice == null) {
        break missingId;
      }

      id = R.id.layout_we_chat;
      LinearLayout layoutWeChat = ViewBindings.findChildViewById(rootView, id);
      if (layoutWeChat == null) {
        break missingId;
      }

      id = R.id.iv_we_chat;
      ImageView ivWeChat = ViewBindings.findChildViewById(rootView, id);
      if (ivWeChat == null) {
        break missingId;
      }

      id = R.id.layout_ali_pay;
      LinearLayout layoutAliPay = ViewBindings.findChildViewById(rootView, id);
      if (layoutAliPay == null) {
        break missingId;
      }

      id = R.id.iv_ali_pay;
      ImageView ivAliPay = ViewBindings.findChildViewById(rootView, id);
      if (ivAliPay == null) {
        break missingId;
      }

      id = R.id.tv_confirm_pay;
      TextView tvConfirmPay = ViewBindings.findChildViewById(rootView, id);
      if (tvConfirmPay == null) {
        break missingId;
      }

      // Reached only when all seven lookups succeeded. The root must be a LinearLayout for the
      // cast to hold.
      return new RfLayoutVipPayBinding((LinearLayout) rootView, layoutVipFooter, tvVipPrice,
          layoutWeChat, ivWeChat, layoutAliPay, ivAliPay, tvConfirmPay);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
