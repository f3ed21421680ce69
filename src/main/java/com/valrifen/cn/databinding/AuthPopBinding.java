/*
 * Binds the views of the auth_pop layout: two TextViews with call ids and three EditTexts for code
 * entry under a RelativeLayout root. inflate builds the tree and passes its root to bind. bind
 * resolves all five ids in order. It either constructs the binding, storing every view in a public
 * field, or throws a NullPointerException naming the first id that has no view.
 */
package com.valrifen.cn.databinding;

import com.valrifen.cn.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

public final class AuthPopBinding implements ViewBinding {
  @NonNull
  public final RelativeLayout rootView;

  @NonNull
  public final TextView callBtn;

  @NonNull
  public final TextView callTxt;

  @NonNull
  public final EditText editCode;

  @NonNull
  public final EditText editCode1;

  @NonNull
  public final EditText editCode2;

  private AuthPopBinding(@NonNull RelativeLayout rootView, @NonNull TextView callBtn,
      @NonNull TextView callTxt, @NonNull EditText editCode, @NonNull EditText editCode1,
      @NonNull EditText editCode2) {
    this.rootView = rootView;
    this.callBtn = callBtn;
    this.callTxt = callTxt;
    this.editCode = editCode;
    this.editCode1 = editCode1;
    this.editCode2 = editCode2;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AuthPopBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AuthPopBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is created with parent for layout params but attached only by the addView below,
    // which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.auth_pop, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AuthPopBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id reported below.
    int id;
    // id is overwritten before each lookup, so after a break it holds exactly the id whose lookup
    // returned null. For example, if edit_code1 is absent the block stops there and edit_code2 is
    // never searched.
    missingId: {
      id = R.id.call_btn;
      TextView callBtn = ViewBindings.findChildViewById(rootView, id);
      if (callBtn == null) {
        break missingId;
      }

      id = R.id.call_txt;
      TextView callTxt = ViewBindings.findChildViewById(rootView, id);
      if (callTxt == null) {
        break missingId;
      }

      id = R.id.edit_code;
      EditText editCode = ViewBindings.findChildViewById(rootView, id);
      if (editCode == null) {
        break missingId;
      }

      id = R.id.edit_code1;
      EditText editCode1 = ViewBindings.findChildViewById(rootView, id);
      if (editCode1 == null) {
        break missingId;
      }

      id = R.id.edit_code2;
      EditText editCode2 = ViewBindings.findChildViewById(rootView, id);
      if (editCode2 == null) {
        break missingId;
      }

      // The root is cast to RelativeLayout, so the layout's top element must be one.
      return new AuthPopBinding((RelativeLayout) rootView, callBtn, callTxt, editCode, editCode1,
          editCode2);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
