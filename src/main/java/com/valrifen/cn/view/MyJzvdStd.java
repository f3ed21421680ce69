/*
 * Wraps a GSY standard player behind setUp, startVideo and onPause, and adds a center-cropped
 * cover ImageView when the view is built.
 */
package com.valrifen.cn.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.shuyu.gsyvideoplayer.GSYVideoManager;
import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

import player.ProcessorHelper;
import player.VideoDataSource;

/**
 * 带封面的预览播放器：setUp 设置视频，startVideo 播放，onPause 暂停
 */
public class MyJzvdStd extends StandardGSYVideoPlayer {
    public ImageView thumbImageView;
    /**
     * This field is only stored by setRawMediaInterface; nothing in this class reads it.
     */
    public ProcessorHelper mediaInterface;

    public MyJzvdStd(Context context) {
        this(context, null);
    }

    public MyJzvdStd(Context context, AttributeSet attrs) {
        super(context, attrs);
        thumbImageView = new ImageView(context);
        thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        // The cover view is handed to the player as its thumbnail view, and images are set on
        // thumbImageView.
        setThumbImageView(thumbImageView);
    }

    /**
     * screen 只有普通窗口一种，不使用
     */
    public void setUp(VideoDataSource dataSource, int screen) {
        // Plays the data source's URI as a string, with caching off and an empty title.
        setUp(dataSource.uri.toString(), false, "");
        setLooping(dataSource.looping);
    }

    public void setRawMediaInterface(ProcessorHelper mediaInterface) {
        this.mediaInterface = mediaInterface;
    }

    public void startVideo() {
        startPlayLogic();
    }

    public void onPause() {
        // GSYVideoManager.onPause is static and acts on the shared manager, not on this view
        // alone.
        GSYVideoManager.onPause();
    }
}
