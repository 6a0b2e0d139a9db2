/*
 * Dispatches results from the Douyin open-platform SDK to callbacks held in one static list. init
 * registers the client config with the SDK factory. authorize queues an optional caller callback
 * and sends an authorization request through an API built from the caller. When this activity is
 * created, it hands its intent to a new API with itself as the handler. onResp or onErrorIntent
 * then runs every queued callback, clears the list and finishes the activity.
 */
package com.fenmetra.douzhuan.douyinapi;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.bytedance.sdk.open.aweme.authorize.model.Authorization;
import com.bytedance.sdk.open.aweme.common.handler.IApiEventHandler;
import com.bytedance.sdk.open.aweme.common.model.BaseReq;
import com.bytedance.sdk.open.aweme.common.model.BaseResp;
import com.bytedance.sdk.open.douyin.DouYinOpenApiFactory;
import com.bytedance.sdk.open.douyin.DouYinOpenConfig;
import com.bytedance.sdk.open.douyin.api.DouYinOpenApi;
import com.fenmetra.douzhuan.app.App;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.page.main.mine.customer.WeChatCustomerActivity;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.yzk.lightweightmvc.base.BaseController;

import java.util.ArrayList;
import java.util.List;

public class DouYinEntryActivity extends BaseController implements IApiEventHandler {

    DouYinOpenApi ttOpenApi;

    // 为防止调用的地方未处理的情况  可传null
    public interface FixDouYinCallback {
        void callback(BaseResp baseResp);
    }

    /**
     * The list is static, so a callback that authorize adds before any instance exists is still
     * here for the instance that later receives the result. It is emptied only after a dispatch in
     * onResp or onErrorIntent.
     */
    private static List<FixDouYinCallback> callbacks = new ArrayList<>();

    static {
        // Queues the default callback once, at class load. onCreate queues another on every
        // creation, so the list holds a default again after a dispatch has cleared it.
        callbacks.add(new FixDouYinCallback() {
            @Override
            public void callback(BaseResp baseResp) {
                // type 2: authorization response
                if (baseResp != null && baseResp.getType() == 2) {
                    if (baseResp.isSuccess()) {
                        junWeChat();
                    }
                }
            }
        });
    }

    @Override
    protected void initData() {

    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ttOpenApi = DouYinOpenApiFactory.create(this);
        // Passes the launching intent to the SDK with this activity as the handler, which is how
        // onResp or onErrorIntent gets called.
        ttOpenApi.handleIntent(getIntent(), this);

        // 防止有些页面未处理 添加进行默认的动作
        callbacks.add(new FixDouYinCallback() {
            @Override
            public void callback(BaseResp baseResp) {
                if (baseResp != null && baseResp.getType() == 2) {
                    if (baseResp.isSuccess()) {
                        junWeChat();
                    }
                }
            }
        });
    }

    public static void authorize(BaseController baseController, FixDouYinCallback fixDouYinCallback) {
        // A null callback is skipped, and the queued default callbacks still run when the result
        // arrives.
        if (fixDouYinCallback != null) callbacks.add(fixDouYinCallback);
        DouYinOpenApi ttOpenApi = DouYinOpenApiFactory.create(baseController);
        Authorization.Request request = new Authorization.Request();
        request.scope = "user_info,video.list,video.data,following.list,fans.list,fans.data";
        request.state = "ww";
        ttOpenApi.authorize(request);
    }

    public static void init() {
        DouYinOpenConfig douYinOpenConfig = new DouYinOpenConfig("YOUR_DOUYIN_CLIENT_KEY");
        DouYinOpenApiFactory.init(douYinOpenConfig);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Every queued callback gets the same response, in list order. Clearing afterwards means
        // each one runs once, and finish closes the activity even when nothing was queued.
        if (callbacks.size() > 0) {
            for (FixDouYinCallback callback : callbacks) {
                callback.callback(baseResp);
            }
            callbacks.clear();
        }
        finish();
    }

    @Override
    public void onErrorIntent(@Nullable Intent intent) {
        if (callbacks.size() > 0) {
            for (FixDouYinCallback callback : callbacks) {
                // Null marks an intent the SDK could not handle, so every callback must check for
                // it, as the default one does.
                callback.callback(null);
            }
            callbacks.clear();
        }
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }

    public static void junWeChat() {
        Context appContext = App.getAppContext();
        UserBean userBean = UserUtils.getUserBean();
        if (userBean != null && userBean.getUser() != null) {
            int contactStatus = userBean.getUser().getContactStatus();
            // Only a contact status of zero or less opens the page: 0 opens it, 1 does nothing. A
            // missing user also does nothing.
            if (contactStatus <= 0) {
                Intent intent = new Intent(appContext, WeChatCustomerActivity.class);
                // This flag is required because the activity is started from the application
                // context rather than from an activity.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                appContext.startActivity(intent);
            }
        }
    }
}
