/*
 * Startup controller that decides where the app goes after the splash screen. Once the view has
 * consent, initUser caches the home index under "HOME_INDEX". It then either refreshes the user,
 * when logged in, or goes straight to getSetting. getSetting stores the settings under "settings"
 * and calls turn whether it succeeds or fails, so startup goes on even without settings. turn
 * closes the splash and opens the main, guide or login page.
 */
package com.fenmetra.douzhuan.page.splash;

import android.content.Intent;

import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.page.guide.GuideActivity;
import com.fenmetra.douzhuan.page.login.LoginActivity;
import com.fenmetra.douzhuan.page.main.MainActivity;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.yzk.lightweightmvc.base.BaseController;

import java.util.Map;

/**
 * 启动页
 */
public class SplashActivity extends BaseController<SplashView> {


    @Override
    protected void initData() {

    }

    /**
     * 初始化用户
     */
    public void initUser() {
        // Not bound to the lifecycle and not waited for, so navigation can happen before the home
        // index arrives.
        Model.homeIndex()
                .subscribe(new ApiCallback<Map<String, String>>() {
                    @Override
                    public void onResult(Map<String, String> result) {
                        MemoryCacheDou.put("HOME_INDEX", result);
                    }
                });
        if (UserUtils.isLogin()) {
            getNetUser();
        } else {
            getSetting();
        }

    }

    /**
     * 获取用户信息
     */
    public void getNetUser() {
        UserUtils.doGetUser()
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<UserBean>() {
                    @Override
                    public void onResult(UserBean result) {
                        // The user response is not used here; this only moves on to loading
                        // settings.
                        getSetting();
                    }

                    @Override
                    public void onResultError(ResponseInfo error, Throwable throwable) {
                        // Settings are still loaded after a failed user request, so the splash
                        // still moves on.
                        getSetting();
                        if (error == null && throwable == null) {
                            turn();
                        }
                    }
                });
    }

    /**
     * 获取平台配置信息
     */
    public void getSetting() {
        Model.getSetting()
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<SettingBean>() {
                    @Override
                    public void onResult(SettingBean result) {
                        MemoryCacheDou.put("settings", result);
                        turn();
                    }

                    @Override
                    public void onResultError(ResponseInfo error, Throwable throwable) {
                        turn();
                    }
                });
    }

    private void turn() {
        // finish is called first, so the splash is closed whichever page is opened next.
        finish();
        // Login state is read at navigation time. The main page opens when logged in; otherwise
        // the guide opens while "sp_guide" is true (default true), else login with "isFromLogin"
        // set to 1.
        if (UserUtils.isLogin()) {
            startActivity(new Intent(this, MainActivity.class));
        } else {
            // 第一次启动显示引导页
            if (SPUtils.getBooleanValue("sp_guide", true)) {
                startActivity(new Intent(this, GuideActivity.class));
            } else {
                Intent intent = new Intent(this, LoginActivity.class);
                intent.putExtra("isFromLogin", 1);
                startActivity(intent);
            }
        }

    }
}
