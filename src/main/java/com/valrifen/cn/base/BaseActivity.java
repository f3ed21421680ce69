/*
 * Base for app activities. It pins the font scale, applies a translucent, immersive status bar,
 * and registers each activity with AppManager on create and removes it on destroy. It also owns
 * one lazily created, non-cancelable loading dialog and a toast helper that can be called from any
 * thread.
 */
package com.valrifen.cn.base;

import app.dialog.LoadingDialog;

import app.common.AppManager;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import statusbar.ImmersiveStatusBar;
import statusbar.TranslucentStatusBar;

public abstract class BaseActivity extends AppCompatActivity {
    public LoadingDialog loadingDialog = null;

    @Override
    public void attachBaseContext(Context newBase) {
        Configuration configuration = newBase.getResources().getConfiguration();
        // Fixing fontScale at 1 ignores the system font-size setting, so text keeps its designed
        // size.
        configuration.fontScale = 1f;
        // 以上的修改是无效的，需要将这个新的 configuration 在去修改context的
        Context newContext = newBase.createConfigurationContext(configuration);
        super.attachBaseContext(newContext);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        TranslucentStatusBar.translucentStatusBar(this, true);
        ImmersiveStatusBar.setImmersiveStatusBar(this, true);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AppManager.getAppManager().removeActivity(this);
        // Dismissed and dropped on destroy so the dialog does not outlive the activity window.
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void showLoadingDialog(String msg) {
        // msg is used only when the dialog is first created; later calls show the existing dialog
        // with its first message.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, msg);
            // 是否可返回
            loadingDialog.setCancelable(false);
            // 点击不消失
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (loadingDialog != null)
            loadingDialog.show();
    }

    public void dismissDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    private void showToastMessage(String message) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show();
    }

    public void showToast(String message) {
        // Posts to the UI thread, so callers on background threads can use it.
        runOnUiThread(() -> showToastMessage(message));
    }
}
