/*
 * Lets RFSignInActivity use one listener class for two views, the checkbox and the login button,
 * choosing between them by the kind set at construction.
 */
package app.listeners;

import android.view.View;

import com.valrifen.cn.ui.RFSignInActivity;

public final class RFSignInClickListener implements View.OnClickListener {
    public final int kind;
    public final RFSignInActivity activity;

    public RFSignInClickListener(RFSignInActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // Only 0 selects the checkbox handler; any other kind runs the login click.
        switch (this.kind) {
            case 0:
                this.activity.onCheckboxClick(view);
                break;
            default:
                this.activity.onLoginClick(view);
                break;
        }
    }
}
