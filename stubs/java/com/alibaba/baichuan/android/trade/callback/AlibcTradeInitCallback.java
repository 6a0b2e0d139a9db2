/* Stand-in for Alibaba Baichuan AlibcTradeInitCallback (service SDK, not served): lets the app's code run; the init callback the app implements. */
package com.alibaba.baichuan.android.trade.callback;

public interface AlibcTradeInitCallback {

    void onSuccess();

    void onFailure(int code, String msg);
}
