package com.fenmetra.douzhuan.network;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.fenmetra.douzhuan.app.App;
import com.fenmetra.douzhuan.page.main.mine.activitydialog.DownlineNotifyWindowActivity;
import com.fenmetra.douzhuan.page.main.mine.activitydialog.LogOffWindowActivity;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.yzk.lightweightmvc.utils.MessageUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import timber.log.Timber;

/**
 * 接口回调：code 为 0 时回调 onResult，账号冻结/注销时打开对应提示，其它 code 及请求失败回调 onResultError
 *
 * @param <M> data 的类型
 */
public abstract class ApiCallback<M> implements Observer<ResponseInfo<M>> {

    /**
     * 账号已冻结：msg 为用户ID，打开账号异常提示并退出登录
     */
    public static final int CODE_ACCOUNT_FROZEN = 401;
    /**
     * 账号已注销：msg 为用户ID，打开注销提示并退出登录
     */
    public static final int CODE_ACCOUNT_LOGGED_OFF = 402;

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
        } else if (info.code == CODE_ACCOUNT_FROZEN || info.code == CODE_ACCOUNT_LOGGED_OFF) {
            // data 的类型随接口而定，用户ID 放在 msg 里；同时返回的几个请求只打开一个提示（SINGLE_TOP）
            Context context = App.getAppContext();
            Intent intent = new Intent(context, info.code == CODE_ACCOUNT_FROZEN
                    ? DownlineNotifyWindowActivity.class : LogOffWindowActivity.class);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
            intent.putExtra("userId", info.msg);
            context.startActivity(intent);
            UserUtils.loginOut();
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
