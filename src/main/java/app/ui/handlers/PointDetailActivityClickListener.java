/*
 * Maps a click to PointDetailActivity's back action or to one of its three record filters (all,
 * negative or positive), according to the case index set at construction.
 */
package app.ui.handlers;

import android.view.View;

import com.valrifen.cn.ui.customize.PointDetailActivity;

public final class PointDetailActivityClickListener implements View.OnClickListener {
    public final PointDetailActivity activity;
    /**
     * The index is set once per instance, so each button needs its own listener object carrying
     * its own index.
     */
    public final int caseIndex;

    public PointDetailActivityClickListener(PointDetailActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 goes back, 1 shows all, 2 shows negatives; any other index falls through to
        // the positive filter.
        switch (caseIndex) {
            case 0 -> activity.onBackClick(view);
            case 1 -> activity.onFilterAllClick(view);
            case 2 -> activity.onFilterNegativeClick(view);
            default -> activity.onFilterPositiveClick(view);
        }
    }
}
