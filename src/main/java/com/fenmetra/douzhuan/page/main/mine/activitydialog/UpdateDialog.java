/*
 * Activity that presents an available app update, plus static helpers that fetch version data,
 * choose between a silent badge and this dialog, and open the app market. dispUpdateData is the
 * branch point. A soft update (updateStatus "2") is cached under "UPDATE_STATE" for the about
 * screen. Any other update launches this activity with every server field copied into intent
 * extras, which initData then reads back to fill the view.
 */
package com.fenmetra.douzhuan.page.main.mine.activitydialog;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.Toast;

import com.fenmetra.douzhuan.app.App;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.yzk.lightweightmvc.base.BaseController;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Map;

import timber.log.Timber;

public class UpdateDialog extends BaseController<UpdateDialogView> {

    @Override
    protected void initData() {
        Intent intent = getIntent();
        if (intent.hasExtra("versionName")) {
            String versionName = intent.getStringExtra("versionName");
            view.setVersionName(versionName);
        }
        if (intent.hasExtra("updateMsg")) {
            String updateMsg = intent.getStringExtra("updateMsg");
            view.setUpdateMsg(updateMsg);
        }
        if (intent.hasExtra("updateStatus")) {
            String status = intent.getStringExtra("updateStatus");
            // Only the exact string "1" passes true. "2", null or any other value passes false.
            view.updateStatus(TextUtils.equals(status, "1"));
        }
    }

    /**
     * 跳转到应用市场的详情页面
     */
    public static void goToMarket(Context context, String packageName) {
        // FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context. If no installed app
        // handles market: links, ActivityNotFoundException is caught and a toast is shown instead.
        try {
            Uri uri = Uri.parse("market://details?id="+packageName);
            Intent goToMarket = new Intent(Intent.ACTION_VIEW, uri);
            goToMarket.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(goToMarket);
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            Toast.makeText(context, "您的手机没有安装Android应用市场", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Reflective translucency probe, as in the other notice activities. Any failure reports false.
     */
    private boolean isTranslucentOrFloating(){
        boolean isTranslucentOrFloating = false;
        try{
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable")
                    .getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating",
                    TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean)m.invoke(null, ta);
            m.setAccessible(false);
        }catch(Exception e){
            e.printStackTrace();
        }
        return isTranslucentOrFloating;
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Android 8.0 throws when a translucent or floating activity requests a fixed orientation.
        // On that level the orientation is therefore cleared before super.onCreate.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
            if(isTranslucentOrFloating()){
                boolean result = fixOrientation();
                Timber.e("onCreate fixOrientation when Oreo, result = " + result);
            }
        }
        super.onCreate(savedInstanceState);
    }

    private boolean fixOrientation(){
        try{
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo activityInfo = (ActivityInfo)field.get(this);
            activityInfo.screenOrientation = ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED;
            field.setAccessible(false);
            return true;
        }catch(Exception e){
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Unlike AboutUsActivity, this fetches on every call without first checking the cached entry.
     */
    public static void checkUpdate() {
        Model.version().subscribe(new ApiCallback<Map<String, String>>() {
            @Override
            public void onResult(Map<String, String> data) {
                dispUpdateData(data);
            }
        });
    }

    public static void dispUpdateData(Map<String, String> data) {
        // Nothing happens unless newStatus is exactly "1". For example, {newStatus:"1",
        // updateStatus:"2"} is only cached. {newStatus:"1", updateStatus:"1"} opens the dialog,
        // and initData passes true to updateStatus.
        if (data.containsKey("newStatus") && TextUtils.equals(data.get("newStatus"), "1")) {
            if (TextUtils.equals(data.get("updateStatus"), "2")) {
                // 暂时不提醒
                MemoryCacheDou.put("UPDATE_STATE",data);
            } else {
                // 直接弹窗
                Intent activityIntent = new Intent(App.getAppContext(), UpdateDialog.class);
                // The application context has no task of its own, so NEW_TASK is required. Each
                // map entry becomes a string extra under the same key.
                activityIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                for (Map.Entry<String, String> entry : data.entrySet()) {
                    activityIntent.putExtra(entry.getKey(), entry.getValue());
                }
                App.getAppContext().startActivity(activityIntent);
            }
        }
    }

    @Override
    public void onBackPressed() {
        Intent intent = getIntent();
        if (intent.hasExtra("updateStatus") && TextUtils.equals(intent.getStringExtra("updateStatus"), "1")) {
            return;
        }
    }
}
