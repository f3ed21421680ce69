/*
 * A subclass of the GSY standard player with only its two constructors, so it behaves exactly like
 * StandardGSYVideoPlayer.
 */
package com.valrifen.cn.view;

import android.content.Context;
import android.util.AttributeSet;

import com.shuyu.gsyvideoplayer.video.StandardGSYVideoPlayer;

/**
 * 模板页和结果页的视频播放器
 */
public class RFCustomGsyVideo extends StandardGSYVideoPlayer {

    public RFCustomGsyVideo(Context context) {
        super(context);
    }

    public RFCustomGsyVideo(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
