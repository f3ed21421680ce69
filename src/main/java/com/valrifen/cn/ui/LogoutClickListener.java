/*
 * Logs the user out from the account screen by clearing stored user settings and preferences,
 * marking the session logged out, redrawing the owning fragment and hiding its logout and
 * delete-account texts.
 */
package com.valrifen.cn.ui;

import com.valrifen.cn.R;
import app.common.UserConfig;
import app.common.AppPrefs;
import app.dialog.ConfirmDialog;

import android.view.View;

import androidx.camera.core.impl.AccountConfirmListener;

/**
 * Click handler for the logout text. It opens a confirm dialog, and confirmation reaches
 * clearLogin via invokeClearLogin.
 */
public class LogoutClickListener implements View.OnClickListener {
   /**
    * Owning fragment; its binding is read directly, so clearLogin needs the fragment's view to
    * still exist.
    */
   public final RFMeFragment fragment;

   public LogoutClickListener(final RFMeFragment fragment) {
      this.fragment = fragment;
   }

   private void clearLogin() {
      UserConfig.clear();
      AppPrefs.clear();
      UserConfig.setLoginState(false);
      // Runs after the clears so initData redraws from the emptied state; the two hides below come
      // afterwards and override whatever visibility initData chose.
      RFMeFragment.invokeInitData(this.fragment);
      this.fragment.binding.deleteAccountText.setVisibility(View.INVISIBLE);
      this.fragment.binding.logoutText.setVisibility(View.INVISIBLE);
   }

   public void onClick(final View v) {
      ConfirmDialog confirmDialog = new ConfirmDialog(this.fragment.getActivity(), this.fragment.getString(R.string.confirm_logout));
      confirmDialog.setListerner(new AccountConfirmListener(this));
   }

   /**
    * Static bridge that lets code outside this class reach the private clearLogin.
    */
   public static void invokeClearLogin(LogoutClickListener listener) {
      listener.clearLogin();
   }
}
