/*
 * Runs a share screen for report images. It renders a poster bitmap with a QR code and keeps it
 * alongside a bitmap handed in statically by shareBitmapPreview. Whichever page is selected is
 * shared to WeChat, QQ or Qzone, or saved to the gallery. Static fields carry both bitmaps between
 * the launcher and this activity, and onDestroy recycles them. QQ results come back through
 * IUiListener after onActivityResult hands them to Tencent, and WeChat results arrive in onResp
 * once initData has registered with App; each QQ callback and each WeChat send result closes the
 * activity.
 */
package com.fenmetra.douzhuan.page.main.mine.activitydialog.share_report;

import android.Manifest;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.app.App;
import com.fenmetra.douzhuan.constant.Constants;
import com.fenmetra.douzhuan.entity.UserDetailBean;
import com.fenmetra.douzhuan.network.Api;
import com.fenmetra.douzhuan.page.vip.WxPayCallback;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.SignUtil;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yzk.lightweightmvc.base.BaseController;
import com.yzk.lightweightmvc.base.SuperApp;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

public class ShareReportDialog extends BaseController<ShareReportDialogView> implements IUiListener, WxPayCallback {


    /**
     * Bitmap for page 0, supplied by shareBitmapPreview before launch; it is static so it survives
     * the hand-off to the new activity.
     */
    private static Bitmap webBit;
    /**
     * Poster for page 1, drawn in initData by getShareBitmap.
     */
    private static Bitmap shareBit;
    private static String[] PERMISSIONS_STORAGE = {
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };
    private Tencent qq;

    /**
     * Base share URL; getShareBitmap replaces it with a personalised one for a logged-in user, and
     * copyQrUrl copies whatever value it holds at that point.
     */
    private String qrUrl = Api.URL_REPORT_SHARE;
    int REQUEST_PERMISSION_CODE = 9879;
    /**
     * Bitmap used by every share and save action, chosen by setSelectBit.
     */
    private Bitmap selectBit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // On Android 8.0, Activity.onCreate rejects a fixed orientation for a translucent or
        // floating activity, so the orientation is cleared before super.onCreate runs.
        if ((Build.VERSION.SDK_INT == Build.VERSION_CODES.O) && isTranslucentOrFloating()) {
            boolean result = fixOrientation();
            Timber.e("onCreate fixOrientation when Oreo, result = " + result);

        }
        super.onCreate(savedInstanceState);
    }


    private boolean isTranslucentOrFloating(){
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the platform's internal Window styleable array and calls the hidden
            // ActivityInfo check by reflection; any failure leaves the result false, and
            // fixOrientation is then skipped.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean)m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    private boolean fixOrientation(){
        try {
            // Rewrites the activity's own ActivityInfo in place to unspecified orientation;
            // returns false if the reflective access throws.
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo)field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }
    @Override
    protected void initData() {
        // Registered here and removed in onDestroy, so WeChat responses reach onResp only while
        // this screen exists.
        App.registerWxCallback(this);
        shareBit = getShareBitmap();
        setSelectBit(0);
        // Page 0 is selected first, so shares use webBit until setSelectBit is called with another
        // position.
        view.showPreview(webBit,shareBit);
    }

    private Bitmap getShareBitmap() {
        int bottomWidth = 750;
        int bottomHeight = 1540;
        Timber.e("bottomWidth="+bottomWidth + " " + " bottomHeight="+bottomHeight);
        // Builds a 750 x 1540 ARGB canvas filled with a flat colour. The background art, the QR
        // frame, the QR code and a caption are stacked onto it in turn.
        Bitmap topBit = Bitmap.createBitmap(bottomWidth,bottomHeight, Bitmap.Config.ARGB_8888);

        Canvas canvas = new Canvas(topBit);
        canvas.setDrawFilter(new PaintFlagsDrawFilter(0,
                Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG));
        Paint paint = new Paint();
        paint.setAntiAlias(true);
        paint.setColor(getResources().getColor(R.color.color_fbfafa));
        canvas.drawRect(0,0,bottomWidth,bottomHeight,paint);
        try {
            Bitmap sharePromoteBg = BitmapFactory.decodeStream(App.getAppContext().getAssets().open("share_bg.webp"));
            canvas.drawBitmap(sharePromoteBg,0,0,paint);
            // Each save is restored at once, so the translate calls below add up; first the origin
            // moves to (254, bg height + 48) for the QR frame.
            canvas.save();
            canvas.restore();
            // 二维码背景
            canvas.translate(274-20,sharePromoteBg.getHeight() + 48);
            Bitmap codeBg = BitmapFactory.decodeStream(App.getAppContext().getAssets().open("share_code_bg.webp"));
            canvas.drawBitmap(codeBg,0,0,paint);
            canvas.save();
            canvas.restore();
            // 生成二维码
            if (UserUtils.isLogin() && UserUtils.getUserBean() != null  && UserUtils.getUserBean().getUser() != null){
                UserDetailBean user = UserUtils.getUserBean().getUser();
                JSONObject obj = new JSONObject();
                // The payload holds an OS flag, a version value and the user's id and key. It is
                // encrypted with the public key, URL-encoded as UTF-8 and appended to the base
                // URL; if encryption fails, qrUrl keeps its previous value.
                obj.put("os", 1);
                obj.put("version", String.valueOf(230));
                obj.put("userId", user.getUserId());
                obj.put("userKey", user.getUserKey());

                try {
                    String encrytedStr = SignUtil.encryptByPublicKey(obj.toJSONString(), Constants.KEY);
                    qrUrl = Api.URL_REPORT_SHARE + URLEncoder.encode(encrytedStr, "UTF-8");
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
            // Origin is now at (268, bg height + 62). The QR image is scaled to 210 x 210 there,
            // so it ends at bg height + 272.
            canvas.translate(14,14);
            canvas.drawBitmap(Bitmap.createScaledBitmap(CommonUtils.createQRImage(ShareReportDialog.this, qrUrl), 210, 210, true),0,0,paint);
            canvas.save();
            canvas.restore();
            // Undoes both earlier moves, putting the origin back at (0, 0).
            canvas.translate(-268,-(sharePromoteBg.getHeight()+48+14));
            TextPaint textPaint = new TextPaint();
            textPaint.setAntiAlias(true);
            textPaint.setTextSize(32);
            textPaint.setColor(getResources().getColor(R.color.color_2e2e2e));
            StaticLayout staticLayout = new StaticLayout("扫码识别 我也要鉴定",textPaint,296, Layout.Alignment.ALIGN_NORMAL,1.0f,0,false);
            // StaticLayout width is the 296 passed in, so x = 375 - 148 = 227, which centres the
            // caption on the 750-wide canvas; y = bg height + 318, just below the QR square.
            canvas.translate(375-staticLayout.getWidth()/2,sharePromoteBg.getHeight()+48+238+32);
            staticLayout.draw(canvas);
            canvas.save();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return CommonUtils.getRoundedCornerBitmap(topBit,30.0f);
    }

    public void setSelectBit(int position) {
        // Position 0 picks webBit; every other position picks shareBit.
        if (position == 0) {
            selectBit = webBit;
        } else {
            selectBit = shareBit;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.unRegisterWxCallback(this);
        // Both bitmaps are static, so they are recycled and cleared here to release them when this
        // screen closes.
        if (webBit != null) {
            webBit.recycle();
            webBit = null;
        }
        if (shareBit != null) {
            shareBit.recycle();
            shareBit = null;
        }
    }

    public void copyQrUrl() {
        ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboardManager.setPrimaryClip(ClipData.newPlainText("Label",qrUrl));
        view.showMessage("链接复制成功~");
    }

    public void shareQQImage(String title,String content,String link,Bitmap bitmap) {
        initQQinstance();
        // The bitmap is first written to a file; an empty or null path leaves the image out of the
        // QQ request.
        shareQQImage(title,content,link,saveBitmap(bitmap));
    }

    public void shareQQZoneImage(String title,Bitmap bitmap) {
        initQQinstance();
        shareQQZone(title,saveBitmap(bitmap));
    }

    public void shareImage2WxSceneSession(Bitmap bitmap) {
        shareWxImage(bitmap,0);
    }

    public void shareImage2WXSceneTimeline(Bitmap bitmap) {
        shareWxImage(bitmap,1);
    }

    private void initQQinstance() {
        if (qq == null) {
            // Created on first use and reused by later QQ and Qzone shares from this activity.
            qq = Tencent.createInstance("YOUR_QQ_APP_ID",ShareReportDialog.this);
        }
    }

    public String saveBitmap(Bitmap bmp) {
        // From API 22 up, a missing write permission makes this ask for it, show a notice and
        // return an empty path without writing.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            if (ActivityCompat.checkSelfPermission(ShareReportDialog.this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                    != PackageManager.PERMISSION_GRANTED) {
                ActivityCompat.requestPermissions(ShareReportDialog.this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
                view.showMessage("请授予文件存储权限,否则视频下载将无法继续~");
                return "";
            }
        }
        // A missing storage root gives null. Otherwise the file goes into a Camera folder, created
        // if absent, and is named with the app name plus the current milliseconds.
        File root = Environment.getExternalStorageDirectory();
        if (!root.exists()) {
            if (root.mkdir()) {
                String filePath = root.getPath() + "/Camera";
                File dir = new File(filePath);
                if (!dir.exists()) {
                    if (!dir.mkdir()) {
                        return null;
                    }
                }
            }
            return null;
        }
        String filePath = root.getPath() + "/Camera";
        File dir = new File(filePath);
        if (!dir.exists()) {
            if (!dir.mkdir()) {
                return null;
            }
        }
        String fileName = getResources().getString(R.string.app_name);
        File file = new File(dir.getPath() + "/" + fileName + System.currentTimeMillis() + ".jpg");
        writePngFile(file, bmp);
        return file.getPath();
    }

    public boolean writePngFile(File file, Bitmap bmp){
        try{
            // Writes PNG data at quality 100; returns false if opening, writing or closing the
            // stream throws.
            FileOutputStream out = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Sends the summary text and, when a path exists, a one-item image list to Qzone, with this
     * activity as the result listener.
     */
    private void shareQQZone(String images,String imagepath) {
        Bundle params = new Bundle();
        params.putInt("req_type", 3);
        params.putString("summary", images);
        if (!TextUtils.isEmpty(imagepath)) {
            ArrayList<String> imageUrls = new ArrayList<String>();
            imageUrls.add(imagepath);
            params.putStringArrayList("imageUrl", imageUrls);
        }
        qq.publishToQzone(this, params, ShareReportDialog.this);
    }

    public void shareQQImage(String title,String desc,String url,String imgPath) {
        initQQinstance();
        shareQQ(title,desc,url,imgPath);
    }

    /**
     * Builds the QQ share bundle. The local image path is added only when non-empty, and the app
     * name comes from resources.
     */
    private void shareQQ(String title, String desc,String targetUrl,String imgPath) {
        Bundle params = new Bundle();
        params.putInt("req_type", 5);
        params.putString("title", title);
        params.putString("summary", desc);
        params.putString("targetUrl", targetUrl);
        if (!TextUtils.isEmpty(imgPath)) {
            params.putString("imageLocalUrl",imgPath);
        }
        params.putString("appName", getResources().getString(R.string.app_name));
        params.putInt("cflag", 2);
        qq.shareToQQ(ShareReportDialog.this, params, ShareReportDialog.this);
    }


    @Override
    public void onComplete(Object response) {
        // Success, error and cancel all post the monitor-card event for type 3 and close the
        // screen before showing their message.
        shareMonitorCard();
        finish();
        view.showMessage("分享成功~");
    }

    private void shareMonitorCard() {
        String type = getIntent().getStringExtra("type");
        // Only type "3" from the launch intent posts an event, tagged share_monitor_card with the
        // type as payload.
        if("3".equals(type)){
            EventBus.getDefault().post(type,"share_monitor_card");
        }
    }

    @Override
    public void onError(UiError uiError) {
        shareMonitorCard();
        finish();
        view.showErrorMessage("分享失败~");
    }

    @Override
    public void onCancel() {
        shareMonitorCard();
        finish();
        view.showWarningMessage("取消分享~");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Hands the QQ SDK's returned data to this listener, which is how onComplete, onError and
        // onCancel get called.
        Tencent.handleResultData(data, this);
    }

    public void shareWxImage(Bitmap bitmap,int type) {
        IWXAPI wxApi = App.getWXApi();
        // The full bitmap goes in the image object, and a 150 x 150 JPEG copy becomes the
        // thumbnail bytes.
        WXImageObject imgObj = new WXImageObject(bitmap);
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imgObj;
        Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        // The caller's bitmap is kept, so selectBit stays usable for the preview and later shares.
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        thumbBmp.compress(Bitmap.CompressFormat.JPEG, 100, output);
        // createScaledBitmap hands back the source itself when no scaling is needed, which is the
        // case this check covers.
        if (thumbBmp != bitmap) {
            thumbBmp.recycle();
        }
        msg.thumbData = output.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
//增加此处转化为scene，判断分享到朋友，还是朋友圈
        req.transaction = buildTransaction("img");
        req.message = msg;
        // Scene 0 sends to a chat and 1 to Moments, as passed by shareImage2WxSceneSession and
        // shareImage2WXSceneTimeline.
        req.scene = type;
        req.userOpenId = "YOUR_WECHAT_APP_ID";
        wxApi.sendReq(req);
    }

    private String buildTransaction(String type) {
        // Appends the current milliseconds to the type, for example "img" followed by the
        // millisecond count; an empty type gives the bare number.
        return TextUtils.isEmpty(type) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public void shareWeChat() {
        shareImage2WxSceneSession(selectBit);
    }

    public void shareFriendsCircle() {
        shareImage2WXSceneTimeline(selectBit);
    }

    public void shareQQ() {
        Intent intent = getIntent();
        // Title and details come from the launch intent extras; no target URL is passed.
        shareQQImage(intent.getStringExtra("title"),intent.getStringExtra("details"),null,selectBit);
    }

    public void shareQQZone() {
        shareQQZoneImage(getIntent().getStringExtra("title"),selectBit);
    }

    public void shareDownload() {
        String fileName = getResources().getString(R.string.app_name) + System.currentTimeMillis() + ".jpg";
        // If saveBitmap returns null, the save is reported as failed; a "" path is
        // not found on disk and is skipped.
        String localPath = saveBitmap(selectBit);
        if (localPath == null) {
            view.showErrorMessage("保存失败~");
            return;
        }
        try {
            // Copies the saved file into the media store first; on FileNotFoundException the
            // screen stays open and shows an error.
            MediaStore.Images.Media.insertImage(getContentResolver(), localPath, fileName, "description");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            view.showErrorMessage("保存失败~");
            return;
        }
        File file = new File(localPath);
        // Once copied, the temporary file is deleted and a media scan is requested for its path.
        if (file.exists()){
            file.delete();
            sendBroadcast(new Intent(
                    Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri
                    .parse("file://" + localPath)));
        }
        finish();
        view.showMessage("保存成功,请到图库查看~");
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only send-message responses are handled. Success posts the response type under
        // share_monitor_card, and every result of this type closes the screen; other response
        // types are only logged.
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(String.valueOf(baseResp.getType()),"share_monitor_card");
                finish();
                view.showMessage("分享成功");
            }else if(baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL){
                finish();
                view.showWarningMessage("取消分享");
            }
            else{
                finish();
                view.showErrorMessage("分享失败");
            }
        }
        Timber.e(JSON.toJSONString(baseResp));
    }

    public static void shareBitmapPreview(Bitmap bitmap){
        // Stores the bitmap for the next instance, then starts this activity from the last
        // activity in SuperApp's list, which therefore must not be empty.
        webBit = bitmap;
        List<Activity> activities = SuperApp.getActivities();
        Activity activity = activities.get(activities.size() - 1);
        activity.startActivity(new Intent(activity, ShareReportDialog.class));
    }
}
