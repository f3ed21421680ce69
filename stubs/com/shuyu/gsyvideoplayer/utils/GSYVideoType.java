// Stand-in for GSYVideoPlayer's GSYVideoType: the decoding switch of the player.
package com.shuyu.gsyvideoplayer.utils;

public class GSYVideoType {

    private GSYVideoType() {
    }

    /**
     * The only kernel here is ExoPlayer, which always decodes through MediaCodec, so there is
     * nothing left to switch on.
     */
    public static void enableMediaCodec() {
    }
}
