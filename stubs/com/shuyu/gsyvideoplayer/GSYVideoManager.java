// Stand-in for GSYVideoPlayer's GSYVideoManager: keeps the one player that plays at a time.
package com.shuyu.gsyvideoplayer;

import android.content.Context;
import android.view.TextureView;

import com.google.android.exoplayer2.Player;
import com.shuyu.gsyvideoplayer.player.PlayerFactory;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class GSYVideoManager {

    private static Exo2PlayerManager playManager;

    private GSYVideoManager() {
    }

    /** Releases whatever plays now and starts the url on a new player of the chosen kernel. */
    public static Exo2PlayerManager startPlay(Context context, TextureView textureView, String url, boolean looping, Player.Listener listener) {
        releaseAllVideos();
        playManager = PlayerFactory.getPlayManager();
        playManager.initVideoPlayer(context, textureView, url, looping, listener);
        return playManager;
    }

    public static void onPause() {
        if (playManager != null) {
            playManager.pause();
        }
    }

    public static void releaseAllVideos() {
        if (playManager != null) {
            playManager.release();
            playManager = null;
        }
    }
}
