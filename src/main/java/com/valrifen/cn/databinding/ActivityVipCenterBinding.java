/*
 * Binds the views of the activity_vip_center layout. inflate builds the tree and hands the root to
 * bind, which looks up seven children by id in a set order and throws, naming the first id not
 * found. Otherwise bind passes the views to the private constructor and requires the root to be a
 * RelativeLayout. The constructor fills two sets of public fields that point at the same five view
 * objects, so text or listeners set through either name land on one view.
 */
package com.valrifen.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.view.ShapeTextView;
import com.valrifen.cn.R;

public final class ActivityVipCenterBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final ImageView back;

  @NonNull
  public final RelativeLayout content;

  @NonNull
  public final ShapeTextView itemBuyMoreLookToggle;

  @NonNull
  public final TextView tvVipDesTitle;

  @NonNull
  public final TextView tvVipTitle;

  @NonNull
  public final ShapeTextView vipBuyButton;

  /**
   * The names SignVipCallback reads, for the same views as above.
   */
  @NonNull
  public final RelativeLayout vipInfoLayout;

  /**
   * payTypeView is declared TextView but holds the ShapeTextView itemBuyMoreLookToggle, which
   * compiles because ShapeTextView is a TextView subtype.
   */
  @NonNull
  public final TextView productNameView, expireView, payTypeView;

  @NonNull
  public final ShapeTextView cancelButton;

  /**
   * tvTitle is received after a successful lookup but is not kept in any field.
   */
  private ActivityVipCenterBinding(@NonNull RelativeLayout rootView, @NonNull ImageView back,
      @NonNull RelativeLayout content, @NonNull ShapeTextView itemBuyMoreLookToggle,
      @NonNull TextView tvTitle, @NonNull TextView tvVipDesTitle, @NonNull TextView tvVipTitle,
      @NonNull ShapeTextView vipBuyButton) {
    this.rootView = rootView;
    this.back = back;
    this.content = content;
    this.itemBuyMoreLookToggle = itemBuyMoreLookToggle;
    this.tvVipDesTitle = tvVipDesTitle;
    this.tvVipTitle = tvVipTitle;
    this.vipBuyButton = vipBuyButton;
    // The alias pairs are: vipInfoLayout is content, productNameView is tvVipTitle, expireView is
    // tvVipDesTitle, payTypeView is itemBuyMoreLookToggle, and cancelButton is vipBuyButton.
    this.vipInfoLayout = content;
    this.productNameView = tvVipTitle;
    this.expireView = tvVipDesTitle;
    this.payTypeView = itemBuyMoreLookToggle;
    this.cancelButton = vipBuyButton;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVipCenterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_vip_center, parent, false);
    // attachToParent true requires a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVipCenterBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported below.
    int id;
    missingId: {
      id = R.id.iv_back;
      ImageView back = ViewBindings.findChildViewById(rootView, id);
      if (back == null) {
        break missingId;
      }

      // R.id.vip_center_content supplies both content and its alias vipInfoLayout.
      id = R.id.vip_center_content;
      RelativeLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.item_buy_more_look_toggle;
      ShapeTextView itemBuyMoreLookToggle = ViewBindings.findChildViewById(rootView, id);
      if (itemBuyMoreLookToggle == null) {
        break missingId;
      }

      // The layout's title view must carry this id, or bind throws naming it.
      id = R.id.tv_title;
      TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_des_title;
      TextView tvVipDesTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipDesTitle == null) {
        break missingId;
      }

      id = R.id.tv_vip_title;
      TextView tvVipTitle = ViewBindings.findChildViewById(rootView, id);
      if (tvVipTitle == null) {
        break missingId;
      }

      id = R.id.vip_buy_button;
      ShapeTextView vipBuyButton = ViewBindings.findChildViewById(rootView, id);
      if (vipBuyButton == null) {
        break missingId;
      }

      return new ActivityVipCenterBinding((RelativeLayout) rootView, back, content,
          itemBuyMoreLookToggle, tvTitle, tvVipDesTitle, tvVipTitle, vipBuyButton);
    }
    // getResourceName returns the full package:type/entry name, so the message points to the exact
    // id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
