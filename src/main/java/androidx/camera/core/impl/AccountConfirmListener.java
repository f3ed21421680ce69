package androidx.camera.core.impl;

import app.dialog.ConfirmDialog;

import com.valrifen.cn.ui.RFMeFragment$11;
import com.valrifen.cn.ui.RFMeFragment$9;

/**
 * Confirm listener of the delete-account (RFMeFragment$9) and logout (RFMeFragment$11) dialogs;
 * each constructor fixes classId to match the type stored in target.
 */
public final class AccountConfirmListener implements ConfirmDialog.ConfirmListener {
    public final int classId;
    public final Object target;

    public AccountConfirmListener(RFMeFragment$9 listener) {
        this.classId = 0;
        this.target = listener;
    }

    public AccountConfirmListener(RFMeFragment$11 listener) {
        this.classId = 1;
        this.target = listener;
    }

    @Override
    public final void onOK() {
        switch (this.classId) {
            case 0:
                RFMeFragment$9.invokeConfirmedLogout((RFMeFragment$9) this.target);
                return;
            default:
                RFMeFragment$11.invokeClearLogin((RFMeFragment$11) this.target);
                return;
        }
    }
}
