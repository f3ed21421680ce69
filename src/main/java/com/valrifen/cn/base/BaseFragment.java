/*
 * Base fragment holding one loading dialog tied to the host activity. The dialog is created on
 * first use, its message is refreshed on every show, and it is dismissed and released in
 * onDestroy. Toasts are posted to the host's UI thread.
 */
package com.valrifen.cn.base;

import app.dialog.LoadingDialog;

import android.app.Activity;
import android.content.Context;
import android.widget.Toast;

import androidx.fragment.app.Fragment;

public class BaseFragment extends Fragment {
    public LoadingDialog loadingDialog = null;

    public void showLoadingDialog(String msg) {
        if (loadingDialog == null) {
            // requireActivity throws IllegalStateException when the fragment is not attached, so
            // call this only while attached.
            loadingDialog = new LoadingDialog(requireActivity(), msg);
            // 是否可返回
            loadingDialog.setCancelable(false);
            // 点击不消失
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (loadingDialog != null) {
            // Sets the message on every call, so the reused dialog shows the latest text.
            loadingDialog.setMessage(msg);
            loadingDialog.show();
        }

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    public void dismissDialog() {
        if (loadingDialog != null) {
            if (loadingDialog.isShowing())
                loadingDialog.dismiss();
        }
    }

    /**
     * isCancel takes effect only when this call creates the dialog; a dialog already created by
     * the other overload stays non-cancelable.
     */
    public void showLoadingDialog(String msg, boolean isCancel) {
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(requireActivity(), msg);
            // 是否可返回
            loadingDialog.setCancelable(isCancel);
            // 点击不消失
            loadingDialog.setCanceledOnTouchOutside(false);
        }
        if (loadingDialog != null) {
            loadingDialog.setMessage(msg);
            loadingDialog.show();
        }

    }

    private void showToastMessage(String message) {
        Context context = getContext();
        // The fragment may detach before the posted task runs; the toast is then dropped.
        if (context != null) {
            Toast.makeText(context, message, Toast.LENGTH_LONG).show();
        }
    }

    public void showToast(String message) {
        // Once the fragment is detached there is no activity to show it on, so the toast is dropped.
        Activity activity = getActivity();
        if (activity != null) {
            activity.runOnUiThread(() -> showToastMessage(message));
        }
    }
}
