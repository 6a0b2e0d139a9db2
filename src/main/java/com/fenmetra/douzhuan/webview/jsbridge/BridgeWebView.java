package com.fenmetra.douzhuan.webview.jsbridge;

import android.content.Context;
import android.net.Uri;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.qmuiteam.qmui.widget.webview.QMUIWebView;

import java.util.HashMap;
import java.util.Map;

import timber.log.Timber;

/**
 * Web view that lets page JS and Java call each other's handlers by name.
 * <p>
 * QMUIWebView turns addJavascriptInterface into a no-op, so the page posts its messages as
 * {@link #MESSAGE_URL} + URL-encoded JSON through a hidden iframe, which BridgeWebViewClient catches
 * in shouldOverrideUrlLoading. Java answers and sends through evaluateJavascript. A message is
 * {handlerName, data, callbackId} for a call and {responseId, responseData} for a reply.
 */
public class BridgeWebView extends QMUIWebView implements WebViewJavascriptBridge {

    static final String MESSAGE_URL = "douzhuanbridge://message/";

    /**
     * Injected on every page load; defines window.WebViewJavascriptBridge with callHandler, send,
     * registerHandler and init, then fires the WebViewJavascriptBridgeReady event on document.
     */
    private static final String BRIDGE_JS = "(function(){"
            + "if(window.WebViewJavascriptBridge){return;}"
            + "var handlers={},callbacks={},uid=0,defaultHandler=null;"
            + "function str(d){return d===undefined||d===null||typeof d==='string'?d:JSON.stringify(d);}"
            + "function post(m){var f=document.createElement('iframe');f.style.display='none';"
            + "f.src='" + MESSAGE_URL + "'+encodeURIComponent(JSON.stringify(m));"
            + "document.documentElement.appendChild(f);setTimeout(function(){f.parentNode.removeChild(f);},0);}"
            + "function call(name,data,cb){var m={handlerName:name,data:str(data)};"
            + "if(cb){m.callbackId='js_cb_'+(++uid);callbacks[m.callbackId]=cb;}post(m);}"
            + "window.WebViewJavascriptBridge={"
            + "callHandler:call,"
            + "send:function(data,cb){call(null,data,cb);},"
            + "registerHandler:function(name,h){handlers[name]=h;},"
            + "init:function(h){defaultHandler=h;},"
            + "_handleMessageFromNative:function(m){"
            + "if(m.responseId){var c=callbacks[m.responseId];delete callbacks[m.responseId];if(c){c(m.responseData);}return;}"
            + "var h=(m.handlerName&&handlers[m.handlerName])||defaultHandler;if(!h){return;}"
            + "h(m.data,function(r){if(m.callbackId){post({responseId:m.callbackId,responseData:str(r)});}});}};"
            + "var e=document.createEvent('Events');e.initEvent('WebViewJavascriptBridgeReady');"
            + "document.dispatchEvent(e);"
            + "})();";

    private final Map<String, BridgeHandler> messageHandlers = new HashMap<>();
    private final Map<String, CallBackFunction> responseCallbacks = new HashMap<>();
    private final BridgeHandler defaultHandler = new DefaultHandler();
    private long uniqueId = 0;

    public BridgeWebView(Context context) {
        super(context);
        getSettings().setJavaScriptEnabled(true);
        // Pages that set no client of their own still get the bridge injected.
        setWebViewClient(new BridgeWebViewClient(this, false, true));
    }

    /**
     * Makes handler callable from the page as WebViewJavascriptBridge.callHandler(name, data, cb).
     */
    public void registerHandler(String handlerName, BridgeHandler handler) {
        messageHandlers.put(handlerName, handler);
    }

    @Override
    public void send(String data) {
        send(data, null);
    }

    /**
     * Hands data to the page's init handler; responseCallback receives what the page answers.
     */
    @Override
    public void send(String data, CallBackFunction responseCallback) {
        JSONObject message = new JSONObject();
        message.put("data", data);
        if (responseCallback != null) {
            String callbackId = "java_cb_" + (++uniqueId);
            responseCallbacks.put(callbackId, responseCallback);
            message.put("callbackId", callbackId);
        }
        dispatchMessage(message);
    }

    void injectBridge() {
        evaluateJavascript(BRIDGE_JS, null);
    }

    /**
     * Handles one message posted by the page; returns false when url is not a bridge message.
     */
    boolean handleBridgeUrl(String url) {
        if (url == null || !url.startsWith(MESSAGE_URL)) {
            return false;
        }
        JSONObject message = JSON.parseObject(Uri.decode(url.substring(MESSAGE_URL.length())));
        String responseId = message.getString("responseId");
        if (responseId != null) {
            CallBackFunction callback = responseCallbacks.remove(responseId);
            if (callback != null) {
                callback.onCallBack(message.getString("responseData"));
            }
            return true;
        }
        String handlerName = message.getString("handlerName");
        final String callbackId = message.getString("callbackId");
        BridgeHandler handler = handlerName == null ? null : messageHandlers.get(handlerName);
        if (handler == null) {
            Timber.e("no handler for %s", handlerName);
            handler = defaultHandler;
        }
        // Handlers always get a function; without a callback id the page wants no answer.
        handler.handler(message.getString("data"), data -> {
            if (callbackId != null) {
                JSONObject response = new JSONObject();
                response.put("responseId", callbackId);
                response.put("responseData", data);
                dispatchMessage(response);
            }
        });
        return true;
    }

    private void dispatchMessage(JSONObject message) {
        evaluateJavascript("window.WebViewJavascriptBridge&&WebViewJavascriptBridge._handleMessageFromNative("
                + message.toJSONString() + ");", null);
    }
}
