/*
 * Controls the "mine" tab. initData registers a login listener and loads banners, and each tab
 * resume refreshes the user and the settings. Login and logout events, plus a failed user fetch,
 * push a user or null into MineView. Every request is bound to the fragment's lifecycle, and the
 * remaining methods start other activities.
 */
package com.fenmetra.douzhuan.page.main.mine;

import android.content.Intent;

import com.fenmetra.douzhuan.entity.BannerBean;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.page.login.LoginActivity;
import com.fenmetra.douzhuan.page.main.mine.record.UserRecordActivity;
import com.fenmetra.douzhuan.page.main.mine.userinfo.UserInfoActivity;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.yzk.lightweightmvc.base.BaseFragmentController;

import java.util.List;

public class MineFragment extends BaseFragmentController<MineView> implements CommonTabLayout.CommonTabLayoutSusupportFragment {
    @Override
    protected void initData() {
        // Paired with unRegisterCallback in onDestroy; the field is set at declaration, so it is
        // non-null here.
        UserUtils.registerCallback(callback);
        Model.userBanner()
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<List<BannerBean>>() {
                    @Override
                    public void onResult(List<BannerBean> bannerBeanList) {
                        view.setBannerData(bannerBeanList);
                    }
                });
    }

    /**
     * On success the fetched user goes to UserUtils rather than straight to the view. On failure
     * the view gets null, the same value onOutLogin passes.
     */
    public void upDataUserInfo() {
        Model.getUser()
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<UserBean>() {
                    @Override
                    public void onResult(UserBean userBean) {
                        UserUtils.syncUserInfo(userBean);
                    }

                    @Override
                    public void onResultError(ResponseInfo responseInfo, Throwable throwable) {
                        view.setData(null);
                    }
                });



    }

    @Override
    public void onFragmentResume() {
        upDataUserInfo();
        Model.getSetting()
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<SettingBean>() {
                    @Override
                    public void onResult(SettingBean settingBean) {
                        // The settings are cached under the key "settings" before the view
                        // receives them, so other code can read them from MemoryCacheDou.
                        MemoryCacheDou.put("settings", settingBean);
                        view.setSettingBean(settingBean);
                    }
                });
    }

    @Override
    public void onFragmentPause() {

    }

    UserUtils.UserLoginNotifyCallBack callback = new UserUtils.UserLoginNotifyCallBack() {
        @Override
        public void onLogin(UserBean currentUser) {
            view.setData(currentUser);

        }

        @Override
        public void onOutLogin(UserBean currentUser) {
            view.setData(null);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering must come before clearing the field, since it needs the same instance that
        // was registered.
        UserUtils.unRegisterCallback(callback);
        if (callback != null) {
            callback = null;
        }
    }

    public void outLogin() {
        UserUtils.loginOut();
    }

    public void goToUserRecord(int i) {
        Intent intent = new Intent(getContext(), UserRecordActivity.class);
        // The int is passed on unchanged as the "record" extra for UserRecordActivity to read.
        intent.putExtra("record", i);
        startActivity(intent);
    }

    public void goToUserInfo() {
        startActivity(new Intent(getContext(), UserInfoActivity.class));
    }

    public void goToLogin() {
        startActivity(new Intent(getContext(), LoginActivity.class));
    }
}
