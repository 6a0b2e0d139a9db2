/*
 * Drives the home page. On initialisation it registers a login listener and requests banners, and
 * only after banners arrive does it request commodity tags and tools; tags in turn trigger the
 * new-user guide fetch. Settings load alongside and are bound to the fragment lifecycle. Login and
 * logout notifications refresh the view, and each resume reloads the user shown on the page. The
 * isDataInit flag decides whether a failed request shows the network error screen or falls back to
 * the callback's default error handling.
 */
package com.fenmetra.douzhuan.page.main.homepage;

import android.content.Intent;

import com.fenmetra.douzhuan.entity.BannerBean;
import com.fenmetra.douzhuan.entity.GuideStrBean;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.entity.TagBean;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.page.main.data.account.AccountManagerActivity;
import com.fenmetra.douzhuan.page.main.discover.analysis.AccountAnalysisActivity;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.yzk.lightweightmvc.base.BaseFragmentController;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.util.List;
import java.util.Objects;

import retrofit2.HttpException;

public class HomepageFragment extends BaseFragmentController<HomePageView> implements CommonTabLayout.CommonTabLayoutSusupportFragment {
    public GuideStrBean guideStrBean;
    /**
     * Becomes true after the first successful tag load and is not reset here; once true, failures
     * in getBanner and getTags go to the default error handling instead of the network error
     * screen.
     */
    boolean isDataInit;

    public GuideStrBean getGuideStrBean() {
        return guideStrBean;
    }

    public void setGuideStrBean(GuideStrBean guideStrBean) {
        this.guideStrBean = guideStrBean;
    }

    @Override
    protected void initData() {
        UserUtils.registerCallback(callback);
        // Tags and tools are requested from the banner success callback, so a banner failure
        // leaves them unloaded as well.
        getBanner();
        Model.getSetting().compose(bindToLifecycle()).subscribe(new ApiCallback<SettingBean>() {
            @Override
            public void onResult(SettingBean settingBean) {
                view.setSettingBean(settingBean);
            }
        });
    }


    public void getTags() {
        Model.getCommodityTags().subscribe(new ApiCallback<List<TagBean>>() {
            @Override
            public void onResult(List<TagBean> list) {
                view.setTags(list);
                // The guide fetch starts only after tags arrive, so it is requested again each
                // time tags load successfully.
                getNewGuideData();
                view.hideError();
                isDataInit = true;
            }

            @Override
            public void onResultError(ResponseInfo info, Throwable throwable) {
                // The pull-to-refresh indicator is stopped whether or not an error screen is
                // shown.
                view.refreshLayout.finishRefresh();
                disposeError(info, throwable);
            }

            private void disposeError(ResponseInfo info, Throwable throwable) {
                // With no server response and nothing loaded yet, only the four connection-type
                // exceptions show the net error screen, and any other throwable in that case
                // produces no message; once info is present or data has loaded, the default
                // handling runs.
                if (info == null && !isDataInit) {
                    if (throwable instanceof UnknownHostException || throwable instanceof HttpException || throwable instanceof ConnectException || throwable instanceof SocketTimeoutException) {
                        view.showNetError();
                    }
                } else {
                    super.onResultError(info, throwable);
                }
            }
        });
    }

    public void getBanner() {
        Model.getBanners().subscribe(new ApiCallback<List<BannerBean>>() {

            @Override
            public void onResult(List<BannerBean> bannerBeans) {
                view.setBannerData(bannerBeans);
                getTags();
                getTool();
                view.hideError();
            }

            @Override
            public void onResultError(ResponseInfo info, Throwable throwable) {
                view.refreshLayout.finishRefresh();
                disposeError(info, throwable);
            }

            private void disposeError(ResponseInfo info, Throwable throwable) {
                // Same rule as in getTags: the network error screen appears only before the first
                // successful tag load, and only for connection-type failures without a server
                // response.
                if (info == null && !isDataInit) {
                    if (throwable instanceof UnknownHostException || throwable instanceof HttpException || throwable instanceof ConnectException || throwable instanceof SocketTimeoutException) {
                        view.showNetError();
                    }
                } else {
                    super.onResultError(info, throwable);
                }
            }
        });
    }

    public void getTool() {
        Model.getTools().subscribe(new ApiCallback<List<BannerBean>>() {
            @Override
            public void onResult(List<BannerBean> bannerBeans) {
                view.setTools(bannerBeans);
            }
        });
    }

    /**
     * Shows the fetched user. Any failure clears the view's user data with null.
     */
    public void upDataUserInfo() {
        UserUtils.doGetUser().subscribe(new ApiCallback<UserBean>() {
            @Override
            public void onResult(UserBean userBean) {
                view.setData(userBean);
            }

            @Override
            public void onResultError(ResponseInfo info, Throwable throwable) {
                view.setData(null);
            }
        });
    }

    /**
     * Routes the user by state: not logged in goes to login, a non-VIP opens the analysis page
     * with type 1, and a VIP triggers todayQuery, whose true result leads to type 2 and false to
     * type 3.
     */
    public void goWeight() {
        if (!UserUtils.isLogin()) {
            UserUtils.go2Login();
        } else {
            if (UserUtils.isVip()) {
                Model.todayQuery().compose(bindToLifecycle()).subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean aBoolean) {
                        if (aBoolean) {
                            //已查询 type=2直接跳转分析页面
                            go2Detail(2);
                        } else {
                            //查询页面
                            go2Detail(3);
                        }
                    }

                    @Override
                    public void onResultError(ResponseInfo info, Throwable error) {
                        // Server code 150 also opens the query page with type 3, while every other
                        // failure gets the default handling.
                        if (info != null && info.code == 150) {
                            go2Detail(3);
                        } else {
                            super.onResultError(info, error);
                        }
                    }
                });
            } else {
                go2Detail(1);
            }
        }

    }

    /**
     * Type 2 opens AccountManagerActivity with an empty isAnalysis extra and account type 2; every
     * other value, including 1 and 3, opens AccountAnalysisActivity carrying that value as
     * userType.
     */
    public void go2Detail(int userType) {
        if (userType == 2) {
            Intent intent = new Intent(getActivity(), AccountManagerActivity.class);
            intent.putExtra("isAnalysis", "");
            intent.putExtra("intent_account_type", 2);
            startActivity(intent);
        } else {
            Intent intent = new Intent(getActivity(), AccountAnalysisActivity.class);
            intent.putExtra("userType", userType);
            startActivity(intent);
        }
    }


    /**
     * Registered in initData and unregistered in onDestroy; it remembers the last logged-in user
     * so that repeated notifications for an equal user don't refresh the view again.
     */
    UserUtils.UserLoginNotifyCallBack callback = new UserUtils.UserLoginNotifyCallBack() {
        private UserBean userBean;

        @Override
        public void onLogin(UserBean loginUser) {
            // Objects.equals accepts nulls, so a null login while no user is stored also returns
            // early.
            if (Objects.equals(loginUser, userBean)) {
                return;
            }
            userBean = loginUser;
            view.refresh();
        }

        @Override
        public void onOutLogin(UserBean logOutUser) {
            view.setData(logOutUser);
            view.refresh();
            // Clearing the remembered user means the next login refreshes the view even if it is
            // the same user as before.
            userBean = null;
        }
    };

    @Override
    public void onFragmentResume() {
        upDataUserInfo();
    }

    @Override
    public void onFragmentPause() {

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering comes before the field is nulled, so unRegisterCallback receives the same
        // instance that initData registered.
        UserUtils.unRegisterCallback(callback);
        if (callback != null) {
            callback = null;
        }
    }


    private void getNewGuideData() {
        Model.getNewGuideData(0).subscribe(new ApiCallback<GuideStrBean>() {
            @Override
            public void onResult(GuideStrBean guideStrBean) {
                setGuideStrBean(guideStrBean);
                // The flag defaults to true, so the dialog appears on the first successful guide
                // load and the flag is cleared before showing it; later loads only store the bean.
                if (SPUtils.getBooleanValue("sp_new_hand", true)) {
                    SPUtils.putBooleanValue("sp_new_hand", false);
                    view.showNewGuideDialog(guideStrBean.getContent());
                }
            }
        });
    }
}
