package com.fenmetra.douzhuan.utils;

import io.reactivex.ObservableTransformer;
import io.reactivex.Scheduler;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * 线程切换：io 线程请求，主线程回调
 */
public class SchedulerProvider {

    public static Scheduler io() {
        return Schedulers.io();
    }

    public static Scheduler ui() {
        return AndroidSchedulers.mainThread();
    }

    public static <T> ObservableTransformer<T, T> applySchedulersSimple() {
        return upstream -> upstream.subscribeOn(io()).observeOn(ui());
    }
}
