/*
 * Activity that shares one piece of content to WeChat chat, WeChat timeline, QQ or Qzone, or saves
 * an image to the gallery. The static launchers start it from the last activity in SuperApp's
 * list. Any bitmap goes in the static field bit, and title, details, url and a type extra go in
 * the intent ("1" image with preview, "2" text, "3" URL; shareBitmap sets no type). initData and
 * ShareDialogView branch on that type. QQ results arrive through the IUiListener callbacks once
 * onActivityResult forwards them. WeChat results arrive through onResp while the activity is
 * registered with App. onDestroy recycles and clears bit, so a launcher must set it again before
 * each launch.
 */
package com.fenmetra.douzhuan.page.main.mine.activitydialog.share;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;

import androidx.core.app.ActivityCompat;

import com.alibaba.fastjson.JSON;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.app.App;
import com.fenmetra.douzhuan.page.vip.WxPayCallback;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXTextObject;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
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
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

import timber.log.Timber;

@SuppressWarnings({"CanBeFinal", "FieldCanBeLocal"})
public class ShareDialog extends BaseController<ShareDialogView> implements IUiListener, WxPayCallback {

    private Tencent qq;
    // Static so a launcher can hand a bitmap to the new activity without putting it in the intent.
    // Every instance shares it.
    private static Bitmap bit;

    private static String[] PERMISSIONS_STORAGE = {"android.permission.READ_EXTERNAL_STORAGE",
            "android.permission.WRITE_EXTERNAL_STORAGE" };
    // Passed to requestPermissions in saveBitmap when storage write access is missing.
    int REQUEST_PERMISSION_CODE = 9879;

    /**
     * 通过反射得到activity Info中的 isTranslucentOrFloating 方法来判断是否是透明或者浮动
     */
    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Resolves this activity's theme against the hidden Window styleable array, then calls
            // ActivityInfo.isTranslucentOrFloating on the result. Any reflection failure is caught
            // and leaves false, so the orientation workaround in onCreate is skipped.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Runs only on API 26 exactly and only for translucent or floating themes. It sits before
        // super.onCreate so the changed orientation is in place when the base onCreate runs.
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            boolean result = fixOrientation();
            Timber.e("onCreate fixOrientation when Oreo, result = " + result);
        }
        super.onCreate(savedInstanceState);
    }

    // Overwrites screenOrientation in Activity's private mActivityInfo through reflection. Returns
    // true only when that write succeeded, and onCreate only logs the result.
    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo) field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    protected void initData() {
        // Pairs with the unregister in onDestroy. Between the two, WeChat responses reach onResp.
        App.registerWxCallback(this);
        String type = getIntent().getStringExtra("type");
        // Type "1" shows the bitmap preview and the download button. Type "2" hides the QQ button.
        // Any other type, or none, keeps the inflated layout.
        if (TextUtils.equals("1", type)) {
            view.showPreview(bit);
        } else if (TextUtils.equals("2", type)) {
            view.showViewType(2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        App.unRegisterWxCallback(this);
        // bit is the same Bitmap object the launcher's caller passed in, so recycling it here also
        // invalidates the caller's reference.
        if (bit != null) {
            bit.recycle();
            bit = null;
        }
    }

    public void shareQQImage( String title, String summary, String url, Bitmap bitmap) {
        initQQinstance();
        // Saves to a file first. A null or empty path from saveBitmap means shareQQ sends the
        // bundle without imageLocalUrl.
        String imagePath = saveBitmap(bitmap);
        shareQQImage(title, summary, url, imagePath);
    }

    public void shareQQZoneImage( String summary, Bitmap bitmap) {
        initQQinstance();
        // A null or empty path means shareQQZone leaves the imageUrl list out of the bundle.
        String imagePath = saveBitmap(bitmap);
        shareQQZone(summary, imagePath);
    }

    public void shareImage2WxSceneSession(Bitmap bit) {
        // Scene 0. shareWxImage recycles the bitmap it is given.
        shareWxImage(bit, 0);
    }

    public void shareImage2WXSceneTimeline(Bitmap bit) {
        shareWxImage(bit, 1);    //朋友圈
    }

    private void initQQinstance() {
        // Creates the Tencent instance lazily, once per activity. Every QQ and Qzone entry point
        // calls this first, because shareQQ and shareQQZone use qq directly.
        if (qq == null) {
            qq = Tencent.createInstance("YOUR_QQ_APP_ID", this);
        }
    }

    public String saveBitmap(Bitmap bitmap) {
        // On API 22 and up, missing write permission triggers a permission request and returns ""
        // at once, so no file is written this time.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP &&
                ActivityCompat.checkSelfPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, PERMISSIONS_STORAGE, REQUEST_PERMISSION_CODE);
            view.showMessage("请授予文件存储权限,否则视频下载将无法继续~");
            return "";
        }

        File sdDir = Environment.getExternalStorageDirectory();//SD卡目录
        // The storage root exists, so the Camera subfolder is created if absent. A failed mkdir
        // returns null.
        if (sdDir.exists()) {
            String sdPath = sdDir.getPath() + "/Camera";
            File file = new File(sdPath);
            if (!file.exists()) {
                if (!file.mkdir()) {
                    return null;
                }

            }
        } else {
            // With no storage root, this branch may create folders but always ends by returning
            // null, so no file is written.
            if (sdDir.mkdir()) {
                String sdPath = sdDir.getPath() + "/Camera";
                File file = new File(sdPath);
                if (!file.exists()) {
                    if (!file.mkdir()) {
                        return null;
                    }
                }
            }
            return null;
        }
        // The Camera path is rebuilt here because the earlier sdPath and file exist only inside
        // the if block.
        String sdPath = sdDir.getPath() + "/Camera";
        File file = new File(sdPath);
        if (!file.exists()) {
            if (!file.mkdir()) {
                return null;
            }

        }
        // The file name is the app name plus the current millis. For example, app name X at 1234
        // ms gives Camera/X1234.jpg.
        final String name = getResources().getString(R.string.app_name);
        // 图片名字(时间)
        String fileName = file.getPath() + "/" + name + System.currentTimeMillis() + ".jpg";

        File mImageFile = new File(fileName);
        // The write result is not checked, so the path is returned even when writing failed.
        writePngFile(mImageFile, bitmap);
        return fileName;
    }

    // Encodes as PNG, for which the quality value 100 has no effect. Returns false if opening,
    // compressing, flushing or closing throws.
    public boolean writePngFile(File file, Bitmap bitmap) {
        boolean ret = true;
        FileOutputStream out = null;
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            out.flush();
            out.close();
        } catch (Exception e) {
            e.printStackTrace();
            ret = false;
        }
        return ret;
    }

    private void shareQQZone(String summary, String imagePath) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 3);//分享的类型
        bundle.putString("summary", summary);// 自定义文本内容
        // Qzone takes a list of image paths. An empty or null path leaves imageUrl out of the
        // bundle.
        if (!TextUtils.isEmpty(imagePath)) {
            ArrayList<String> imageList = new ArrayList<>();
            imageList.add(imagePath);
            bundle.putStringArrayList("imageUrl", imageList);
        }
        qq.publishToQzone(this, bundle, this);
    }

    public void shareQQZoneUrl(String title, String summary, String url) {
        initQQinstance();
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 3);
        bundle.putString("title", title);
        // The URL is both appended to the summary after a newline and sent as targetUrl. For
        // example, summary "Hi" with url u gives "Hi\nu".
        bundle.putString("summary", summary+"\n"+url);
        bundle.putString("targetUrl", url);
        qq.publishToQzone(this, bundle, this);
    }

    public void shareQQZoneText( String summary) {
        initQQinstance();
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 3);
        bundle.putString("summary", summary);
        qq.publishToQzone(this, bundle, this);
    }

    public void shareQQImage( String title, String summary, String url, String imagePath) {
        initQQinstance();
        shareQQ(title, summary, url, imagePath);
    }

    private void shareQQ(String title, String summary, String url, String imagePath) {
        Bundle bundle = new Bundle();
        bundle.putInt("req_type", 5);
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        bundle.putString("targetUrl", url);

        // The image is optional. shareQQ() passes a null url, so targetUrl is then null too.
        if (!TextUtils.isEmpty(imagePath)) {
            bundle.putString("imageLocalUrl", imagePath);
        }
        bundle.putString("appName", getResources().getString(R.string.app_name));
        bundle.putInt("cflag", 2);
        qq.shareToQQ(this, bundle, this);
    }

    public void shareURLText( String title, String summary, String url) {
        initQQinstance();
        Bundle bundle = new Bundle();
        // Unlike shareQQ, this builds a req_type 1 bundle and never attaches an image.
        bundle.putInt("req_type", 1);
        bundle.putString("title", title);
        bundle.putString("summary", summary);
        bundle.putString("appName", getResources().getString(R.string.app_name));
        bundle.putString("targetUrl",  url);
        qq.shareToQQ(this, bundle, this);
    }

    @Override
    public void onComplete(Object o) {
        // All three QQ callbacks post the monitor-card event first, so it goes out on success,
        // error and cancel alike, and then finish.
        shareMonitorCard();
        finish();
        view.showMessage("分享成功~");
    }

    private void shareMonitorCard() {
        String type = getIntent().getStringExtra("type");
        // 监控卡片分享回调
        if ("3".equals(type)) {
            EventBus.getDefault().post(type, "share_monitor_card");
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
        // Forwards every result, whatever the request code, so the QQ SDK can route the share
        // outcome back to this activity's IUiListener callbacks.
        Tencent.handleResultData(data, this);
    }

    public void shareWxImage(Bitmap bitmap, int shareTo) {
        IWXAPI api = App.getWXApi();
        // 初始化一个WXImageObject对象
        WXImageObject imageObject = new WXImageObject(bitmap);
        // 用WXImageObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = imageObject;
        // 设置缩略图
        Bitmap thumbBitmap = Bitmap.createScaledBitmap(bitmap, 150, 150, true);
        // The passed bitmap is recycled once the 150x150 thumbnail exists. Through shareWeChat and
        // shareFriendsCircle, that bitmap is the static bit.
        bitmap.recycle();
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // The thumbnail is JPEG-encoded at quality 100 and used as thumbData.
        thumbBitmap.compress(Bitmap.CompressFormat.JPEG, 100, output);
        msg.thumbData = output.toByteArray();
        // 构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("img");
        req.message = msg;
        req.scene = shareTo;/*shareTo = 1  为朋友圈*/
        req.userOpenId = "YOUR_WX_APP_ID";
        // 调用api接口，发送数据到微信
        api.sendReq(req);
    }

    private String buildTransaction(String type) {
        // A null or empty type gives the bare millis string. For example, "img" at 1234 ms gives
        // "img1234".
        return (TextUtils.isEmpty(type)) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    public void shareWeChat() {
        // Shares the static bit to scene 0, which recycles it.
        shareImage2WxSceneSession(bit);
    }

    public void shareWeChatText(int type) {
        // The details extra becomes both the text object's text and the message description. type
        // is passed straight through as the scene, 0 or 1 from the view.
        String details = getIntent().getStringExtra("details");
        IWXAPI api = App.getWXApi();
        //初始化一个WXTextObject对象
        WXTextObject textObj = new WXTextObject();
        textObj.text = details;
        //用WXTextObject对象初始化一个WXMediaMessage对象
        WXMediaMessage msg = new WXMediaMessage();
        msg.mediaObject = textObj;
        msg.description = details;
        //构造一个Req
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("text");
        req.message = msg;
        req.scene = type;/*type = 1  为朋友圈*/
        //调用api接口，发送数据到微信
        api.sendReq(req);
    }

    public void shareWeChatUrl(int type) {
        Intent intent = getIntent();
        String url = intent.getStringExtra("url");
        String title = intent.getStringExtra("title");
        String details = intent.getStringExtra("details");
        IWXAPI api = App.getWXApi();
        WXWebpageObject webpageObject = new WXWebpageObject();
        webpageObject.webpageUrl = url;
        WXMediaMessage msg = new WXMediaMessage(webpageObject);
        msg.title = title;
        msg.description = details;
        // The launcher icon is decoded on every call and JPEG-encoded unscaled as the thumbnail.
        Bitmap thum = BitmapFactory.decodeResource(getResources(), R.mipmap.ic_launcher);
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        //设置缩略图
        thum.compress(Bitmap.CompressFormat.JPEG, 100, baos);
        msg.thumbData = baos.toByteArray();
        SendMessageToWX.Req req = new SendMessageToWX.Req();
        req.transaction = buildTransaction("webpage");
        req.message = msg;
        req.scene = type;
        req.userOpenId = "YOUR_WX_APP_ID";
        api.sendReq(req);
    }

    public void shareFriendsCircle() {
        shareImage2WXSceneTimeline(bit);
    }

    public void shareQQ() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        String details = intent.getStringExtra("details");
        // No URL is passed. The static bit goes through saveBitmap before the QQ share.
        shareQQImage( title, details, null, bit);
    }

    public void shareQQZone() {
        Intent intent = getIntent();
        String title = intent.getStringExtra("title");
        // The title extra becomes the Qzone summary text.
        shareQQZoneImage( title, bit);
    }

    public void shareDownload() {
        // This name is only the gallery title. saveBitmap builds its own separate file name in the
        // Camera folder.
        final String name = getResources().getString(R.string.app_name);
        final String fileName = name + System.currentTimeMillis() + ".jpg";
        // An empty path here makes the insert below fail; a null path ends the save at once.
        String path = saveBitmap(bit);
        if (path == null) {
            view.showErrorMessage("保存失败~");
            return;
        }
        try {
            // Copies the saved file into the MediaStore images collection under fileName. If the
            // file is missing, an error message shows and the activity stays open.
            MediaStore.Images.Media.insertImage(getContentResolver(), path, fileName, "description");
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            view.showErrorMessage("保存失败~");
            return;
        }
        // 最后通知图库更新
        File imgFile = new File(path);
        // After the copy, the file in Camera is deleted and a media-scan broadcast is sent for its
        // path.
        if (imgFile.exists()) {
            imgFile.delete();
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
        }
        finish();
        view.showMessage("保存成功,请到图库查看~");
    }

    @Override
    public void onResp(BaseResp baseResp) {
        // Only responses of type 2 close the activity and show a message. Others are only logged.
        // Success here posts the monitor-card event with payload "2" whatever the intent type,
        // unlike shareMonitorCard, which needs type "3".
        if (baseResp.getType() == 2) {
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                // 监控卡片分享回调
                EventBus.getDefault().post(String.valueOf(baseResp.getType()), "share_monitor_card");
                finish();
                view.showMessage("分享成功");
            } else if (baseResp.errCode == BaseResp.ErrCode.ERR_USER_CANCEL) {
                finish();
                view.showWarningMessage("取消分享");
            } else {
                finish();
                view.showErrorMessage("分享失败");
            }
        }
        Timber.e(JSON.toJSONString(baseResp));
    }


    public static void shareBitmap(Bitmap bitmap, String title, String details) {
        // The bitmap is handed over through the static field before the activity starts. No type
        // extra is set.
        bit = bitmap;
        List<Activity> activities = SuperApp.getActivities();
        // The last entry in SuperApp's list is taken as the top activity. An empty list makes get
        // throw IndexOutOfBoundsException.
        Activity topActivity = activities.get(activities.size() - 1);
        Intent intent = new Intent(topActivity, ShareDialog.class);
        intent.putExtra("title", title);
        intent.putExtra("details", details);
        topActivity.startActivity(intent);
    }

    public static void shareBitmapPreview(Bitmap bitmap, String title, String details) {
        bit = bitmap;
        List<Activity> activities = SuperApp.getActivities();
        Activity topActivity = activities.get(activities.size() - 1);
        Intent intent = new Intent(topActivity, ShareDialog.class);
        intent.putExtra("title", title);
        intent.putExtra("details", details);
        // Type "1" makes initData show the preview and the download button.
        intent.putExtra("type", "1");
        topActivity.startActivity(intent);
    }

    // The parameter order is details then title, unlike the other launchers. bit is not touched.
    public static void shareText(String details, String title) {
        List<Activity> activities = SuperApp.getActivities();
        Activity topActivity = activities.get(activities.size() - 1);
        Intent intent = new Intent(topActivity, ShareDialog.class);
        intent.putExtra("details", details);
        intent.putExtra("title", title);
        intent.putExtra("type", "2");
        topActivity.startActivity(intent);
    }

    public static void shareURL(String title, String details, String url) {
        List<Activity> activities = SuperApp.getActivities();
        Activity topActivity = activities.get(activities.size() - 1);
        Intent intent = new Intent(topActivity, ShareDialog.class);
        intent.putExtra("title", title);
        intent.putExtra("url", url);
        intent.putExtra("details", details);
        // Type "3" also makes every QQ outcome post the monitor-card event.
        intent.putExtra("type", "3");
        topActivity.startActivity(intent);
    }

    @Override
    public void onReq(BaseReq baseReq) {

    }
}
