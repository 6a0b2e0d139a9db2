/* Stand-in for Alibaba Baichuan OpenType (service SDK, not served): lets the app's code run; the one open type the app names. */
package com.alibaba.baichuan.android.trade.model;

public enum OpenType {
    Auto
}
