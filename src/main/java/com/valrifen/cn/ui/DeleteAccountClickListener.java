/*
 * Splits a delete-account tap on the login flag. A guest is sent to sign-in. A logged-in user gets
 * a confirmation dialog first, so the delete runs only through the static hook below.
 */
package com.valrifen.cn.ui;

import com.valrifen.cn.R;
import app.common.UserConfig;
import app.common.ActivityNavigator;
import app.dialog.ConfirmDialog;

import android.view.View;

import androidx.camera.core.impl.AccountConfirmListener;

/**
 * Delete-account click handler. Logged out opens sign-in. Logged in asks for confirmation, which
 * reaches the fragment's deleteAccount (the delAccount request) via invokeConfirmedDeleteAccount.
 */
public class DeleteAccountClickListener implements View.OnClickListener {
   public final RFMeFragment fragment;

   public DeleteAccountClickListener(final RFMeFragment fragment) {
      this.fragment = fragment;
   }

   /**
    * Private, so the static hook below is the only way in from the confirm listener.
    */
   private void deleteAccount() {
      RFMeFragment.invokeDeleteAccount(this.fragment);
   }

   public void onClick(final View v) {
      if (!UserConfig.isLogin()) {
         ActivityNavigator.intentActivity(this.fragment.getActivity(), RFSignInActivity.class);
      } else {
         ConfirmDialog confirmDialog = new ConfirmDialog(this.fragment.getActivity(), this.fragment.getString(R.string.confirm_delete_account));
         confirmDialog.setListerner(new AccountConfirmListener(this));
      }

   }

   /**
    * Static entry point for the dialog's listener, which reaches the private deleteAccount through
    * it.
    */
   public static void invokeConfirmedDeleteAccount(DeleteAccountClickListener listener) {
      listener.deleteAccount();
   }
}
