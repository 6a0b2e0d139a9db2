package com.fenmetra.douzhuan.page.authdy;

import android.text.TextUtils;
import android.webkit.CookieManager;

import com.alibaba.fastjson.JSONObject;
import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.yzk.lightweightmvc.base.BaseController;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.jetbrains.annotations.NotNull;
import org.simple.eventbus.EventBus;

import timber.log.Timber;

/**
 * 抖音授权：在抖音创作者平台扫码登录，登录后把 cookie 和用户信息提交给服务端绑定
 */
public class DyAuthActivity extends BaseController<DyAuthView> {
    private OkHttpClient okHttpClient;
    private SettingBean settingBean;
    /**
     * 正在校验登录或绑定中，避免页面多次加载完成时重复提交
     */
    private boolean binding;

    @Override
    protected void initData() {
        okHttpClient = new OkHttpClient.Builder().build();
        settingBean = MemoryCacheDou.getObject("settings", SettingBean.class);
        if (settingBean != null) {
            loadQrCode();
        } else {
            Model.getSetting().compose(bindToLifecycle())
                    .subscribe(new ApiCallback<SettingBean>() {
                        @Override
                        public void onResult(SettingBean result) {
                            MemoryCacheDou.put("settings", result);
                            settingBean = result;
                            loadQrCode();
                        }
                    });
        }
    }

    private void loadQrCode() {
        if (TextUtils.isEmpty(settingBean.getDyCreatorGetQrCode()) || TextUtils.isEmpty(settingBean.getDyCreatorUserInfo())) {
            view.showErrorMessage("授权地址未配置，请联系客服");
            finish();
            return;
        }
        // 清除上次登录的 cookie，每次都重新扫码登录要绑定的账号
        CookieManager.getInstance().removeAllCookies(null);
        view.loadUrl(settingBean.getDyCreatorGetQrCode());
    }

    /**
     * 页面加载完成时调用：有 cookie 且能取到用户信息即视为已登录
     */
    public void checkLogin() {
        if (binding) {
            return;
        }
        String cookie = CookieManager.getInstance().getCookie(settingBean.getDyCreatorUserInfo());
        if (TextUtils.isEmpty(cookie)) {
            return;
        }
        binding = true;
        Request request = new Request.Builder()
                .url(settingBean.getDyCreatorUserInfo())
                .addHeader("Cookie", cookie)
                .get()
                .build();
        okHttpClient.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(@NotNull Call call, @NotNull IOException e) {
                Timber.e(e, "dyCreatorUserInfo");
                runOnUiThread(() -> binding = false);
            }

            @Override
            public void onResponse(@NotNull Call call, @NotNull Response response) throws IOException {
                String user = response.body().string();
                Timber.e(user);
                JSONObject userInfo = CommonUtils.parseJsonObject(user);
                runOnUiThread(() -> {
                    // status_code 为 0 表示已登录
                    if (userInfo != null && userInfo.getIntValue("status_code") == 0) {
                        bindDy(cookie, user);
                    } else {
                        binding = false;
                    }
                });
            }
        });
    }

    private void bindDy(String cookie, String user) {
        Model.bindDy(cookie, user)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        finish();
                        if (result) {
                            view.showMessage("授权成功");
                            EventBus.getDefault().post(new DouYinScreenBean(), "event_update_authorize");
                            UserUtils.doGetUser().subscribe();
                        } else {
                            view.showErrorMessage("授权失败,请重试~");
                        }
                    }

                    @Override
                    public void onResultError(ResponseInfo info, Throwable e) {
                        finish();
                        super.onResultError(info, e);
                    }
                });
    }
}
