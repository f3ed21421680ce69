package com.valrifen.cn.ui;

import com.valrifen.cn.R;
import app.common.UserConfig;
import app.common.ActivityNavigator;
import app.dialog.ConfirmDialog;

import android.view.View;

import androidx.camera.core.impl.AccountConfirmListener;

/**
 * Delete-account click handler. Logged out opens sign-in. Logged in asks for confirmation, which
 * reaches the fragment's logout (the delAccount request) via invokeConfirmedLogout.
 */
public class RFMeFragment$9 implements View.OnClickListener {
   public final RFMeFragment fragment;

   public RFMeFragment$9(final RFMeFragment fragment) {
      this.fragment = fragment;
   }

   private void logout() {
      RFMeFragment.invokeLogout(this.fragment);
   }

   public void onClick(final View v) {
      if (!UserConfig.isLogin()) {
         ActivityNavigator.intentActivity(this.fragment.getActivity(), RFSignInActivity.class);
      } else {
         ConfirmDialog confirmDialog = new ConfirmDialog(this.fragment.getActivity(), this.fragment.getString(R.string.confirm_delete_account));
         confirmDialog.setListerner(new AccountConfirmListener(this));
      }

   }

   public static void invokeConfirmedLogout(RFMeFragment$9 listener) {
      listener.logout();
   }
}
