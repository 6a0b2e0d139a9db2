/*
 * Dialog-styled activity whose view offers three actions: close, copy the user ID, and open
 * WeChatCustomerActivity. Its finish override starts LoginActivity whenever the activity just
 * before the last one in SuperApp's list is not already a LoginActivity. Both closing and goToWx
 * pass through that override. On API 26 a reflective translucency check and orientation patch run
 * before super.onCreate.
 */
package com.fenmetra.douzhuan.page.main.mine.activitydialog;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;

import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.page.login.LoginActivity;
import com.fenmetra.douzhuan.page.main.mine.customer.WeChatCustomerActivity;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.yzk.lightweightmvc.base.BaseController;
import com.yzk.lightweightmvc.base.SuperApp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import timber.log.Timber;

public class DownlineNotifyWindowActivity extends BaseController<DownlineNotifyWindowView> {

    /**
     * Reads the platform's internal Window styleable array and calls
     * ActivityInfo.isTranslucentOrFloating on this activity's themed attributes through
     * reflection. Any failure is printed and reported as false, which skips the orientation patch.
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
        // Android 8.0 rejects a fixed screen orientation on translucent or floating activities. On
        // that exact level the orientation is therefore cleared before super.onCreate applies it.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
            if(isTranslucentOrFloating()){
                boolean result = fixOrientation();
                Timber.e("onCreate fixOrientation when Oreo, result = %s", result);
            }
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Overwrites screenOrientation in the activity's private ActivityInfo with
     * SCREEN_ORIENTATION_UNSPECIFIED. It returns false if the field cannot be reached.
     */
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

    @Override
    protected void initData() {

    }

    public void goToWx() {
        // finish runs first and may start LoginActivity, so WeChatCustomerActivity is started
        // after it and ends up above login.
        DownlineNotifyWindowActivity.this.finish();
        Intent intent = new Intent(DownlineNotifyWindowActivity.this, WeChatCustomerActivity.class);
        startActivity(intent);
    }

    public void copyUserId() {
        Intent intent = getIntent();
        // An explicit "userId" extra takes priority. Otherwise the logged-in user's ID is copied.
        // With no stored user or user record, an error message is shown instead.
        if (intent.hasExtra("userId")) {
            String userId = intent.getStringExtra("userId");

            ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            ClipData data = ClipData.newPlainText("Label", userId);
            manager.setPrimaryClip(data);

            view.showMessage("已复制用户ID到剪贴板~");
        } else {
            UserBean userBean = UserUtils.getUserBean();
            if (userBean != null && userBean.getUser() != null) {

                ClipboardManager manager = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData data = ClipData.newPlainText("Label", userBean.getUser().getUserId());
                manager.setPrimaryClip(data);

                view.showMessage("已复制用户ID到剪贴板~");
            } else {
                view.showErrorMessage("粘贴失败~");
            }
        }

    }

    @Override
    public void finish() {
        // Bring back to login
        List<Activity> activityList = SuperApp.getActivities();
        // Index size - 2 is the entry just before the last one in SuperApp's list. With 3
        // activities it is 1. With a single entry it is -1, so no login screen is started.
        int idxTarget = activityList.size() - 2;
        if (idxTarget > -1 && idxTarget < activityList.size()) {
            Activity targetActivity = activityList.get(idxTarget);
            if (!(targetActivity instanceof LoginActivity)) {
                Intent loginIntent = new Intent(this, LoginActivity.class);
                startActivity(loginIntent);
            }
        }
        super.finish();
    }
}
