/*
 * Dispatches a click to VideoCutActivity by case index: 0 toggles play and pause, 1 confirms, and
 * any other value finishes the activity.
 */
package app.ui.handlers;

import android.view.View;

import com.valrifen.cn.ui.customize.VideoCutActivity;

public final class VideoCutClickListener implements View.OnClickListener {
    public final VideoCutActivity activity;
    /**
     * The index is fixed per instance; because of the default branch, any unrecognized index makes
     * the listener act as a close button.
     */
    public final int caseIndex;

    public VideoCutClickListener(VideoCutActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0 -> activity.onPlayPauseClick(view);
            case 1 ->
                    activity.confirmClick(view);
            default -> activity.finish();
        }
    }
}
