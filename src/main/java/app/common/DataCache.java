/*
 * Process-wide cache that maps string keys to weakly held values, so an entry's value can be
 * collected once nothing else references it.
 */
package app.common;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;

/**
 * 数据缓存类 当数据没被用到的时候可以被回收
 */
public class DataCache {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully built instance to
     * other threads.
     */
    public static volatile DataCache instance;
    public Map<String, WeakReference<Object>> entries = new HashMap<>();

    public static DataCache getInstance() {
        if (instance == null) {
            synchronized (DataCache.class) {
                if (instance == null)
                    instance = new DataCache();
            }
        }
        return instance;
    }

    public void saveData(String key, Object data) {
        entries.put(key, new WeakReference<Object>(data));
    }

    public Object getData(String key) {
        WeakReference<Object> reference = entries.get(key);
        if (reference == null)
            return null;
        // Returns null both for an unknown key and for a value already collected; the stale map
        // entry stays until the key is saved again.
        return reference.get();
    }

}
