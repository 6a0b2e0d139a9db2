package com.fenmetra.douzhuan.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.fenmetra.douzhuan.app.App;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;

/**
 * 微信 SDK 按约定回调的页面（登录、分享）：结果交给 App 分发后关闭
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // handleIntent 同步回调 onReq/onResp，处理完即关闭
        App.handleIntentFromWeChat(getIntent(), this);
        finish();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        App.handleIntentFromWeChat(intent, this);
        finish();
    }

    @Override
    public void onReq(BaseReq baseReq) {
        App.onWxReq(baseReq);
    }

    @Override
    public void onResp(BaseResp baseResp) {
        App.onWxResp(baseResp);
    }
}
