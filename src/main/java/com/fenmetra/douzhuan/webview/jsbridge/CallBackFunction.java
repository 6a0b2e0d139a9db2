/*
 * Receives a string reply, the way a handler answers a message.
 */
package com.fenmetra.douzhuan.webview.jsbridge;

public interface CallBackFunction {
    void onCallBack(String data);
}
