// Stand-in for GSYVideoPlayer's CacheFactory: records the cache manager chosen by the app.
package com.shuyu.gsyvideoplayer.cache;

import tv.danmaku.ijk.media.exo2.ExoPlayerCacheManager;

public class CacheFactory {

    private static Class<? extends ExoPlayerCacheManager> cacheManager;

    private CacheFactory() {
    }

    public static void setCacheManager(Class<? extends ExoPlayerCacheManager> cacheManager) {
        CacheFactory.cacheManager = cacheManager;
    }
}
