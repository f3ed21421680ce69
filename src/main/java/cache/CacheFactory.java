package cache;

/**
 * 视频缓存工厂类: holds the cache manager class chosen at start-up for the video player.
 */
public class CacheFactory {
    private static Class<?> cacheManager;

    public static void setCacheManager(Class<?> cacheManagerClass) {
        cacheManager = cacheManagerClass;
    }
}
