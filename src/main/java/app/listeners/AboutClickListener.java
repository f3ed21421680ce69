/*
 * Routes a click to one of two static AboutActivity handlers, passing the activity and the clicked
 * view, with the integer given at construction choosing which one.
 */
package app.listeners;

import android.view.View;

import com.valrifen.cn.ui.AboutActivity;

public final class AboutClickListener implements View.OnClickListener {
    public final int classId;
    public final AboutActivity activity;

    public AboutClickListener(AboutActivity aboutActivity, int switchingClassId) {
        this.classId = switchingClassId;
        this.activity = aboutActivity;
    }

    @Override
    public final void onClick(View view) {
        // Zero calls onFinishClicked; every other value, not only one, falls through to
        // onShareLogClicked.
        switch (this.classId) {
            case 0:
                AboutActivity.onFinishClicked(this.activity, view);
                return;
            default:
                AboutActivity.onShareLogClicked(this.activity, view);
                return;
        }
    }
}
