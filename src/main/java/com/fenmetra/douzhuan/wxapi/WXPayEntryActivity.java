package com.fenmetra.douzhuan.wxapi;

/**
 * 微信 SDK 按约定回调的支付结果页：与 WXEntryActivity 相同，结果交给 App 分发后关闭
 */
public class WXPayEntryActivity extends WXEntryActivity {
}
