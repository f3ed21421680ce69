/*
 * Binds the vip_view_pop layout: bind looks up eight required children of a RelativeLayout root in
 * a fixed order, stops at the first one that is absent, and otherwise passes them all to the
 * private constructor, which stores the root and five of them as public fields. Field names do not
 * follow the ids, so closeId is the call_btn view and pName the call_txt view.
 */
package com.valrifen.cn.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.valrifen.cn.R;

public final class VipViewPopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView closeId;

  @NonNull
  public final TextView pName;

  /**
   * Holds the view found as edit_code, while pWechat holds edit_code1; go by the ids in bind, not
   * by the field names.
   */
  @NonNull
  public final EditText etName;

  @NonNull
  public final ImageView notId;

  @NonNull
  public final EditText pWechat;

  private VipViewPopBinding(@NonNull RelativeLayout rootView, @NonNull TextView closeId,
      @NonNull TextView pName, @NonNull LinearLayout pVip, @NonNull EditText etName,
      @NonNull ImageView notId, @NonNull EditText pWechat, @NonNull EditText pZfb,
      @NonNull EditText pPhone) {
    this.rootView = rootView;
    this.closeId = closeId;
    this.pName = pName;
    this.etName = etName;
    this.notId = notId;
    this.pWechat = pWechat;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static VipViewPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VipViewPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent is used only for layout params; attaching happens through addView, so attachToParent
    // true with a null parent throws.
    View root = inflater.inflate(R.layout.vip_view_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VipViewPopBinding bind(@NonNull View rootView) {
    // Every required child must be present; the first missing id is reported by name.
    int id;
    // Lookups run call_btn, call_txt, p_vip, edit_code, not_id, edit_code1, edit_code_zfb,
    // edit_code2; if both call_btn and edit_code2 are absent, id is still call_btn when the break
    // fires, so only call_btn is named.
    missingId: {
      id = R.id.call_btn;
      TextView closeId = ViewBindings.findChildViewById(rootView, id);
      if (closeId == null) {
        break missingId;
      }

      id = R.id.call_txt;
      TextView pName = ViewBindings.findChildViewById(rootView, id);
      if (pName == null) {
        break missingId;
      }

      id = R.id.p_vip;
      LinearLayout pVip = ViewBindings.findChildViewById(rootView, id);
      if (pVip == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText etName = ViewBindings.findChildViewById(rootView, id);
      if (etName == null) {
        break missingId;
      }

      id = R.id.not_id;
      ImageView notId = ViewBindings.findChildViewById(rootView, id);
      if (notId == null) {
        break missingId;
      }

      id = R.id.edit_code1;
      EditText pWechat = ViewBindings.findChildViewById(rootView, id);
      if (pWechat == null) {
        break missingId;
      }

      id = R.id.edit_code_zfb;
      EditText pZfb = ViewBindings.findChildViewById(rootView, id);
      if (pZfb == null) {
        break missingId;
      }

      id = R.id.edit_code2;
      EditText pPhone = ViewBindings.findChildViewById(rootView, id);
      if (pPhone == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned views; the cast requires the layout's root to
      // be a RelativeLayout, or a ClassCastException is thrown.
      return new VipViewPopBinding((RelativeLayout) rootView, closeId, pName, pVip, etName, notId,
          pWechat, pZfb, pPhone);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
