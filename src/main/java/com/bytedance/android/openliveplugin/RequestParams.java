package com.bytedance.android.openliveplugin;

import java.util.HashMap;

/**
 * Builds a request parameter map holding one key and value.
 */
public final class RequestParams {

    public static <K, V> HashMap<K, V> of(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
