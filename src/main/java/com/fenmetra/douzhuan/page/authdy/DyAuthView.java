package com.fenmetra.douzhuan.page.authdy;

import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

/**
 * 抖音创作者平台登录页
 */
public class DyAuthView extends BaseView<DyAuthActivity> {

    @BindView(R.id.dy_auth_top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.wv_dy_auth)
    WebView webView;

    @Override
    public int setContentLayout() {
        return R.layout.activity_dy_auth;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        topBar.setTitle("抖音授权");
        WebSettings webSettings = webView.getSettings();
        webSettings.setJavaScriptEnabled(true);
        webSettings.setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                mController.checkLogin();
            }
        });
    }

    public void loadUrl(String url) {
        webView.loadUrl(url);
    }
}
