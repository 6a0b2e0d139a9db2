/*
 * Holds one Handler, built when the class loads with the looper of the loading thread, and gives
 * that same instance to every caller.
 */
package com.fenmetra.douzhuan.utils;

import android.os.Handler;

/**
 * Value: 处理类
 * 该类仅用于提供全局Handler
 */
public class HandlerUtils {
    /**
     * 静态对象
     */
    private static Handler mHandler = new Handler();
    /**
     * 全局获取Handler
     */
    public static Handler getHandler() {
        return mHandler;
    }
}
