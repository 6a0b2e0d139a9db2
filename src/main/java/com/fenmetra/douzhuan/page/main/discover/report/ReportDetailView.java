/*
 * Shows the report for one query and builds a long shareable image from it. The hosting activity
 * calls setTypeUI. Status 1 reveals the X5 web view and loads the report URL. Status 0 inflates a
 * searching placeholder into the root layout and removes the share button. Tapping share runs
 * shareLongBitmap, which snapshots the whole page, adds a background asset, a QR code for the
 * share URL and a caption below it, then rounds the corners and passes the result to the share
 * preview dialog.
 */
package com.fenmetra.douzhuan.page.main.discover.report;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Picture;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.app.App;
import com.fenmetra.douzhuan.constant.Constants;
import com.fenmetra.douzhuan.entity.UserDetailBean;
import com.fenmetra.douzhuan.network.Api;
import com.fenmetra.douzhuan.page.main.mine.activitydialog.share_report.ShareReportDialog;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.SignUtil;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.fenmetra.douzhuan.widget.X5WebView;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.tencent.smtt.sdk.WebView;
import com.yzk.lightweightmvc.base.BaseView;

import java.io.IOException;
import java.io.InputStream;
import java.net.URLEncoder;

import timber.log.Timber;

public class ReportDetailView extends BaseView<ReportDetailActivity> {

    @BindView(R.id.report_detail_qtb)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.report_detail_web_container)
    X5WebView mWebView;
    @BindView(R.id.report_detail_ll_root)
    LinearLayout llRoot;
    /**
     * Set only in the status 0 branch of setTypeUI, so onDestroy checks it for null before
     * removing it from llRoot.
     */
    private View mSearchingView;


    @Override
    public void onCreated() {
        super.onCreated();
        mTopBar.setTitle("个人报告");

        // setTypeUI takes this button off again with removeAllRightViews when the query has no
        // result to share.
        Button btn = mTopBar.addRightTextButton("分享", R.id.tv_dy_id);

        ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) btn.getLayoutParams();
        // The cast assumes the top bar gives the button MarginLayoutParams. The margins are 14dp
        // top and bottom and 10dp right, converted to pixels for this device.
        layoutParams.setMargins(0, QMUIDisplayHelper.dp2px(mController.getApplicationContext(), 14),
                QMUIDisplayHelper.dp2px(mController.getApplicationContext(), 10),
                QMUIDisplayHelper.dp2px(mController.getApplicationContext(), 14));
        btn.setLayoutParams(layoutParams);
        btn.setGravity(Gravity.CENTER);
        btn.setTextColor(mController.getResources().getColor(R.color.color_333333));
        btn.setTextSize(15);
        btn.setOnClickListener(v -> {
            // A null bitmap means the page had no measured content yet, for example when share is
            // tapped before the report finishes loading.
            Bitmap bitmap = shareLongBitmap();
            if (bitmap == null) {
                showErrorMessage("截图失败，请重试~");
                return;
            }

            //截图分享
            Bitmap newBitmap = CommonUtils.getRoundedCornerBitmap(bitmap, 30f);
            ShareReportDialog.shareBitmapPreview(newBitmap);
        });

    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_report_detail;
    }


    @Override
    public void onDestroy() {
        // The placeholder is detached and the web view destroyed before the field is nulled. Later
        // loadUrl calls then see a null web view and skip loading.
        if (mSearchingView != null) {
            llRoot.removeView(mSearchingView);
        }
        if (mWebView != null) {
            mWebView.destroy();
            url = null;
        }
        mWebView = null;
        super.onDestroy();
    }


    /**
     * typeQuery 1 means a result exists and 0 means the query is still running. Any other value
     * changes nothing, so the share button stays.
     */
    public void setTypeUI(int typeQuery, String queryUrl) {
        switch (typeQuery) {
            case 1:
                initWebView();
                loadUrl(queryUrl);
                break;
            case 0:
                // The view is inflated without a parent, so its root layout attributes are ignored
                // and addView gives it llRoot's default child params.
                mSearchingView = mController.getLayoutInflater().inflate(R.layout.empty_view_report_searching, null);
                llRoot.addView(mSearchingView);

                //移除右侧的分享按钮
                mTopBar.removeAllRightViews();
                break;

        }
    }


    /**
     * 初始化Webview
     */
    private void initWebView() {
        mWebView.setVisibility(View.VISIBLE);
    }


    private String url;

    /**
     * The load is skipped when the web view is already destroyed or the URL is null or empty. The
     * URL is still recorded in either case.
     */
    public void loadUrl(String url) {
        if (mWebView != null && !TextUtils.isEmpty(url)) {
            mWebView.loadUrl(url);
        }
        this.url = url;
    }


    /**
     * 截取X5 WebView的整页内容
     *
     * @param webView
     */
    private Bitmap captureX5WebViewUnSharp(Context context, X5WebView webView) {
        // The bitmap is sized to the page's content width and height. RGB_565 stores two bytes per
        // pixel with no alpha, and the X5 extension draws the whole page into it.
        if (webView == null) {
            return null;
        }
        if (context == null) {
            context = webView.getContext();
        }
        // A page that has not been laid out reports zero size, and Bitmap.createBitmap would throw
        // on a zero dimension, so null is returned instead.
        if (webView.getContentWidth() <= 0 || webView.getContentHeight() <= 0) {
            return null;
        }
        Bitmap bitmap = Bitmap.createBitmap(webView.getContentWidth(), webView.getContentHeight(), Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        webView.getX5WebViewExtension().snapshotWholePage(canvas, false, false);
        return bitmap;
    }


    /**
     * 截取webView的可滑动区域
     */
    private Bitmap captureWebView(WebView webView) {
        Bitmap webViewBitmap = null;
        // Scroll ranges give the full scrollable size in view pixels rather than content units.
        int measuredHeight = webView.computeVerticalScrollRange();
        int measlredWidth = webView.computeHorizontalScrollRange();
        webViewBitmap = Bitmap.createBitmap(measlredWidth, measuredHeight, Bitmap.Config.RGB_565);
        Canvas mCanvas = new Canvas(webViewBitmap);
        // Maps content coordinates onto the scroll range. A 1080 range over a content width of 360
        // gives a scale of 3.0.
        float scale = (float) measlredWidth
                / (float) webView.getContentWidth();
        mCanvas.scale(scale, ((float) measuredHeight) / webView.getContentHeight());
        if (webView.getX5WebViewExtension() == null) {
            return null;
        }
        webView.getX5WebViewExtension().snapshotWholePage(mCanvas, false, false);
        return webViewBitmap;

    }


    /**
     * 通过capturePicture截取WebView内容
     *
     * @param webView
     */
    @SuppressLint("NewApi")
    private static Bitmap captureWebViewKitKat(WebView webView) {
        // Renders the recorded drawing into a bitmap of the picture's own size, or returns null
        // when the picture is empty.
        Picture picture = webView.capturePicture();
        int width = picture.getWidth();
        int height = picture.getHeight();
        if (width > 0 && height > 0) {
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            picture.draw(canvas);
            return bitmap;
        }
        return null;
    }


    /**
     * All overlay sizes and offsets below are in units of a 750-wide design. Each is multiplied by
     * the captured width divided by this value.
     */
    private static final float MEASURE_WIDTH = 750;


    /**
     * Builds the share image with the report at the top and a 412-unit strip below it. The strip
     * holds the background asset, the QR code and the caption. Returns null only when the page
     * snapshot fails.
     */
    public Bitmap shareLongBitmap() {
        //需要合并的图片 1、报告图 2、Banner 3、二维码
        Bitmap bitReport = captureX5WebViewUnSharp(mController, mWebView);
        if (bitReport == null) {
            return null;
        }

        // For a capture 1080 wide, scale is 1080 / 750 = 1.44, so 412 units add (int) 593.28 = 593
        // rows below the report.
        float scale = bitReport.getWidth() / MEASURE_WIDTH;//缩放比例
        Timber.e("scale=%s", scale);

        int width = bitReport.getWidth();
        int height = bitReport.getHeight() + (int) (412 * scale);

        Bitmap bitmapLong = Bitmap.createBitmap(width, height, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmapLong);
        PaintFlagsDrawFilter pfd = new PaintFlagsDrawFilter(0, Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG); // 抗锯齿
        canvas.setDrawFilter(pfd);
        Paint paint = new Paint();
        paint.setAntiAlias(true);//加入抗锯齿

        // The whole canvas is filled with the background colour first so the strip below the
        // report does not keep the new bitmap's initial pixels.
        paint.setColor(mController.getResources().getColor(R.color.color_fbfafa));
        canvas.drawRect(0, 0, width, height, paint);
        //画Bitmap
        canvas.drawBitmap(bitReport, 0, 0, paint);
        canvas.save();
        canvas.restore();

        try {
            // Centres a 238-unit box horizontally, 48 units below the report. With width 1080 and
            // scale 1.44 this gives x = 540 - 171.36 = 368.64 and y = report height + 69.12.
            canvas.translate(width / 2 - 238 * scale / 2, bitReport.getHeight() + 48 * scale);

            //从assets中读取一个bitMap
            AssetManager assets = App.getAppContext().getAssets();
            // If opening the asset throws IOException, the catch skips the QR code and caption.
            // The bitmap is still returned with the report and background only.
            InputStream open = assets.open("share_code_bg.webp");
            Bitmap decodeStream = BitmapFactory.decodeStream(open);
            // Asset pixels are treated as design units, so the asset is scaled by the same factor
            // as the other offsets.
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(decodeStream, (int) (decodeStream.getWidth() * scale), (int) (decodeStream.getHeight() * scale), true);
            //绘制和保存
            canvas.drawBitmap(scaledBitmap, 0, 0, paint);
            canvas.save();
            canvas.restore();


            // Without a logged-in user, or when encryption throws, the QR code encodes the bare
            // share URL.
            String url = Api.URL_REPORT_SHARE;
            if (UserUtils.isLogin() && UserUtils.getUserBean() != null && UserUtils.getUserBean().getUser() != null) {
                UserDetailBean userBean = UserUtils.getUserBean().getUser();
                // The user id and key, with fixed os and version values, are serialized to JSON,
                // encrypted with the public key, URL-encoded as UTF-8 and appended to the share
                // URL.
                JSONObject jsonObj = new JSONObject();
                jsonObj.put("os", 1);
                jsonObj.put("version", String.valueOf(230));
                jsonObj.put("userId", userBean.getUserId());
                jsonObj.put("userKey", userBean.getUserKey());
                try {
                    String encodedData = SignUtil.encryptByPublicKey(jsonObj.toJSONString(), Constants.KEY);
                    url = Api.URL_REPORT_SHARE + URLEncoder.encode(encodedData, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
            // Translations add up, so the QR code sits 14 units right of and below the
            // background's top-left corner.
            canvas.translate(14 * scale, 14 * scale);
            //二维码
            Bitmap bitmap = CommonUtils.createQRImage(mController, url);
            if (scale <= 0) scale = 1;
            // The QR bitmap is scaled to a 210-unit square, which is 302 pixels at scale 1.44.
            Bitmap bitmapQR = Bitmap.createScaledBitmap(bitmap, (int) (210 * scale), (int) (210 * scale), true);
            canvas.drawBitmap(bitmapQR, 0, 0, paint);
            canvas.save();
            canvas.restore();


            // Undoes both earlier translations: x = (width/2 - 119s) + 14s and y = report height +
            // 48s + 14s. This brings the origin back to the bitmap's top-left corner.
            canvas.translate(-(width / 2 - 238 * scale / 2 + 14 * scale), -(bitReport.getHeight() + 62 * scale));
            //扫码识别 我也要鉴定
            TextPaint textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(32 * scale);
            textPaint.setColor(mController.getResources().getColor(R.color.color_2e2e2e));

            // Text size is 32 units, and the caption wraps at a 296-unit width, left-aligned
            // within that box.
            StaticLayout sl = new StaticLayout("扫码识别 我也要鉴定", textPaint, (int) (296 * scale), Layout.Alignment.ALIGN_NORMAL, 1.0F, 0.0F, false);
            // getWidth returns the 296-unit wrap width, so the caption box is centred horizontally
            // with its top 318 units below the report.
            canvas.translate(width / 2 - sl.getWidth() / 2, bitReport.getHeight() + 318 * scale);
            sl.draw(canvas);
            canvas.save();
        } catch (IOException e) {
            e.printStackTrace();
        }


        return bitmapLong;
    }


    /**
     * The bitmap uses the view's width and the content height times the zoom scale, rounded by
     * adding 0.5. For example, content height 2000 at scale 1.5 gives 3000 rows. view.draw fills
     * it.
     */
    public Bitmap getWebViewBitmap() {
        float vScale = mWebView.getScale();

        int webWidth = mWebView.getWidth();
        int webHeight = (int) (mWebView.getContentHeight() * vScale + 0.5);

        Timber.e("webWidth=" + webWidth + "  webHeight=" + webHeight);
        Bitmap bitmap = Bitmap.createBitmap(webWidth, webHeight, Bitmap.Config.RGB_565);
        Canvas canvas = new Canvas(bitmap);
        mWebView.draw(canvas);
        return bitmap;
    }

}
