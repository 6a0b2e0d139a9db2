/* Stand-in for Alibaba Baichuan AlibcTaokeParams (service SDK, not served): lets the app's code run; the app passes three empty strings, nothing reads them here. */
package com.alibaba.baichuan.trade.biz.core.taoke;

public class AlibcTaokeParams {

    public AlibcTaokeParams(String first, String second, String third) {
    }
}
