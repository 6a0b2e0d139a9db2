/*
 * Sends a string, optionally with a callback that receives the reply.
 */
package com.fenmetra.douzhuan.webview.jsbridge;

public interface WebViewJavascriptBridge {
    void send(String data);

    void send(String data, CallBackFunction responseCallback);
}
