/*
 * Passes the activity's playback progress to the frame view, and hands the video's size, type and
 * rotation to initFrameView once the video is ready.
 */
package app.ui.handlers;

import com.valrifen.cn.ui.customize.VideoCutActivity;

public final class VideoCutListener implements VideoCutActivity.VideoReadyListener, VideoCutActivity.ProgressListener {
    public final VideoCutActivity activity;

    public VideoCutListener(VideoCutActivity activity, int caseIndex){
        this.activity = activity;
    }

    @Override
    public void onProgress(long position) {
        activity.binding.frameView.setProgress(position);
    }

    @Override
    public void onVideoReady(int videoWidth, int videoHeight, int videoType, int rotation) {
        activity.initFrameView(videoWidth, videoHeight, videoType, rotation);
    }
}
