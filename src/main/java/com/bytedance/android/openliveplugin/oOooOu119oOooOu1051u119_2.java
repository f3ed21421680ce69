package com.bytedance.android.openliveplugin;

import java.util.HashMap;

/**
 * Builds a request parameter map holding one key and value.
 */
public final class oOooOu119oOooOu1051u119_2 {

    public static <K, V> HashMap<K, V> oOooOęoOooOၑę(K key, V value) {
        HashMap<K, V> map = new HashMap<>();
        map.put(key, value);
        return map;
    }
}
