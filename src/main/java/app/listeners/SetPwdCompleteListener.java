/*
 * Receives the finished code from a VerifyEditText and forwards it to SetPwdActivity, with kind
 * separating the first entry from the confirming one.
 */
package app.listeners;

import com.valrifen.cn.ui.SetPwdActivity;
import com.valrifen.cn.view.VerifyEditText;

public final class SetPwdCompleteListener implements VerifyEditText.InputCompleteListener {
    public final int kind;
    public final SetPwdActivity activity;

    public SetPwdCompleteListener(SetPwdActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void complete(String value) {
        // Kind 0 routes to the first-password handler; every other value treats the input as the
        // confirmation.
        switch (this.kind) {
            case 0:
                this.activity.handleFirstPassword(value);
                break;
            default:
                this.activity.handleConfirmPassword(value);
                break;
        }
    }
}
