/*
 * Passes a confirmation dialog's OK press to one of two account actions. The constructor used
 * decides which listener is held, and onOK calls that listener class's static method: one deletes
 * the account and the other clears the login.
 */
package androidx.camera.core.impl;

import app.dialog.ConfirmDialog;

import com.valrifen.cn.ui.DeleteAccountClickListener;
import com.valrifen.cn.ui.LogoutClickListener;

/**
 * Confirm listener of the delete-account (DeleteAccountClickListener) and logout (LogoutClickListener) dialogs;
 * each constructor fixes classId to match the type stored in target.
 */
public final class AccountConfirmListener implements ConfirmDialog.ConfirmListener {
    public final int classId;
    public final Object target;

    public AccountConfirmListener(DeleteAccountClickListener listener) {
        this.classId = 0;
        this.target = listener;
    }

    public AccountConfirmListener(LogoutClickListener listener) {
        this.classId = 1;
        this.target = listener;
    }

    @Override
    public final void onOK() {
        // Only 0 deletes the account; every other value clears the login. The cast below is
        // correct only because classId was set by the constructor that matches the target.
        switch (this.classId) {
            case 0:
                DeleteAccountClickListener.invokeConfirmedDeleteAccount((DeleteAccountClickListener) this.target);
                return;
            default:
                LogoutClickListener.invokeClearLogin((LogoutClickListener) this.target);
                return;
        }
    }
}
