/* Stand-in for Alibaba Baichuan AlibcTradeCallback (service SDK, not served): lets the app's code run; the trade callback the app implements. */
package com.alibaba.baichuan.android.trade.callback;

import com.alibaba.baichuan.trade.biz.context.AlibcTradeResult;

public interface AlibcTradeCallback {

    void onTradeSuccess(AlibcTradeResult result);

    void onFailure(int code, String msg);
}
