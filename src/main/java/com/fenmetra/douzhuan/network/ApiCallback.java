package com.fenmetra.douzhuan.network;

import android.text.TextUtils;

import com.yzk.lightweightmvc.utils.MessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * 接口回调：code 为 0 时回调 onResult，其它 code 及请求失败回调 onResultError
 *
 * @param <M> data 的类型
 */
public abstract class ApiCallback<M> implements Observer<ResponseInfo<M>> {

    public abstract void onResult(M data);

    /**
     * 默认处理：提示服务端返回的 msg，请求失败时提示网络异常
     *
     * @param info      服务端返回（请求失败时为 null）
     * @param throwable 请求失败的异常（服务端返回错误码时为 null）
     */
    public void onResultError(ResponseInfo info, Throwable throwable) {
        if (info != null) {
            Timber.e("onResultError code:%s msg:%s", info.code, info.msg);
            if (!TextUtils.isEmpty(info.msg)) {
                MessageUtils.showMessage(info.msg);
            }
        } else if (throwable != null) {
            Timber.e(throwable, "onResultError");
            MessageUtils.showMessage("网络异常，请稍后再试");
        }
    }

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(ResponseInfo<M> info) {
        if (info.code == 0) {
            onResult(info.data);
        } else {
            onResultError(info, null);
        }
    }

    @Override
    public void onError(Throwable e) {
        onResultError(null, e);
    }

    @Override
    public void onComplete() {
    }
}
