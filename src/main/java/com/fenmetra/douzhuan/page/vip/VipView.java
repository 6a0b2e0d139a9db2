/*
 * Builds the bridge-enabled web view that shows the VIP page and exposes native functions to its
 * script through named handlers, each delegating to the controller. Page script can ask for the
 * status-bar height, user info and prices. It can also switch the status-bar style and trigger
 * purchase, service, agreement and close actions. Loading follows a precedence: first a URL parked
 * in the controller, then pendingUrl, then the default page when nothing is loaded yet. pendingUrl
 * also covers URLs that arrive before initView has created the web view.
 */
package com.fenmetra.douzhuan.page.vip;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.VipPriceInfo;
import com.fenmetra.douzhuan.network.Api;
import com.fenmetra.douzhuan.page.login.LoginActivity;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.fenmetra.douzhuan.webview.jsbridge.BridgeHandler;
import com.fenmetra.douzhuan.webview.jsbridge.BridgeWebView;
import com.fenmetra.douzhuan.webview.jsbridge.CallBackFunction;
import com.qmuiteam.qmui.util.QMUINotchHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;
import com.yzk.lightweightmvc.base.BaseFragmentView;

import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class VipView extends BaseFragmentView<VipFragment> {

    @BindView(R.id.webview_container)
    QMUIWebViewContainer webViewContainer;

    private BridgeWebView mWebView;

    private String pendingUrl;

    @Override
    protected View setContentLayout(LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflater.inflate(R.layout.fragment_vip_layout, parent, false);
    }

    @Override
    protected void initView() {
        Timber.e("initView");
        Context context = webViewContainer.getContext();

        mWebView = new BridgeWebView(webViewContainer.getContext());
        WebSettings webSettings = mWebView.getSettings();
        String cacheDirPath = context.getFilesDir().getAbsolutePath() + "app_web_cache";

        // Database, geolocation and app-cache storage all point into app-private directories.
        webSettings.setDatabaseEnabled(true);
        String databasePath = context.getDir("database", Context.MODE_PRIVATE).getPath();
        webSettings.setDatabasePath(databasePath);
        webSettings.setGeolocationDatabasePath(databasePath);
        webSettings.setAppCachePath(cacheDirPath);
        webSettings.setAppCacheEnabled(true);
        webSettings.setAllowFileAccess(true);
        webSettings.setAllowContentAccess(true);
        webSettings.setSupportZoom(false);
        webSettings.setGeolocationEnabled(true);
        webSettings.setDomStorageEnabled(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Compatibility mode lets an HTTPS page load some HTTP content; the setting exists
            // only from Lollipop on, hence the guard.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.setWebChromeClient(new WebChromeClient());
        mWebView.requestFocus(View.FOCUS_DOWN);
        // Back presses walk the page's own history first; at the first page, returning false lets
        // the activity handle back as usual.
        mWebView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK && mWebView.canGoBack()) {
                    mWebView.goBack();
                    return true;
                }
            }
            return false;
        });
        webViewContainer.addWebView(mWebView, false);
        registerNativeFunc(mWebView);
    }

    private void registerNativeFunc(BridgeWebView webView) {
        webView.registerHandler("FnKStatusBarH", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Replies with JSON of the form {"height":N}, where N is the notch safe inset or
                // the plain status-bar height, and 0 without an activity.
                int statusBarH = FnKStatusBarH();
                HashMap<String, Integer> dataMap = new HashMap<>(1);
                dataMap.put("height", statusBarH);
                String jsonGson = JSON.toJSONString(dataMap);
                function.onCallBack(jsonGson);
                Timber.e("FnKStatusBarH " + jsonGson);
            }
        });
        webView.registerHandler("setStatusBarDarkMode", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // While the fragment is paused, the page cannot change the status bar;
                // onFragmentResume and onFragmentPause set it instead.
                if (!mController.isFragmentResume) {
                    return;
                }
                JSONObject jsonObject = JSON.parseObject(data);
                String mode = jsonObject.getString("mode");
                // Any mode other than "Dark", including a missing one, selects the dark-mode
                // helper; no reply is sent.
                if ("Dark".equals(mode)) {
                    /* on纯白下导航栏图标颜色变为黑色 off白色*/
                    QMUIStatusBarHelper.setStatusBarLightMode(mController.getActivity());
                } else {
                    QMUIStatusBarHelper.setStatusBarDarkMode(mController.getActivity());
                }
                Timber.e("setStatusBarDarkMode " + data);
            }
        });
        webView.registerHandler("FnGetUserInfo", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The current user is read at call time, so a page reloaded after login sees the
                // new user; a null user serializes as "null".
                String json = JSON.toJSONString(UserUtils.getUserBean());
                function.onCallBack(json);
                Timber.e("FnGetUserInfo " + json);
            }
        });
        webView.registerHandler("fnGetVipPrice", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // Always the type 0 price, or "null" before prices arrive.
                VipPriceInfo priceInfo = mController.getPriceData(0);
                String json = JSON.toJSONString(priceInfo);
                function.onCallBack(json);
                Timber.e("fnGetVipPrice " + json);
            }
        });
        webView.registerHandler("fnGetVipPrices", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                // The whole list as a JSON array, or "null" while the list is not loaded.
                List<VipPriceInfo> vipPriceInfos = mController.getPriceDatas();
                String json = JSON.toJSONString(vipPriceInfos);
                function.onCallBack(json);
                Timber.e("fnGetVipPrices " + json);
            }
        });

        webView.registerHandler("fnTurnService", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                mController.goToWxServices();
                Timber.e("fnTurnService");
            }
        });
        webView.registerHandler("fnTurnBuyVip", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Timber.e("fnTurnBuyVip" + data);
                // data is expected as VipPriceInfo JSON with a numeric vip type; anything else
                // yields null, and goToPlayVip then falls back to type 0.
                VipPriceInfo vipPriceInfo = resolvePriceInfo(data);
                if (UserUtils.isLogin()) {
                    mController.goToPlayVip(vipPriceInfo);
                } else {
                    // Without login, the user is sent to LoginActivity instead; neither purchase
                    // handler calls back to the page.
                    mController.startActivity(new Intent(mController.getActivity(), LoginActivity.class));
                }
                Timber.e("fnTurnBuyVip" + data);
            }
        });
        webView.registerHandler("fnTurnBuyVip1", new BridgeHandler() {
            @Override
            public void handler(String data, CallBackFunction function) {
                Timber.e("fnTurnBuyVip" + data);
                // Same steps as fnTurnBuyVip, under a second name the page can call.
                VipPriceInfo vipPriceInfo = resolvePriceInfo(data);
                if (UserUtils.isLogin()) {
                    mController.goToPlayVip(vipPriceInfo);
                } else {
                    mController.startActivity(new Intent(mController.getActivity(), LoginActivity.class));
                }
                Timber.e("fnTurnBuyVip" + data);
            }
        });
        webView.registerHandler("fnTurnUserAgreement", (data, function) -> mController.fnTurnUserAgreement());
        // Finishes the whole hosting activity, not just this page.
        webView.registerHandler("FnCloseWebView", (data, function) -> mController.getActivity().finish());
    }

    private VipPriceInfo resolvePriceInfo(String data) {
        VipPriceInfo requested = JSON.parseObject(data, VipPriceInfo.class);
        if (requested == null) {
            return null;
        }
        // A missing type (null) fails the Number test and returns null; a parsed type of 2 looks
        // up the type 2 price.
        Object type = requested.getVipType();
        if (!(type instanceof Number)) {
            return null;
        }
        return mController.getPriceData(((Number) type).intValue());
    }

    public int FnKStatusBarH() {
        FragmentActivity activity = mController.getActivity();
        if (activity == null) {
            return 0;
        }
        // On notched screens, the safe top inset replaces the status-bar height, so the reported
        // height covers the cutout area.
        if (QMUINotchHelper.hasNotch(activity)) {
            return QMUINotchHelper.getSafeInsetTop(mController.getActivity());
        } else {
            return QMUIStatusBarHelper.getStatusbarHeight(activity);
        }
    }

    public void notifyPageLoadDataDone() {
        Timber.e("notifyPageLoadDataDone");
        // A URL set by setGroupVip before the view existed is moved into pendingUrl and cleared in
        // the controller, so it loads only once.
        if (!TextUtils.isEmpty(mController.url)) {
            pendingUrl = mController.getUrl();
            mController.setUrl(null);
            Timber.e("notifyPageLoadDataDone2 " + pendingUrl);
        }
        if (!TextUtils.isEmpty(pendingUrl)) {
            mWebView.loadUrl(pendingUrl);
            Timber.e("notifyPageLoadDataDone1 " + pendingUrl);
            pendingUrl = null;
        } else {
            // 设置默认页
            if (TextUtils.isEmpty(mWebView.getUrl())) {
                String defaultH5Url = Api.API_H5_ROOT + "/vipCenter1_1";
                Timber.e("notifyPageLoadDataDone3 " + Api.API_H5_ROOT + "/vipCenter1_1");
                mWebView.loadUrl(defaultH5Url);
            }
        }
    }

    /**
     * On login or logout: a page already loaded is loaded again, so that it reads the new user.
     */
    public void loadUrl() {
        // With nothing loaded yet, the first-load rules apply; otherwise the current page reloads
        // in place.
        if (TextUtils.isEmpty(mWebView.getUrl())) {
            notifyPageLoadDataDone();
        } else {
            mWebView.reload();
        }
    }

    public void loadUrl(String url) {
        Timber.e("load " + url);
        // Before initView, the URL waits in pendingUrl for notifyPageLoadDataDone.
        if (mWebView != null) {
            mWebView.loadUrl(url);
            pendingUrl = null;
        } else {
            pendingUrl = url;
        }
        // Either way, the controller's parked URL is dropped, so notifyPageLoadDataDone cannot
        // load it over this one.
        mController.setUrl(null);
    }
}
