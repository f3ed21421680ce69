/*
 * One click listener class serves two screens. Each constructor records which screen it was given,
 * and onClick passes the click to that screen's static dispatchBackClick.
 */
package handlers;

import android.view.View;

import com.valrifen.cn.ui.VIPCenterActivity;
import com.valrifen.cn.ui.VerifyPwdActivity;

/**
 * Back button of the screens below; the constructor fixes kind from the activity type.
 */
public final class BackClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;

    public BackClickListener(VerifyPwdActivity activity) {
        this.kind = 0;
        this.target = activity;
    }

    public BackClickListener(VIPCenterActivity activity) {
        this.kind = 1;
        this.target = activity;
    }

    @Override
    public void onClick(View view) {
        // kind 0 means VerifyPwdActivity; any other value takes the VIPCenterActivity branch,
        // which matches the cast applied to the stored target.
        switch (this.kind) {
            case 0:
                VerifyPwdActivity.dispatchBackClick((VerifyPwdActivity) this.target, view);
                break;
            default:
                VIPCenterActivity.dispatchBackClick((VIPCenterActivity) this.target, view);
                break;
        }
    }
}
