package com.fenmetra.douzhuan.discover;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alipay.sdk.app.PayTask;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.VipPriceInfo;
import com.fenmetra.douzhuan.page.main.MainActivity;
import com.fenmetra.douzhuan.page.vip.PayActivity;
import com.fenmetra.douzhuan.page.webview.WebViewActivity;
import com.fenmetra.douzhuan.utils.UserUtils;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.Map;

import stubserver.AppStart;
import stubserver.Screens;

/** Steps the discover tests share: the main screen's tabs, the pay screen, the web pages' bridge and redirects. */
final class Steps {

    private Steps() {
    }

    static Intent intent(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen);
    }

    /** Logs in; the screens the login (and a binding) start on their own are not followed. */
    static void signIn(String phone) throws Exception {
        AppStart.signIn(phone);
        drain();
    }

    static void drain() {
        while (shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity() != null) {
            Screens.idle();
        }
    }

    /** The main screen with the given tab tapped. */
    static Activity tab(int index) throws Exception {
        Activity main = Screens.start(intent(MainActivity.class));
        Screens.tap(((ViewGroup) main.findViewById(R.id.ll_main_tabs)).getChildAt(index));
        return main;
    }

    static String toast() {
        return String.valueOf(ShadowToast.getTextOfLatestToast());
    }

    static void awaitToast(String text) {
        Screens.await(() -> text.equals(toast()));
    }

    /** Chooses Alipay on the pay screen and pays, Alipay answering paid or not. */
    static void payByAli(Activity pay, boolean paid) {
        PayTask.setPaidForTest(paid);
        try {
            Screens.tap(pay.findViewById(R.id.rb_pay_ali));
            Screens.tap(pay.findViewById(R.id.bt_pay));
            Screens.await(paid ? pay::isFinishing : () -> "支付失败，您取消了支付".equals(toast()));
        } finally {
            PayTask.setPaidForTest(false);
        }
    }

    /** Buys the common VIP (type 0, level 1) with Alipay, as the VIP page's buy button leads to. */
    static void becomeVip() throws Exception {
        VipPriceInfo price = new VipPriceInfo();
        price.setVipType(0);
        price.setVipLevel("1");
        payByAli(Screens.start(intent(PayActivity.class).putExtra("obj", price)), true);
        Screens.await(UserUtils::isVip);
    }

    /** Binds a Douyin account by the scan authorization page, whose H5 redirects with Douyin's code. */
    static void bindDouyin(String code) throws Exception {
        redirect(intent(WebViewActivity.class).putExtra("url", "oauth/login/douyin").putExtra("UserAgent", "IE"),
                "http://test.service.example/douzhuanH5/getDyCode?state=1&code=" + code);
        awaitToast("授权成功");
        drain();
    }

    /** Opens a web page and lets it redirect to url, as the H5 does; returns the page. */
    static Activity redirect(Intent page, String url) throws Exception {
        Activity activity = Screens.start(page);
        WebView web = web(activity.getWindow().getDecorView());
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, new WebResourceRequest() {
            public Uri getUrl() { return Uri.parse(url); }
            public boolean isForMainFrame() { return true; }
            public boolean isRedirect() { return true; }
            public boolean hasGesture() { return false; }
            public String getMethod() { return "GET"; }
            public Map<String, String> getRequestHeaders() { return null; }
        });
        return activity;
    }

    /** The page calls a native handler through the JS bridge; returns the native side's answer to the page (null when none yet). */
    static String bridge(View root, String handler, String data) {
        WebView web = web(root);
        JSONObject message = new JSONObject().fluentPut("handlerName", handler).fluentPut("data", data)
                .fluentPut("callbackId", "js_cb_1");
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, "douzhuanbridge://message/" + Uri.encode(message.toJSONString()));
        Screens.idle();
        String js = shadowOf(web).getLastEvaluatedJavascript();
        return js == null ? null : JSON.parseObject(js.substring(js.indexOf('(') + 1, js.lastIndexOf(')'))).getString("responseData");
    }

    static WebView web(View view) {
        if (view instanceof WebView) {
            return (WebView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                WebView found = web(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the list row that shows text, once the list shows it. */
    static void tapRow(Activity activity, String text) {
        Screens.await(() -> text(activity.getWindow().getDecorView(), text) != null);
        View row = text(activity.getWindow().getDecorView(), text);
        while (!(row.getParent() instanceof RecyclerView)) {
            row = (View) row.getParent();
        }
        Screens.tap(row);
    }

    /** The visible text view showing text. */
    static View text(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = text(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
