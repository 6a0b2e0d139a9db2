/* Stand-in for Alibaba Baichuan AlibcTradeSDK (service SDK, not served): lets the app's code run; init has nothing to set up and reports success. */
package com.alibaba.baichuan.android.trade;

import android.app.Application;

import com.alibaba.baichuan.android.trade.callback.AlibcTradeInitCallback;

public class AlibcTradeSDK {

    public static void asyncInit(Application application, AlibcTradeInitCallback callback) {
        callback.onSuccess();
    }
}
