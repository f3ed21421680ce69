package app.cache;

import app.dns.cache.DnsResultCache;

/**
 * 缓存工厂.
 */
public interface CacheFactory {

    /**
     * 构建新的缓存实例.
     */
    DnsResultCache newCache();

}
