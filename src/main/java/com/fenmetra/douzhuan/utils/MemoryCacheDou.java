package com.fenmetra.douzhuan.utils;

import com.yzk.lightweightmvc.utils.MemoryCacheHelper;

/**
 * 内存缓存，与 MemoryCacheHelper 共用同一份存储
 */
public class MemoryCacheDou {

    private static final MemoryCacheDou INSTANCE = new MemoryCacheDou();

    public static MemoryCacheDou getInstance() {
        return INSTANCE;
    }

    public static <T> T getObject(String key, Class<T> clazz) {
        Object value = MemoryCacheHelper.get(key);
        return clazz.isInstance(value) ? clazz.cast(value) : null;
    }

    public static void put(String key, Object value) {
        MemoryCacheHelper.put(key, value);
    }

    public static void remove(String key) {
        MemoryCacheHelper.remove(key);
    }

    public static boolean containsKey(String key) {
        return MemoryCacheHelper.containsKey(key);
    }
}
