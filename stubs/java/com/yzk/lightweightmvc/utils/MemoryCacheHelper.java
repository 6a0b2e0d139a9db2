/* Stand-in for lightweightmvc's MemoryCacheHelper (not served): a small working replacement written from this app's call sites. */
package com.yzk.lightweightmvc.utils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

/**
 * Process-wide in-memory cache. The app's MemoryCacheDou reads and writes the same store.
 */
public class MemoryCacheHelper {
    private static final Map<String, Object> cache = Collections.synchronizedMap(new HashMap<>());

    public static void put(String key, Object value) {
        cache.put(key, value);
    }

    public static Object get(String key) {
        return cache.get(key);
    }

    public static void remove(String key) {
        cache.remove(key);
    }

    public static boolean containsKey(String key) {
        return cache.containsKey(key);
    }
}
