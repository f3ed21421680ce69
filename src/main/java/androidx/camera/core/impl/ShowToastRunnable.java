/*
 * Carries an activity and a message, and when run shows the toast through RFBaseActivity's static
 * callDisplayToast.
 */
package androidx.camera.core.impl;

import com.valrifen.cn.base.RFBaseActivity;

/**
 * Runnable that RFBaseActivity.showToast posts to the UI thread.
 */
public final class ShowToastRunnable implements Runnable {
    public final RFBaseActivity activity;
    public final String msg;

    public ShowToastRunnable(RFBaseActivity activity, String msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public final void run() {
        // The message is fixed at construction, so each toast needs its own runnable.
        RFBaseActivity.callDisplayToast(this.activity, this.msg);
    }
}
