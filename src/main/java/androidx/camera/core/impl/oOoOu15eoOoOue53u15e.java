package androidx.camera.core.impl;

import com.valrifen.cn.base.RFBaseActivity;

/**
 * Runnable that RFBaseActivity.showToast posts to the UI thread.
 */
public final class oOoOu15eoOoOue53u15e implements Runnable {
    public final RFBaseActivity activity;
    public final String msg;

    public oOoOu15eoOoOue53u15e(RFBaseActivity activity, String msg) {
        this.activity = activity;
        this.msg = msg;
    }

    @Override
    public final void run() {
        RFBaseActivity.callDisplayToast(this.activity, this.msg);
    }
}
