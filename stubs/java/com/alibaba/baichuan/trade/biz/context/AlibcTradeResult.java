/* Stand-in for Alibaba Baichuan AlibcTradeResult (service SDK, not served): lets the app's code run; only the type is named by the app. */
package com.alibaba.baichuan.trade.biz.context;

public class AlibcTradeResult {
}
