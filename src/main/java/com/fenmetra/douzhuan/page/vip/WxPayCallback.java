/*
 * Contract for receiving WeChat OpenSDK requests and responses.
 */
package com.fenmetra.douzhuan.page.vip;

import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;

public interface WxPayCallback {
    void onResp(BaseResp baseResp);

    void onReq(BaseReq baseReq);
}
