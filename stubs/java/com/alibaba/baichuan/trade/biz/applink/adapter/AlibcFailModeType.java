/* Stand-in for Alibaba Baichuan AlibcFailModeType (service SDK, not served): lets the app's code run; the one fail mode the app names. */
package com.alibaba.baichuan.trade.biz.applink.adapter;

public enum AlibcFailModeType {
    AlibcNativeFailModeJumpBROWER
}
