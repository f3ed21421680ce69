// Stand-in for GSYVideoPlayer's PlayerFactory: chooses the player kernel (here Exo2PlayerManager on ExoPlayer).
package com.shuyu.gsyvideoplayer.player;

import tv.danmaku.ijk.media.exo2.Exo2PlayerManager;

public class PlayerFactory {

    /**
     * Exo2PlayerManager by default here; GSYVideoPlayer itself defaults to IjkPlayerManager.
     */
    private static Class<? extends Exo2PlayerManager> playManager = Exo2PlayerManager.class;

    private PlayerFactory() {
    }

    public static void setPlayManager(Class<? extends Exo2PlayerManager> playManager) {
        PlayerFactory.playManager = playManager;
    }

    public static Exo2PlayerManager getPlayManager() {
        try {
            return playManager.getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
