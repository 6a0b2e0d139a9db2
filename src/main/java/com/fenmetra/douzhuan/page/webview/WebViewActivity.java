/*
 * Hosts a web page shown by WebViewView and serves the page's calls back into native code. Static
 * launchers build an Intent with a "url" extra and optional "url_title", "UserAgent" and "isShare"
 * extras. initData starts loading the VIP prices, plus the invited list for share launches, into
 * two fields that stay null until their responses arrive. The page can then request pricing,
 * payment, sharing or submission of an authorization code. The activity registers as a login
 * listener in initData and unregisters in onDestroy, reloading the page on each login change.
 */
package com.fenmetra.douzhuan.page.webview;

import android.app.Activity;
import android.content.Intent;

import com.fenmetra.douzhuan.douyinapi.DouYinEntryActivity;
import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.entity.InvitedBean;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.entity.VipPriceInfo;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.Api;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.DouFactoryHttpConfig;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.page.login.LoginActivity;
import com.fenmetra.douzhuan.page.main.mine.activitydialog.share.ShareDialog;
import com.fenmetra.douzhuan.page.main.mine.customer.WeChatCustomerActivity;
import com.fenmetra.douzhuan.page.vip.PayActivity;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.yzk.lightweightmvc.base.BaseController;
import com.yzk.lightweightmvc.base.SuperApp;

import java.util.List;
import java.util.Map;

import org.simple.eventbus.EventBus;

/**
 * The login listener interface lets UserUtils call onLogin and onOutLogin while this screen is
 * registered.
 */
public class WebViewActivity extends BaseController<WebViewView> implements UserUtils.UserLoginNotifyCallBack {

    /**
     * Filled once by the getVipPrice response; read by getPriceData, getPriceDatas and, through
     * getPriceData, goToPlayVip.
     */
    private List<VipPriceInfo> vipPriceInfos;
    /**
     * Set only when the launching Intent carried "isShare"; getInvited returns it as is.
     */
    private List<InvitedBean> invitedBeans;

    @Override
    protected void initData() {
        // Paired with unRegisterCallback in onDestroy, so callbacks reach this activity only
        // between initData and destruction.
        UserUtils.registerCallback(this);
        // Only onResult is overridden, so a failed price request leaves vipPriceInfos null and
        // falls to ApiCallback's own error handling.
        Model.getVipPrice()
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<List<VipPriceInfo>>() {
                    @Override
                    public void onResult(List<VipPriceInfo> result) {
                        WebViewActivity.this.vipPriceInfos = result;
                    }
                });
        // The invited list is fetched only for the share pages, whose openers put the "isShare" extra.
        // Otherwise getInvited stays null for the life of this screen.
        if (getIntent().hasExtra("isShare"))
            Model.invited()
                    .compose(bindToLifecycle())
                    .subscribe(new ApiCallback<List<InvitedBean>>() {
                        @Override
                        public void onResult(List<InvitedBean> result) {
                            WebViewActivity.this.invitedBeans = result;
                        }

                        @Override
                        public void onResultError(ResponseInfo info, Throwable e) {
                            if (info != null) {
                                // Response code 1 sends the user to LoginActivity and closes this
                                // screen; any other code, or a null info, uses the default error
                                // handling.
                                if (info.code == 1) {
                                    Intent intent = new Intent(WebViewActivity.this, LoginActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    super.onResultError(info, e);
                                }
                            } else {
                                super.onResultError(info, e);
                            }
                        }
                    });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        UserUtils.unRegisterCallback(this);
    }

    /**
     * Linear search that returns the first entry whose getVipType equals type, for example type 1
     * over types [0, 1, 2] gives the second entry. It returns null when prices are not loaded yet
     * or no entry matches, such as type 5 over that list.
     */
    public VipPriceInfo getPriceData(int type) {
        // 价格数据尚未加载完成
        if (vipPriceInfos == null) {
            return null;
        }
        for (VipPriceInfo data : vipPriceInfos) {
            if (data.getVipType() == type) {
                return data;
            }
        }
        return null;
    }

    /**
     * 跳转用户协议
     */
    public static void fnTurnUserAgreement(Activity activity) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The title extra is set only by the two agreement launchers; the other launchers pass
        // just the URL.
        intent.putExtra("url_title", "用户协议");
        intent.putExtra("url", Api.URL_USER_AGREEMENT);
        activity.startActivity(intent);
    }

    /**
     * 隐私协议
     */
    public static void fnTurnPrivacy(Activity activity) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url_title", "隐私协议");
        intent.putExtra("url", Api.URL_USER_PRIVACY);
        activity.startActivity(intent);
    }

    /**
     * 如何获取视频链接
     */
    public static void howToGetVideoUrl(Activity activity) {
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", Api.URL_HOW_GET_VIDEO_URL);
        activity.startActivity(intent);
    }

    /**
     * 授权抖音
     */
    public static void DouyinAuthorization() {
        // Uses the last entry of SuperApp.getActivities as the launch context, so these static
        // launchers need no Activity argument. They require the list to be non-empty, since an
        // empty list makes get(-1) throw.
        List<Activity> activities = SuperApp.getActivities();
        Activity activity = activities.get(activities.size() - 1);
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", DouFactoryHttpConfig.getApiServerUrl() + "oauth/login/douyin");
        // The view receives this custom user agent string through the "UserAgent" extra; only this
        // launcher and WithdrawalDetails set it.
        intent.putExtra("UserAgent", "Mozilla/4.0 (compatible; MSIE 7.0; Windows NT 6.1; WOW64; Trident/5.0; SLCC2; .NET CLR 2.0.50727; .NET CLR 3.5.30729; .NET CLR 3.0.30729; Media Center PC 6.0; InfoPath.3; .NET4.0C; .NET4.0E) QQBrowser/6.9.11079.201");
        activity.startActivity(intent);
    }

    /**
     * 提现详情
     */
    public static void WithdrawalDetails(int money2, String id, String remarks, String createTime, int withdrawStatus) {
        List<Activity> activities = SuperApp.getActivities();
        Activity activity = activities.get(activities.size() - 1);
        Intent intent = new Intent(activity, WebViewActivity.class);
        // Parameters are joined onto URL_WITHDRAW_DETAIL unencoded, so money2=500, id "7" and
        // status 1 give URL_WITHDRAW_DETAIL + "money=500&id=7&remarks=…&createTime=…&status=1".
        intent.putExtra("url", Api.URL_WITHDRAW_DETAIL + "money=" + money2
                + "&id=" + id
                + "&remarks=" + remarks
                + "&createTime=" + createTime
                + "&status=" + withdrawStatus);
        intent.putExtra("UserAgent", "Mozilla/4.0 (compatible; MSIE 7.0; Windows NT 6.1; WOW64; Trident/5.0; SLCC2; .NET CLR 2.0.50727; .NET CLR 3.5.30729; .NET CLR 3.0.30729; Media Center PC 6.0; InfoPath.3; .NET4.0C; .NET4.0E) QQBrowser/6.9.11079.201");
        activity.startActivity(intent);
    }

    /**
     * 邀请链接
     */
    public static void inviteInvitation() {
        List<Activity> activities = SuperApp.getActivities();
        Activity activity = activities.get(activities.size() - 1);
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The VIP or regular invitation page is chosen once, from UserUtils.isVip at launch time;
        // a later VIP change does not switch the page.
        intent.putExtra("url", UserUtils.isVip() ? Api.VIP_INVITEINVITATION_H5 : Api.INVITEINVITATION_H5);
        // The value is empty because initData checks only that the key is present, through
        // hasExtra.
        intent.putExtra("isShare", "");
        activity.startActivity(intent);
    }

    /**
     * 好友分享
     */
    public static void friendShare() {
        List<Activity> activities = SuperApp.getActivities();
        Activity activity = activities.get(activities.size() - 1);
        Intent intent = new Intent(activity, WebViewActivity.class);
        intent.putExtra("url", Api.URL_FRIEND_SHARE);
        intent.putExtra("isShare", "");
        activity.startActivity(intent);
    }

    /**
     * 抖音奖励
     */
    public static void tiktokReward() {
        List<Activity> activities = SuperApp.getActivities();
        Activity activity = activities.get(activities.size() - 1);
        Intent intent = new Intent(activity, WebViewActivity.class);
        // Opens the same page as howToGetVideoUrl.
        intent.putExtra("url", Api.URL_HOW_GET_VIDEO_URL);
        activity.startActivity(intent);
    }

    /**
     * 打开淘宝授权地址
     */
    public static void taoBaoAuthorization(String mAdzone_id) {
        List<Activity> activities = SuperApp.getActivities();
        Activity activity = activities.get(activities.size() - 1);
        Intent intent = new Intent(activity, WebViewActivity.class);
        // The adzone id is appended to the state parameter; TaoBaoScan takes an adzone_id when the
        // resulting code is submitted.
        intent.putExtra("url", "http://api.tbk.dingdanxia.com/auth?state=custom_1721_"+mAdzone_id+"&view=wap");
        activity.startActivity(intent);
    }

    /**
     * 打开微信客服
     */
    public void goToWxServices() {
        startActivity(new Intent(this, WeChatCustomerActivity.class));
    }

    /**
     * A null argument falls back to the type 0 price entry. That entry is still null if prices
     * have not loaded or no type 0 exists, and then PayActivity receives a null "obj" extra.
     */
    public void goToPlayVip(VipPriceInfo mVipPriceInfo) {
        if (mVipPriceInfo == null)
            mVipPriceInfo = getPriceData(0);
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("obj", mVipPriceInfo);
        startActivity(intent);
    }

    @Override
    public void onLogin(UserBean userBean) {
        // Login and logout both call the same view reload.
        view.loadUrl();
    }

    @Override
    public void onOutLogin(UserBean user) {
        view.loadUrl();
    }

    public void fnTurnUserAgreement() {
        // Delegates to the static launcher with this activity as context, for callers that hold
        // this controller instead of an Activity.
        fnTurnUserAgreement(this);
    }

    /**
     * 抖音授权
     */
    public void douyinScan(final String code, final String state) {
        // Unlike the other requests, this one has no bindToLifecycle. The activity finishes in
        // every outcome. On true it also fires a user refresh whose result is ignored, then calls
        // DouYinEntryActivity.junWeChat.
        Model.douyinScan(code, state)
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        if (result) {
                            view.showMessage("授权成功");
                            UserUtils.doGetUser().subscribe();
                            DouYinEntryActivity.junWeChat();
                        } else {
                            view.showErrorMessage("授权失败,请重试~");
                        }
                        finish();
                    }

                    @Override
                    public void onResultError(ResponseInfo info, Throwable e) {
                        // finish runs before the default error handling, so the screen closes even
                        // when that handling shows an error.
                        finish();
                        super.onResultError(info, e);
                    }
                });
    }

    public List<InvitedBean> getInvited() {
        return invitedBeans;
    }

    public List<VipPriceInfo> getPriceDatas() {
        return vipPriceInfos;
    }




    public void getShareConfig() {
        // Shares only when the config map has both "shareTitle" and "shareMsg". A null map or a
        // missing key shows the contact-support message instead.
        Model.shareConfig(1)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<Map<String, String>>() {
                    @Override
                    public void onResult(Map<String, String> result) {
                        if (result != null && result.containsKey("shareTitle") && result.containsKey("shareMsg")) {
                            String userId = UserUtils.getUserBean().getUser().getUserId();
                            // The shared link is INVITEINVITATION_LOGIN_H5 followed directly by
                            // the user id, for example user id "42" gives that constant + "42".
                            ShareDialog.shareURL(result.get("shareTitle"), result.get("shareMsg"), Api.INVITEINVITATION_LOGIN_H5 + userId);
                        } else {
                            view.showErrorMessage("请联系客服配置分享文案,给您造成不便,敬请谅解~");
                        }
                    }

                    @Override
                    public void onResultError(ResponseInfo info, Throwable e) {
                        super.onResultError(info, e);
                    }
                });
    }

    public void TaoBaoScan(String code, String adzone_id) {
        Model.taobaoScan(code, adzone_id)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<Boolean>() {
                    @Override
                    public void onResult(Boolean result) {
                        // finish is called first, then the message is shown, so the result message
                        // is posted while the screen is already closing.
                        finish();
                        if (result){
                            view.showMessage("授权成功");
                            // Posts to the default EventBus under the tag
                            // "event_update_authorize", so subscribers to that tag learn that
                            // authorization succeeded.
                            EventBus.getDefault().post(new DouYinScreenBean(), "event_update_authorize");
                        }else { // 授权失败
                            view.showErrorMessage("授权失败,请重试~");
                        }
                    }

                    @Override
                    public void onResultError(ResponseInfo info, Throwable e) {
                        finish();
                        super.onResultError(info, e);
                    }
                });
    }
}
