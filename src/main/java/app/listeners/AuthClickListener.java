/*
 * Routes a click to one of two static AuthActivity handlers, passing the activity and the clicked
 * view, with the integer given at construction choosing which one.
 */
package app.listeners;

import android.view.View;

import com.valrifen.cn.ui.AuthActivity;

public final class AuthClickListener implements View.OnClickListener {
    public final int classId;
    public final AuthActivity activity;

    public AuthClickListener(AuthActivity authActivity, int switchingClassId) {
        this.classId = switchingClassId;
        this.activity = authActivity;
    }

    @Override
    public final void onClick(View view) {
        // Zero selects onBackClicked; any other value selects onSubmitClicked.
        switch (this.classId) {
            case 0:
                AuthActivity.onBackClicked(this.activity, view);
                return;
            default:
                AuthActivity.onSubmitClicked(this.activity, view);
                return;
        }
    }
}
