/*
 * Reacts to the frame strip's range and slider events by moving the activity's ExoPlayer and
 * updating its clip fields. A finished range change seeks exactly to the start, pauses, then
 * resumes playback 50 ms later. Slider drags only seek and pause.
 */
package app.ui.handlers;

import android.os.Handler;

import com.google.android.exoplayer2.SeekParameters;
import com.valrifen.cn.R;
import com.valrifen.cn.ui.customize.VideoCutActivity;
import com.valrifen.cn.view.VideoFrameView;

public class VideoCutFrameListener implements VideoFrameView.ProgressListener {

    public final VideoCutActivity activity;

    public VideoCutFrameListener(VideoCutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgressUpdated(float startMs, float endMs) {
        // Times arrive in milliseconds, but clipStart and clipEnd hold seconds, so 2500 ms becomes
        // 2.5. The position fields below keep truncated milliseconds.
        activity.clipStart = startMs / 1000.0;
        activity.clipEnd   = endMs / 1000.0;
        activity.exoPlayer.seekTo((long) startMs);
        activity.exoPlayer.setSeekParameters(SeekParameters.EXACT);
        activity.exoPlayer.setPlayWhenReady(false);

        // The no-argument Handler binds to the calling thread's Looper, so this method must run on
        // a thread that has one, such as the main thread.
        new Handler().postDelayed(this::playWhenReady, 50);

        activity.binding.thirdImageView.setImageResource(R.drawable.ic_play);

        activity.clipStartPosition = (long) startMs;
        activity.clipEndPosition   = (long) endMs;
        activity.binding.frameView.setCutDuration(endMs-startMs);
    }

    @Override
    public void onLeftDragging(long time, long sliderIndex) {
        activity.exoPlayer.seekTo(time);
        activity.exoPlayer.setPlayWhenReady(false);
    }

    @Override
    public void onRightDragging(long time, long sliderIndex) {
        // Here the second argument, not time, is the seek target, and the two values become the
        // clip's start and end positions.
        activity.exoPlayer.seekTo(sliderIndex);
        activity.exoPlayer.setPlayWhenReady(false);
        activity.clipStartPosition = time;
        activity.clipEndPosition   = sliderIndex;
    }

    private void playWhenReady() {
        activity.exoPlayer.setPlayWhenReady(true);
    }
}
