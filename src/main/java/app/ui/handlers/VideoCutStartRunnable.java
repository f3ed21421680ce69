/*
 * Runs one of three static VideoCutActivity tasks (start playback, refresh frames or update the
 * cut preview), chosen by the case index given at construction.
 */
package app.ui.handlers;

import com.valrifen.cn.ui.customize.VideoCutActivity;

public final class VideoCutStartRunnable implements Runnable {
    public final VideoCutActivity activity;
    public final int caseIndex;

    public VideoCutStartRunnable(VideoCutActivity activity, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final void run() {
        // Any index other than 0 or 1 updates the cut preview.
        switch (caseIndex) {
            case 0 -> VideoCutActivity.startPlayback(activity);
            case 1 ->
                    VideoCutActivity.refreshFrames(activity);
            default -> VideoCutActivity.updateCutPreview(activity);
        }
    }
}
