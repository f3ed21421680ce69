/*
 * Base for the app's activities: each one is registered with AppManager on creation and removed on
 * destruction. The activities also share one lazily built loading dialog and a toast helper that
 * can be called from any thread.
 */
package com.valrifen.cn.base;

import android.os.Bundle;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.camera.core.impl.ShowToastRunnable;

import app.common.AppManager;

import app.dialog.LoadingDialog;

public abstract class RFBaseActivity extends AppCompatActivity {

    public LoadingDialog loadingDialog = null;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        AppManager.getAppManager().addActivity(this);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing and clearing the dialog here stops it from staying attached to the window of
        // a destroyed activity.
        AppManager.getAppManager().removeActivity(this);
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * Builds the dialog only on the first call. Later calls reuse it, so their msg is never passed
     * to LoadingDialog.
     */
    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(this, msg);
            loadingDialog.setCancelable(false);
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (loadingDialog != null) {
            loadingDialog.show();
        }
    }

    public void dismissDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
    }


    /**
     * Can be called off the main thread: runOnUiThread runs the toast at once when already on the
     * UI thread, and posts it there from any other thread.
     */
    public void showToast(String msg) {
        runOnUiThread(new ShowToastRunnable(this, msg));
    }


    private void displayToast(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_LONG).show();
    }

    // Called by the runnable that showToast posts to the UI thread
    public static void callDisplayToast(RFBaseActivity activity, String msg) {
        activity.displayToast(msg);
    }
}
