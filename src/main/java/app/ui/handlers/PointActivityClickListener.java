package app.ui.handlers;

import android.view.View;

import com.valrifen.cn.ui.customize.PointActivity;

/**
 * Routes one click to a PointActivity handler chosen by caseIndex.
 */
public final class PointActivityClickListener implements View.OnClickListener {
    public final PointActivity activity;
    public final int caseIndex;

    public PointActivityClickListener(PointActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 goes back and 1 recharges; any other index, including negatives, opens the detail
        // handler.
        switch (caseIndex) {
            case 0 -> PointActivity.onBackClick(activity, view);
            case 1 -> PointActivity.onRechargeClick(activity, view);
            default ->
                    PointActivity.onDetailClick(activity, view);
        }
    }
}
