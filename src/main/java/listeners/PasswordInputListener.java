/*
 * Passes a completed password from VerifyEditText to the static
 * VerifyPwdActivity.dispatchPassword, along with the activity this listener was created for.
 */
package listeners;

import com.valrifen.cn.ui.VerifyPwdActivity;
import com.valrifen.cn.view.VerifyEditText;

public final class PasswordInputListener implements VerifyEditText.InputCompleteListener {
    public final VerifyPwdActivity activity;

    public PasswordInputListener(VerifyPwdActivity activity) {
        this.activity = activity;
    }

    @Override
    public void complete(String value) {
        VerifyPwdActivity.dispatchPassword(this.activity, value);
    }
}
