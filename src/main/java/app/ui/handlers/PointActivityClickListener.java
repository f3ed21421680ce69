/*
 * Sends a view click to PointActivity's back, pay or detail handler, according to the case index
 * fixed when the listener is built.
 */
package app.ui.handlers;

import android.view.View;

import com.valrifen.cn.ui.customize.PointActivity;

public final class PointActivityClickListener implements View.OnClickListener {
    public final PointActivity activity;
    public final int caseIndex;

    public PointActivityClickListener(PointActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 is back and 1 is pay; any other value opens the detail handler.
        switch (caseIndex) {
            case 0 -> activity.onBackClick(view);
            case 1 -> activity.onPayClick(view);
            default ->
                    activity.onDetailClick(view);
        }
    }
}
