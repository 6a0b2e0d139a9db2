/*
 * Dialog-styled activity telling the user the account has been logged off. Its close action goes
 * through a finish override that starts LoginActivity when the activity before the last one in
 * SuperApp's list is not already a LoginActivity. On API 26 it applies the same reflective
 * orientation check and patch before super.onCreate. copyUserId copies an ID from the intent or
 * from the logged-in user to the clipboard.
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
import com.fenmetra.douzhuan.utils.UserUtils;
import com.yzk.lightweightmvc.base.BaseController;
import com.yzk.lightweightmvc.base.SuperApp;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import timber.log.Timber;

public class LogOffWindowActivity extends BaseController<LogOffWindowView> {


    @Override
    protected void initData() {

    }

    /**
     * Looks up the internal Window styleable array and asks ActivityInfo.isTranslucentOrFloating
     * about this theme through reflection. Any exception yields false, and the orientation is then
     * left alone.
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
        // The orientation is cleared only on API 26 exactly, and only for translucent or floating
        // themes, because that release throws when such an activity requests a fixed orientation.
        // This must happen before super.onCreate.
        if(Build.VERSION.SDK_INT == Build.VERSION_CODES.O){
            if(isTranslucentOrFloating()){
                boolean result = fixOrientation();
                Timber.e("onCreate fixOrientation when Oreo, result = %s", result);
            }
        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Sets the private mActivityInfo screenOrientation to unspecified. It returns true when the
     * patch was applied and false when reflection failed.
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

    public void close() {
        finish();
    }

    public void copyUserId() {
        Intent intent = getIntent();
        // The "userId" extra wins over the stored user. A missing user or user record gives an
        // error message and leaves the clipboard unchanged.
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
        // The entry at size - 2 is the one just before the last in SuperApp's list, for example
        // index 2 of 4. With a single activity it is -1, so nothing is started.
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
