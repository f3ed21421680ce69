/*
 * Binds the yh_activity_vip layout: bind looks up 29 required children of a RelativeLayout root in
 * a fixed order, and the constructor stores many of them twice, once under an id-derived name and
 * once under a second name. Both names point to the same view object, so a change made through one
 * is seen through the other. Callers get the root through getRoot and the children through either
 * set of public fields.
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
import com.valrifen.cn.R;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.hjq.shape.layout.ShapeRelativeLayout;
import com.hjq.shape.view.ShapeTextView;
import com.valrifen.cn.view.MyJzvdStd;

public final class YhActivityVipBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  /**
   * Holds the view found as R.id.iv_back; backButton refers to the same object.
   */
  @NonNull
  public final ImageView headId;

  @NonNull
  public final ImageView imagePlay;

  @NonNull
  public final LinearLayout llCard2;

  @NonNull
  public final LinearLayout llCard3;

  @NonNull
  public final LinearLayout llCard4;

  @NonNull
  public final LinearLayout llCardFie;

  @NonNull
  public final ShapeRelativeLayout mainer;

  /**
   * Holds the recycler_view view, also exposed as recyclerView.
   */
  @NonNull
  public final RecyclerView mineRecycler;

  @NonNull
  public final ShapeTextView payId;

  @NonNull
  public final ImageView shangId;

  @NonNull
  public final TextView tqPhone;

  @NonNull
  public final TextView tvName;

  @NonNull
  public final TextView tvPhone;

  /**
   * tvVipPay2 to tvVipPay5 come from tv_vip_pay2, tv_price, tv_vip_pay4 and tv_vip_pay5, so
   * tvVipPay3 is the tv_price view.
   */
  @NonNull
  public final TextView tvVipPay2;

  @NonNull
  public final TextView tvVipPay3;

  @NonNull
  public final TextView tvVipPay4;

  @NonNull
  public final TextView tvVipPay5;

  @NonNull
  public final ImageView userHead;

  @NonNull
  public final TextView userName;

  @NonNull
  public final MyJzvdStd video;

  /**
   * Kept as plain View, so the nei_id child may be of any view type; adapter is the same object.
   */
  @NonNull
  public final View neiId;

  @NonNull
  public final ImageView yhIcon1;

  @NonNull
  public final ImageView yhIcon2;

  @NonNull
  public final LinearLayout yhS1Game;

  @NonNull
  public final LinearLayout yhS2Game;

  /**
   * Holds the wai_id view; it has no second name.
   */
  @NonNull
  public final TextView textView12;

  /**
   * The names VipActivity reads, for the same views as above (backId, llCard1 and tqName
   * included).
   */
  @NonNull
  public final ImageView backButton, imageView2, imageView3, imageView4, imageView5, imageView6;

  /**
   * The numbers in these names do not follow the card ids: linearLayout2 is llCard4, linearLayout3
   * is llCard3, linearLayout4 is llCardFie, and llCard2 has no entry here.
   */
  @NonNull
  public final LinearLayout linearLayout1, linearLayout2, linearLayout3, linearLayout4,
      linearLayout5, linearLayout6;

  /**
   * Also out of id order: textView6 is tvVipPay5, textView7 is tvVipPay3, textView8 is tvVipPay4,
   * textView11 is tvVipPay2, productNameText is the tv_info view and shapeTextView is the tv_rank
   * view.
   */
  @NonNull
  public final TextView textView4, textView5, textView6, textView7, textView8, textView10,
      textView11, productNameText, shapeTextView;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final MyJzvdStd videoView;

  @NonNull
  public final ShapeTextView payButton;

  /**
   * Same object as neiId, the nei_id view.
   */
  @NonNull
  public final View adapter;

  @NonNull
  public final ShapeRelativeLayout vipTab;

  /**
   * Receives the views in bind's lookup order and only stores references; every argument must be
   * non-null, which bind guarantees by throwing before it ever calls this.
   */
  private YhActivityVipBinding(@NonNull RelativeLayout rootView, @NonNull ImageView backId,
      @NonNull ImageView headId, @NonNull ImageView imagePlay, @NonNull LinearLayout llCard1,
      @NonNull LinearLayout llCard2, @NonNull LinearLayout llCard3, @NonNull LinearLayout llCard4,
      @NonNull LinearLayout llCardFie, @NonNull ShapeRelativeLayout mainer,
      @NonNull RecyclerView mineRecycler, @NonNull ShapeTextView payId, @NonNull ImageView shangId,
      @NonNull TextView tqName, @NonNull TextView tqPhone, @NonNull TextView tvName,
      @NonNull TextView tvPhone, @NonNull TextView tvVipPay2, @NonNull TextView tvVipPay3,
      @NonNull TextView tvVipPay4, @NonNull TextView tvVipPay5, @NonNull ImageView userHead,
      @NonNull TextView userName, @NonNull MyJzvdStd video, @NonNull View neiId,
      @NonNull ImageView yhIcon1, @NonNull ImageView yhIcon2, @NonNull LinearLayout yhS1Game,
      @NonNull LinearLayout yhS2Game, @NonNull TextView waiId) {
    this.rootView = rootView;
    this.headId = headId;
    this.imagePlay = imagePlay;
    this.llCard2 = llCard2;
    this.llCard3 = llCard3;
    this.llCard4 = llCard4;
    this.llCardFie = llCardFie;
    this.mainer = mainer;
    this.mineRecycler = mineRecycler;
    this.payId = payId;
    this.shangId = shangId;
    this.tqPhone = tqPhone;
    this.tvName = tvName;
    this.tvPhone = tvPhone;
    this.tvVipPay2 = tvVipPay2;
    this.tvVipPay3 = tvVipPay3;
    this.tvVipPay4 = tvVipPay4;
    this.tvVipPay5 = tvVipPay5;
    this.userHead = userHead;
    this.userName = userName;
    this.video = video;
    this.neiId = neiId;
    this.yhIcon1 = yhIcon1;
    this.yhIcon2 = yhIcon2;
    this.yhS1Game = yhS1Game;
    this.yhS2Game = yhS2Game;
    this.textView12 = waiId;
    // backButton takes headId, the iv_back view, while imageView2 takes backId, the back_id view;
    // code reading backButton gets iv_back.
    this.backButton = headId;
    this.imageView2 = backId;
    this.imageView3 = imagePlay;
    this.imageView4 = shangId;
    this.imageView5 = yhIcon1;
    this.imageView6 = yhIcon2;
    // linearLayout1 is the only public handle to the ll_card1 view, as shapeTextView is for
    // tv_rank and imageView2 is for back_id.
    this.linearLayout1 = llCard1;
    this.linearLayout2 = llCard4;
    this.linearLayout3 = llCard3;
    this.linearLayout4 = llCardFie;
    this.linearLayout5 = yhS1Game;
    this.linearLayout6 = yhS2Game;
    this.textView4 = tvName;
    this.textView5 = tvPhone;
    this.textView6 = tvVipPay5;
    this.textView7 = tvVipPay3;
    this.textView8 = tvVipPay4;
    this.textView10 = userName;
    this.textView11 = tvVipPay2;
    this.productNameText = tqPhone;
    this.shapeTextView = tqName;
    this.recyclerView = mineRecycler;
    this.videoView = video;
    this.payButton = payId;
    this.adapter = neiId;
    this.vipTab = mainer;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static YhActivityVipBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static YhActivityVipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated against parent so the root gets parent's layout params, then attached only through
    // addView; attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.yh_activity_vip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static YhActivityVipBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing id is reported by name.
    int id;
    // Lookups run in the constructor's parameter order, from back_id to wai_id; the first absent
    // id stops the block with id still set to it, so a layout missing both ll_card2 and yh_icon1
    // reports only ll_card2.
    missingId: {
      id = R.id.back_id;
      ImageView backId = ViewBindings.findChildViewById(rootView, id);
      if (backId == null) {
        break missingId;
      }

      id = R.id.iv_back;
      // Stored as headId and as backButton.
      ImageView headId = ViewBindings.findChildViewById(rootView, id);
      if (headId == null) {
        break missingId;
      }

      id = R.id.image_play;
      ImageView imagePlay = ViewBindings.findChildViewById(rootView, id);
      if (imagePlay == null) {
        break missingId;
      }

      id = R.id.ll_card1;
      LinearLayout llCard1 = ViewBindings.findChildViewById(rootView, id);
      if (llCard1 == null) {
        break missingId;
      }

      id = R.id.ll_card2;
      LinearLayout llCard2 = ViewBindings.findChildViewById(rootView, id);
      if (llCard2 == null) {
        break missingId;
      }

      id = R.id.ll_card3;
      LinearLayout llCard3 = ViewBindings.findChildViewById(rootView, id);
      if (llCard3 == null) {
        break missingId;
      }

      id = R.id.ll_card4;
      LinearLayout llCard4 = ViewBindings.findChildViewById(rootView, id);
      if (llCard4 == null) {
        break missingId;
      }

      id = R.id.ll_card_fie;
      LinearLayout llCardFie = ViewBindings.findChildViewById(rootView, id);
      if (llCardFie == null) {
        break missingId;
      }

      id = R.id.mainer;
      ShapeRelativeLayout mainer = ViewBindings.findChildViewById(rootView, id);
      if (mainer == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      // The recycler_view id fills mineRecycler and recyclerView.
      RecyclerView mineRecycler = ViewBindings.findChildViewById(rootView, id);
      if (mineRecycler == null) {
        break missingId;
      }

      id = R.id.pay_id;
      ShapeTextView payId = ViewBindings.findChildViewById(rootView, id);
      if (payId == null) {
        break missingId;
      }

      id = R.id.shang_id;
      ImageView shangId = ViewBindings.findChildViewById(rootView, id);
      if (shangId == null) {
        break missingId;
      }

      id = R.id.tv_rank;
      // tv_rank becomes tqName, which is exposed only as shapeTextView.
      TextView tqName = ViewBindings.findChildViewById(rootView, id);
      if (tqName == null) {
        break missingId;
      }

      id = R.id.tv_info;
      TextView tqPhone = ViewBindings.findChildViewById(rootView, id);
      if (tqPhone == null) {
        break missingId;
      }

      id = R.id.tv_name;
      TextView tvName = ViewBindings.findChildViewById(rootView, id);
      if (tvName == null) {
        break missingId;
      }

      id = R.id.tv_number;
      TextView tvPhone = ViewBindings.findChildViewById(rootView, id);
      if (tvPhone == null) {
        break missingId;
      }

      id = R.id.tv_vip_pay2;
      TextView tvVipPay2 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPay2 == null) {
        break missingId;
      }

      id = R.id.tv_price;
      // tv_price fills the tvVipPay3 slot between tv_vip_pay2 and tv_vip_pay4.
      TextView tvVipPay3 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPay3 == null) {
        break missingId;
      }

      id = R.id.tv_vip_pay4;
      TextView tvVipPay4 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPay4 == null) {
        break missingId;
      }

      id = R.id.tv_vip_pay5;
      TextView tvVipPay5 = ViewBindings.findChildViewById(rootView, id);
      if (tvVipPay5 == null) {
        break missingId;
      }

      id = R.id.user_head;
      ImageView userHead = ViewBindings.findChildViewById(rootView, id);
      if (userHead == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = ViewBindings.findChildViewById(rootView, id);
      if (userName == null) {
        break missingId;
      }

      // This id must resolve within the inflated tree, or bind stops here.
      id = R.id.video;
      // The result is cast to MyJzvdStd at this assignment, so a video child of another class
      // throws ClassCastException instead of reaching the null check.
      MyJzvdStd video = ViewBindings.findChildViewById(rootView, id);
      if (video == null) {
        break missingId;
      }

      id = R.id.nei_id;
      // Typed View, so any class of view under nei_id passes; only its absence breaks out.
      View neiId = ViewBindings.findChildViewById(rootView, id);
      if (neiId == null) {
        break missingId;
      }

      id = R.id.yh_icon1;
      ImageView yhIcon1 = ViewBindings.findChildViewById(rootView, id);
      if (yhIcon1 == null) {
        break missingId;
      }

      id = R.id.yh_icon2;
      ImageView yhIcon2 = ViewBindings.findChildViewById(rootView, id);
      if (yhIcon2 == null) {
        break missingId;
      }

      id = R.id.yh_s1_game;
      LinearLayout yhS1Game = ViewBindings.findChildViewById(rootView, id);
      if (yhS1Game == null) {
        break missingId;
      }

      id = R.id.yh_s2_game;
      LinearLayout yhS2Game = ViewBindings.findChildViewById(rootView, id);
      if (yhS2Game == null) {
        break missingId;
      }

      id = R.id.wai_id;
      // wai_id is the last required child; it is stored only as textView12.
      TextView waiId = ViewBindings.findChildViewById(rootView, id);
      if (waiId == null) {
        break missingId;
      }

      // All 29 children were found; the root cast requires the root of yh_activity_vip to be a
      // RelativeLayout.
      return new YhActivityVipBinding((RelativeLayout) rootView, backId, headId, imagePlay, llCard1,
          llCard2, llCard3, llCard4, llCardFie, mainer, mineRecycler, payId, shangId, tqName,
          tqPhone, tvName, tvPhone, tvVipPay2, tvVipPay3, tvVipPay4, tvVipPay5, userHead, userName,
          video, neiId, yhIcon1, yhIcon2, yhS1Game, yhS2Game, waiId);
    }
    // Runs only after a break; getResourceName maps the remembered id to its package:type/entry
    // name for the message, and throws Resources.NotFoundException if those resources do not know
    // the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
