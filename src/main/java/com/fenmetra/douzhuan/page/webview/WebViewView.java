/*
 * Shows an H5 page in a bridge WebView inside a QMUI container, with a top bar whose title follows
 * the page title. onCreated first builds and configures the WebView and registers the JavaScript
 * bridge handlers, then loads the URL from the launching Intent. The page reaches native code in
 * two ways: named bridge handlers, and navigation to getTbCode/getDyCode paths, which is
 * intercepted. Both forward to the activity in mController, which also supplies price, invite and
 * share data. getWebViewBitmap and shareLongBitmap capture the whole page and build a share poster
 * with a QR code below it.
 */
package com.fenmetra.douzhuan.page.webview;

import android.content.Intent;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.net.Uri;
import android.os.Build;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceRequest;
import android.webkit.WebSettings;
import android.webkit.WebView;

import butterknife.BindView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.app.App;
import com.fenmetra.douzhuan.constant.Constants;
import com.fenmetra.douzhuan.entity.InvitedBean;
import com.fenmetra.douzhuan.entity.UserDetailBean;
import com.fenmetra.douzhuan.entity.VipPriceInfo;
import com.fenmetra.douzhuan.network.Api;
import com.fenmetra.douzhuan.page.login.LoginActivity;
import com.fenmetra.douzhuan.page.main.mine.activitydialog.share.ShareDialog;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.SignUtil;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.fenmetra.douzhuan.webview.jsbridge.BridgeWebView;
import com.fenmetra.douzhuan.webview.jsbridge.BridgeWebViewClient;
import com.qmuiteam.qmui.util.QMUINotchHelper;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;
import com.yzk.lightweightmvc.base.BaseView;

import java.io.IOException;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;

import timber.log.Timber;

public class WebViewView extends BaseView<WebViewActivity> {
    @BindView(R.id.webview_container)
    QMUIWebViewContainer webViewContainer;
    @BindView(R.id.qtb_about)
    QMUITopBarLayout qtb_about;
    /**
     * Created in code in initView, not bound from the layout, so every handler, capture method and
     * loadUrl depends on initView having run first.
     */
    private BridgeWebView mWebView;

    @Override
    public void onCreated() {
        // Order matters: loadUrl calls mWebView.loadUrl, so the view must already exist and its
        // bridge handlers must be registered before the page starts running.
        initView();
        loadUrl();
    }

    protected void initView() {


        // Lets draw() render the whole document rather than only the visible part, which
        // getWebViewBitmap needs. Android requires this call before any WebView is created in the
        // process, so it comes before the constructor below.
        WebView.enableSlowWholeDocumentDraw();
        mWebView = new BridgeWebView(webViewContainer.getContext());
        final WebSettings settings = mWebView.getSettings();
        // Files-dir path plus a suffix. The app cache is switched off on the next line, so this
        // path only matters if that flag changes.
        settings.setAppCachePath(mController.getFilesDir().getAbsolutePath() + "app_web_cache");
        settings.setAppCacheEnabled(false);
        settings.setAllowFileAccess(true);// 允许访问文件
        settings.setAllowContentAccess(true);
        settings.setSupportZoom(false);  // 不支持缩放
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(false);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        // The top bar takes each non-empty title the page reports. This replaces the title that
        // loadUrl set from the "url_title" extra.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onReceivedTitle(WebView view, String title) {
                if (!TextUtils.isEmpty(title) && qtb_about != null) {
                    qtb_about.setTitle(title);
                }
            }
        });
        mWebView.requestFocus(View.FOCUS_DOWN);
        // The back key walks the page history first. Only when there is no history does it return
        // false, so the activity handles it, normally by closing.
        mWebView.setOnKeyListener((v, keyCode, event) -> {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    if (mWebView.canGoBack()) {
                        mWebView.goBack();
                        return true;
                    }
                }
            }
            return false;
        });
        mWebView.setWebViewClient(new BridgeWebViewClient(mWebView, false, true) {
            /**
             * 设置是否拦截跳转url
             *
             * @param view
             * @param request
             * @return true 拦截     false 不拦截
             */
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {

                Uri uri = request.getUrl();

                Timber.e(uri.toString());
                if (uri != null) {
                    String path = uri.getPath();
                    // Loads whose path contains this segment never reach the network. Their "code"
                    // and "more" query values go to TaoBaoScan, and returning true cancels the
                    // navigation. The FnGetTbCode bridge handler is a second route to the same
                    // call.
                    if (path != null && path.contains("douzhuanH5/getTbCode")) {
                        String  code = uri.getQueryParameter("code");
                        String  more = uri.getQueryParameter("more");
                        mController.TaoBaoScan(code,more);
                        return true;
                    }

                    // Same scheme for the Douyin path: "code" and "state" go to douyinScan. Every
                    // other URL is left to BridgeWebViewClient.
                    if (path != null && path.contains("douzhuanH5/getDyCode")) {
                        String  code = uri.getQueryParameter("code");
                        String  state = uri.getQueryParameter("state");
                        mController.douyinScan(code,state);
                        return true;
                    }

                }

                return super.shouldOverrideUrlLoading(view, request);
            }
        });
        Timber.e(settings.getUserAgentString());
        Intent intent = mController.getIntent();
        // A caller-supplied user agent replaces the default one. All cookies held by the app-wide
        // CookieManager are then cleared, so the page starts without any session.
        if (intent.hasExtra("UserAgent")) {
            settings.setUserAgentString(intent.getStringExtra("UserAgent"));

            CookieManager.getInstance().removeAllCookie();
            CookieManager.getInstance().removeSessionCookie();
            CookieManager.getInstance().removeExpiredCookie();

        }
        Timber.e(settings.getUserAgentString());

        // The view only appears on screen once it is attached here.
        webViewContainer.addWebView(mWebView, false);

        registerNativeFunc(mWebView);
    }


    /**
     * Returns a height in pixels. Without a notch this is the status bar height; on notched
     * screens it is the top safe inset, which can be taller.
     */
    public int FnKStatusBarH() {
        if (!QMUINotchHelper.hasNotch(mController)) {
            //没有刘海屏
            return QMUIStatusBarHelper.getStatusbarHeight(mController);
        } else {
            return QMUINotchHelper.getSafeInsetTop(mController);
        }
    }

    private void registerNativeFunc(BridgeWebView mWebView) {
        //获取状态栏高度 px
        mWebView.registerHandler("FnKStatusBarH", (data, function) -> {
            int px = FnKStatusBarH();
            HashMap<String, Object> statusBar = new HashMap<>(1);
            statusBar.put("height", px);
            String jsonString = JSON.toJSONString(statusBar);
            function.onCallBack(jsonString);
            Timber.e("FnKStatusBarH " + jsonString);
        });

        mWebView.registerHandler("setStatusBarDarkMode", (data, function) -> {
            JSONObject jsonObject = JSON.parseObject(data);
            String mode = jsonObject.getString("mode");
            // "Dark" selects QMUI's light status-bar mode, which draws dark icons. Any other
            // value, or a missing "mode", selects the dark mode with light icons. The handler
            // sends no callback.
            if ("Dark".equals(mode)) {
                QMUIStatusBarHelper.setStatusBarLightMode(mController);
            } else {
                QMUIStatusBarHelper.setStatusBarDarkMode(mController);
            }
            Timber.e("setStatusBarDarkMode " + data);
        });

        mWebView.registerHandler("FnGetUserInfo", (data, function) -> {
            // Serializes whatever UserUtils.getUserBean returns, so a logged-out user gets the
            // JSON form of that result rather than an error.
            String jsonString = JSON.toJSONString(UserUtils.getUserBean());
            function.onCallBack(jsonString);
            Timber.e("FnGetUserInfo");

        });

        mWebView.registerHandler("fnGetVipPrice", (data, function) -> {
            // Replies with the single VipPriceInfo that the controller returns for 0.
            // fnGetVipPrices below returns the full list.
            VipPriceInfo priceData = mController.getPriceData(0);
            String jsonString = JSON.toJSONString(priceData);
            function.onCallBack(jsonString);
            Timber.e("fnGetVipPrice " + jsonString);

        });

        mWebView.registerHandler("fnGetVipPrices", (data, function) -> {
            List<VipPriceInfo> priceDatas = mController.getPriceDatas();
            String jsonString = JSON.toJSONString(priceDatas);
            function.onCallBack(jsonString);
            Timber.e("fnGetVipPrices " + jsonString);

        });
        mWebView.registerHandler("fnTurnService", (data, function) -> {
            mController.goToWxServices();
            Timber.e("fnTurnService");
        });
        mWebView.registerHandler("fnTurnBuyVip", (data, function) -> {
            // The posted JSON is parsed into the plan to buy. A logged-in user goes to the
            // purchase flow; otherwise the login screen opens on top and the parsed plan is
            // dropped.
            VipPriceInfo buyBean = JSON.parseObject(data, VipPriceInfo.class);
            if (UserUtils.isLogin()) {
                mController.goToPlayVip(buyBean);
            } else {
                Intent intent = new Intent(mController, LoginActivity.class);
                mController.startActivity(intent);
            }
            Timber.e("fnTurnBuyVip " + data);
        });
        mWebView.registerHandler("FnCloseWebView", (data, function) -> {
            mController.finish();
        });
        mWebView.registerHandler("fnTurnUserAgreement", (data, function) -> {
            mController.fnTurnUserAgreement();
        });
        mWebView.registerHandler("FnGetDyCode", (data, function) -> {
            Timber.e("FnGetDyCode" + data);
            JSONObject jsonObject = JSON.parseObject(data);
            String code = jsonObject.getString("code");
            String state = jsonObject.getString("state");
            mController.douyinScan(code,state);

        });
        mWebView.registerHandler("FnShareApp", (data, function) -> {
            Timber.e("FnShareApp" + data);
            // When the user is not logged in, this page is closed before the login screen opens,
            // so the user does not come back to it after logging in.
            if (UserUtils.isLogin()) {
                mController.getShareConfig();
            }else {
                mController.finish();
                Intent intent = new Intent(mController, LoginActivity.class);
                mController.startActivity(intent);
                showErrorMessage("登录后进行邀请操作~");

            }
        });
        mWebView.registerHandler("FnGetShareList", (data, function) -> {
            Timber.e("FnGetShareList" + data);
            // Replies with the controller's invited-friend list as a JSON array.
            List<InvitedBean> invited = mController.getInvited();
            String jsonString = JSON.toJSONString(invited);
            function.onCallBack(jsonString);
        });
        mWebView.registerHandler("FnGetTbCode", (data, function) -> {
            Timber.e("FnGetTbCode" + data);
            JSONObject jsonObject = JSON.parseObject(data);
            String code = jsonObject.getString("code");
            String more = jsonObject.getString("more");
            mController.TaoBaoScan(code,more);

        });

        mWebView.registerHandler("FnFriendShare", (data, function) -> {
            // Starts from the bare share URL. For a logged-in user with user details, the JSON
            // holding os, version, userId and userKey is encrypted with SignUtil under
            // Constants.KEY, URL-encoded and appended. If any step throws, the bare URL is kept.
            String shareURL = Api.URL_REPORT_SHARE;
            if (UserUtils.isLogin()) {
                if (UserUtils.getUserBean() != null && UserUtils.getUserBean().getUser() != null) {
                    UserDetailBean userBean = UserUtils.getUserBean().getUser();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("os", 1);
                    jsonObject.put("version", String.valueOf(230));
                    jsonObject.put("userId", userBean.getUserId());
                    jsonObject.put("userKey", userBean.getUserKey());
                    try {
                        String str = SignUtil.encryptByPublicKey(jsonObject.toJSONString(), Constants.KEY);
                        String encode = URLEncoder.encode(str, "UTF-8");
 shareURL = Api.URL_REPORT_SHARE.concat(encode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            ShareDialog.shareURL("邀请好友","",shareURL);
        });
    }

    /**
     * Builds a poster that is page-width and 412 px taller than the page capture. It has the
     * capture at the top, then a QR background image, a 210×210 QR code and a caption. For
     * example, a 1080×5250 capture gives a 1080×5662 poster.
     */
    public Bitmap shareLongBitmap() {
        Bitmap bugBitmap = getWebViewBitmap();


        int width = bugBitmap.getWidth();
        int height = bugBitmap.getHeight() + 412;

        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(mController.getResources().getColor(R.color.color_fbfafa));
        // Fills the whole poster first so the strip below the capture has a solid background.
        canvas.drawRect(0, 0, width, height, paint);
        //贴bug图
        canvas.drawBitmap(bugBitmap, 0, 0, paint);
        canvas.save();
        canvas.restore();
        //贴二维码
        try {
            // Moves the origin to the QR background's top-left corner: horizontally width/2 − 119,
            // vertically 48 px below the capture. For width 1080 that is x = 421.
            canvas.translate(width / 2 - 119, bugBitmap.getHeight() + 48);
            AssetManager assets = App.getAppContext().getAssets();
            // If this asset cannot be opened, the IOException skips the QR code and caption, and
            // the poster keeps only the capture and the filled strip.
            Bitmap read = BitmapFactory.decodeStream(assets.open("share_code_bg.webp"));
            canvas.drawBitmap(read, 0, 0, paint);
            canvas.save();
            canvas.restore();
            int qrSize = 210;
            String shareURL = Api.URL_REPORT_SHARE;
            if (UserUtils.isLogin()) {
                if (UserUtils.getUserBean() != null && UserUtils.getUserBean().getUser() != null) {
                    UserDetailBean userBean = UserUtils.getUserBean().getUser();
                    JSONObject jsonObject = new JSONObject();
                    jsonObject.put("os", 1);
                    jsonObject.put("version", String.valueOf(230));
                    jsonObject.put("userId", userBean.getUserId());
                    jsonObject.put("userKey", userBean.getUserKey());
                    try {
                        String str = SignUtil.encryptByPublicKey(jsonObject.toJSONString(), Constants.KEY);
                        String encode = URLEncoder.encode(str, "UTF-8");
                        shareURL = Api.URL_REPORT_SHARE.concat(encode);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
            // The QR code sits 14 px inside the background's corner. The translations add up to
            // (width/2 − 105, captureHeight + 62).
            canvas.translate(14, 14);
            Bitmap qrImage = CommonUtils.createQRImage(mController, shareURL);
            Bitmap bitmap1 = Bitmap.createScaledBitmap(qrImage, qrSize, qrSize, true);
            canvas.drawBitmap(bitmap1, 0, 0, paint);
            canvas.save();
            canvas.restore();
            // Undoes both translations exactly, putting the origin back at (0,0) so the caption
            // can be placed in absolute terms.
            canvas.translate(-(width / 2 - 119 + 14), -(bugBitmap.getHeight() + 48 + 14));
            String str = "扫码识别 我也要鉴定";
//            计算：图片宽度/2 - 字符宽度/2
            TextPaint textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(32);
            textPaint.setColor(mController.getResources().getColor(R.color.color_2e2e2e));
            // Lays the caption out in a box 296 px wide with size-32 text, so getWidth() below
            // returns 296.
            StaticLayout staticLayout = new StaticLayout(str, textPaint, 296, Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
            // Centres the 296-px box: x = width/2 − 148, which is 392 for width 1080. y =
            // captureHeight + 318, below the QR area.
            canvas.translate(width / 2 - staticLayout.getWidth() / 2, bugBitmap.getHeight() + 48 + 238 + 32);
            staticLayout.draw(canvas);
            canvas.save();
        } catch (IOException e) {
            e.printStackTrace();
        }


        return bitmap;
    }

    /**
     * The width is the view's on-screen width. The height is the content height scaled and
     * rounded, so the bitmap covers the full scrollable page. For example, content height 2000 at
     * scale 2.625 gives 5250 + 0.5, which truncates to 5250.
     */
    public Bitmap getWebViewBitmap() {
        float f = mWebView.getScale();
        int realWidth = mWebView.getWidth();
        int realHeight = (int) (mWebView.getContentHeight() * f + 0.5);
        Bitmap bitmap = Bitmap.createBitmap(realWidth, realHeight,
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        mWebView.draw(canvas);
        return bitmap;
    }

    public void loadUrl() {
        Intent intent = mController.getIntent();
        String url = intent.getStringExtra("url");
        String url_title = intent.getStringExtra("url_title");

        Timber.e("loadUrl " + url_title);

        // The native top bar is shown with the "url_title" extra when the URL is empty, ends in
        // ".html", or a title extra exists. Otherwise the bar is hidden.
        if (TextUtils.isEmpty(url) || url.endsWith(".html") || intent.hasExtra("url_title")) {
            qtb_about.setTitle(url_title);
            qtb_about.setVisibility(View.VISIBLE);
        } else {
            qtb_about.setVisibility(View.GONE);
        }

        mWebView.loadUrl(url);
    }

    /**
     * Loads a URL into the same WebView, keeping its settings, handlers and history, and leaves
     * the top bar as it is.
     */
    public void loadUrl(String url) {
        mWebView.loadUrl(url);
    }

    @Override
    public int setContentLayout() {
        return R.layout.webview_layout;
    }
}
