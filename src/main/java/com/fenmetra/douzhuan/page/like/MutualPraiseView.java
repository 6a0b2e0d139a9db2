/*
 * Hosts a JavaScript-bridge WebView inside a QMUI container and exposes native actions to the
 * page. onCreated configures the WebView, routes file-chooser requests through the controller's
 * activity result and hands payment-app links to the system. It registers the named bridge
 * handlers before attaching the WebView to the container. The controller supplies the URL through
 * loadUrl and feeds picked files back through onReceiveValue, which answers the single callback
 * stored when the chooser opened. Handlers either reply with JSON through the bridge callback or
 * call the controller's navigation methods.
 */
package com.fenmetra.douzhuan.page.like;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.VipPriceInfo;
import com.fenmetra.douzhuan.page.login.LoginActivity;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.fenmetra.douzhuan.webview.jsbridge.BridgeHandler;
import com.fenmetra.douzhuan.webview.jsbridge.BridgeWebView;
import com.fenmetra.douzhuan.webview.jsbridge.BridgeWebViewClient;
import com.fenmetra.douzhuan.webview.jsbridge.CallBackFunction;
import com.qmuiteam.qmui.util.QMUINotchHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.HashMap;

import timber.log.Timber;

public class MutualPraiseView extends BaseView<MutualPraiseActivity> {
    @BindView(R.id.webview_container)
    QMUIWebViewContainer webViewContainer;


    private BridgeWebView mWebView;

    /**
     * Request code passed to startActivityForResult and compared by the controller in
     * onActivityResult, so both sides read this one field.
     */
    int FILE_CHOOSER_RESULT_CODE = 8769;
    /**
     * Pending chooser callback: set when the page opens a chooser and cleared once it has been
     * answered.
     */
    private ValueCallback<Uri[]> filePathCallback;


    @Override
    public void onCreated() {

        Context context = webViewContainer.getContext();
        // Created in code, then fully configured and given its bridge handlers before it is added
        // to the container at the end of this method.
        mWebView = new BridgeWebView(webViewContainer.getContext());

        WebSettings settings = mWebView.getSettings();
        settings.setAppCachePath(context.getFilesDir().getAbsolutePath() + "app_web_cache");
        settings.setAppCacheEnabled(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setSupportZoom(false);
        settings.setGeolocationEnabled(true);

        settings.setDomStorageEnabled(false);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);

        // Mixed-content mode exists only from Lollipop onward, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true commits to answering this callback later, which onReceiveValue
                // does after the picker returns; only images are offered.
                MutualPraiseView.this.filePathCallback = filePathCallback;
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
                intent.addCategory(Intent.CATEGORY_OPENABLE);
                intent.setType("image/*");
                mController.startActivityForResult(Intent.createChooser(intent, "Image Chooser"), FILE_CHOOSER_RESULT_CODE);
                return true;
            }
        });

        mWebView.requestFocus(View.FOCUS_DOWN);
        // The back key steps back through page history while there is any; otherwise returning
        // false lets the activity handle the key.
        mWebView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
            }
            return false;
        });

        mWebView.setWebViewClient(new BridgeWebViewClient(mWebView, false, true) {

            @Override
            public void onPageFinished(WebView webView, String s) {
                super.onPageFinished(webView, s);
                // Ends the loading indicator that the controller shows before it fetches the URL.
                hideLoding();
            }

            // Request-based overload; the String overload below handles the same links.
            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, WebResourceRequest request) {
                // Links starting with weixin or alipays go to an external app instead of being
                // loaded. A failed launch, such as when no app handles the link, is only logged,
                // and true is still returned so the WebView never loads it.
                if (request != null && request.getUrl() != null && (request.getUrl().toString().startsWith("weixin") || request.getUrl().toString().startsWith("alipays"))) {
                    try {
                        Uri uri = request.getUrl();
                        mController.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(webView, request);
            }

            // Same handling for the String overload; an empty URL goes straight to the bridge
            // client.
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                if (TextUtils.isEmpty(url)) {
                    return super.shouldOverrideUrlLoading(view, url);
                }
                if (url.startsWith("weixin") || url.startsWith("alipays")) {
                    try {
                        Uri uri = Uri.parse(url);
                        mController.startActivity(new Intent(Intent.ACTION_VIEW, uri));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    return true;
                }
                return super.shouldOverrideUrlLoading(view, url);
            }
        });

        initEvent();
        webViewContainer.addWebView(mWebView, false);
    }

    /**
     * Top inset for the page's layout: the safe inset top on a notched screen, otherwise the plain
     * status bar height, both taken from QMUI helpers.
     */
    public int FnKStatusBarH() {
        if (!QMUINotchHelper.hasNotch(mController)) {
            return QMUIStatusBarHelper.getStatusbarHeight(mController);
        }

        return QMUINotchHelper.getSafeInsetTop(mController);
    }

    private void initEvent() {

        mWebView.registerHandler("FnKStatusBarH", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // If the inset is 72, the reply is {"height":72}.
                int statusBarH = FnKStatusBarH();
                HashMap<String, Object> map = new HashMap<>(1);
                map.put("height", statusBarH);
                data = JSON.toJSONString(map);
                function.onCallBack(data);
                Timber.e("FnKStatusBarH %s", data);
            }
        });

        mWebView.registerHandler("setStatusBarDarkMode", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Only the exact mode value Dark takes the first branch; any other value, or no
                // mode key at all, takes the second. No reply is sent.
                JSONObject jsonObject = JSON.parseObject(data);
                if ("Dark".equals(jsonObject.getString("mode"))) {
                    QMUIStatusBarHelper.setStatusBarLightMode(mController);
                } else {
                    QMUIStatusBarHelper.setStatusBarDarkMode(mController);
                }
                Timber.e("setStatusBarDarkMode %s", data);
            }
        });


        mWebView.registerHandler("FnGetUserInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Replies with the whole stored user object serialized to JSON.
                data = JSON.toJSONString(UserUtils.getUserBean());
                function.onCallBack(data);
                Timber.e("FnGetUserInfo %s", data);
            }
        });

        mWebView.registerHandler("fnTurnService", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                mController.goToWxServices();
                Timber.e("fnTurnService");
            }
        });

        mWebView.registerHandler("fnTurnBuyVip", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                Timber.e("fnTurnBuyVip%s", data);
                // The page's JSON is parsed into the price object passed to the payment screen.
                // Without a login, the user is sent to the login screen and the price is dropped.
                VipPriceInfo vipPriceInfo = JSON.parseObject(data, VipPriceInfo.class);
                if (UserUtils.isLogin()) {
                    mController.goToPlayVip(vipPriceInfo);
                } else {
                    mController.startActivity(new Intent(mController, LoginActivity.class));
                }
                Timber.e("fnTurnBuyVip%s", data);
            }
        });

        // Behaves the same as fnTurnBuyVip under a second name.
        mWebView.registerHandler("fnTurnBuyVip1", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {

                Timber.e("fnTurnBuyVip%s", data);
                VipPriceInfo vipPriceInfo = JSON.parseObject(data, VipPriceInfo.class);
                if (UserUtils.isLogin()) {
                    mController.goToPlayVip(vipPriceInfo);
                } else {
                    mController.startActivity(new Intent(mController, LoginActivity.class));
                }
                Timber.e("fnTurnBuyVip%s", data);
            }
        });


        // These two handlers ignore the data and send no reply.
        mWebView.registerHandler("fnTurnUserAgreement", (data, function) -> mController.fnTurnUserAgreement());


        mWebView.registerHandler("FnCloseWebView", (data, function) -> mController.finish());

    }

    public void loadUrl(String url) {
        // The URL carries the login signature, so it is not logged
        mWebView.loadUrl(url);
    }

    /**
     * Hands the picked file to the stored callback as a one-element array, or null when nothing
     * was picked, then clears it so each chooser is answered once. With no pending callback it
     * does nothing.
     */
    public void onReceiveValue(Uri uri) {
        if (filePathCallback != null) {
            filePathCallback.onReceiveValue(uri != null ? new Uri[]{uri} : null);
            filePathCallback = null;
        }
    }


    @Override
    public int setContentLayout() {
        return R.layout.activity_mutualpraose_layout;
    }
}
