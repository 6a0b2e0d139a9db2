/*
 * Handles one message's data and answers through the given callback.
 */
package com.fenmetra.douzhuan.webview.jsbridge;

public interface BridgeHandler {

    void handler(String data, CallBackFunction function);
}
