package com.fenmetra.douzhuan.webview.jsbridge;

import android.webkit.WebView;

import com.qmuiteam.qmui.widget.webview.QMUIWebViewClient;

/**
 * Client of a BridgeWebView: takes the page's bridge messages out of the URL loads and injects the
 * bridge script when a page finishes. QMUIWebView only accepts a QMUIWebViewClient, so the two flags
 * are QMUIWebViewClient's: needDispatchSafeAreaInset and disableVideoFullscreenBtnAlways.
 */
public class BridgeWebViewClient extends QMUIWebViewClient {

    private final BridgeWebView webView;

    public BridgeWebViewClient(BridgeWebView webView, boolean needDispatchSafeAreaInset,
                               boolean disableVideoFullscreenBtnAlways) {
        super(needDispatchSafeAreaInset, disableVideoFullscreenBtnAlways);
        this.webView = webView;
    }

    /**
     * WebViewClient's request variant ends here too, so one check covers both.
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (webView.handleBridgeUrl(url)) {
            return true;
        }
        return super.shouldOverrideUrlLoading(view, url);
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        webView.injectBridge();
    }
}
