/*
 * Controller of the VIP screen. It loads the price list once in initData, answers price lookups
 * from the web page, starts the pay, customer-service and agreement screens, and asks its view to
 * reload when the signed-in user changes. Its resume and pause hooks switch the status-bar style
 * and set isFragmentResume, which the view's bridge handlers read. A URL set through setGroupVip
 * before the view exists waits in url until the view's first load takes it.
 */
package com.fenmetra.douzhuan.page.vip;

import android.content.Intent;

import androidx.fragment.app.FragmentActivity;

import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.entity.VipPriceInfo;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.Api;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.page.main.mine.customer.WeChatCustomerActivity;
import com.fenmetra.douzhuan.page.webview.WebViewActivity;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.flyco.tablayout.CommonTabLayout;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.yzk.lightweightmvc.base.BaseFragmentController;

import java.util.List;
import java.util.Objects;

import timber.log.Timber;

public class VipFragment extends BaseFragmentController<VipView> implements CommonTabLayout.CommonTabLayoutSusupportFragment, UserUtils.UserLoginNotifyCallBack {
    /**
     * Read by the view's setStatusBarDarkMode handler, which ignores page requests while this is
     * false.
     */
    public boolean isFragmentResume;
    /**
     * Holds a URL waiting for the first page load; null or empty means there is none.
     */
    String url;
    private UserBean userBean;
    private List<VipPriceInfo> vipPriceInfos;

    @Override
    protected void initData() {
        userBean = UserUtils.getUserBean();

        // Prices are stored only when the response arrives, and the subscription is bound to the
        // fragment's lifecycle. The page load below does not wait for them, so early lookups see
        // null.
        Model.getVipPrice().compose(bindToLifecycle()).subscribe(new ApiCallback<List<VipPriceInfo>>() {

            @Override
            public void onResult(List<VipPriceInfo> dataApiResult) {
                vipPriceInfos = dataApiResult;
            }
        });

        view.notifyPageLoadDataDone();

        // Paired with the unregister in onDestroy.
        UserUtils.registerCallback(this);

    }

    public void onResume() {
        super.onResume();
        onFragmentResume();
    }

    public void onPause() {
        super.onPause();
        onFragmentPause();
    }

    public void onDestroy() {
        super.onDestroy();
        UserUtils.unRegisterCallback(this);
    }

    @Override
    public void onFragmentResume() {
        isFragmentResume = true;

        FragmentActivity activity = getActivity();
        if (activity != null) {
            QMUIStatusBarHelper.setStatusBarDarkMode(activity);
        }
    }

    @Override
    public void onFragmentPause() {
        isFragmentResume = false;

        FragmentActivity activity = getActivity();
        if (activity != null) {
            QMUIStatusBarHelper.setStatusBarLightMode(activity);
        }
    }

    public VipPriceInfo getPriceData(int level) {
        // prices arrive asynchronously; the page may ask before they are loaded
        if (vipPriceInfos == null) {
            return null;
        }
        // With duplicate types, the first entry in list order wins; with no match, the result is
        // null.
        for (VipPriceInfo vipType : vipPriceInfos) {
            if (vipType.getVipType() == level) {
                return vipType;
            }
        }
        return null;
    }

    public List<VipPriceInfo> getPriceDatas() {
        return vipPriceInfos;
    }

    public void goToWxServices() {
        startActivity(new Intent(getActivity(), WeChatCustomerActivity.class));
    }

    public void goToPlayVip(VipPriceInfo vipPriceInfo) {
        if (vipPriceInfo == null) {
            // Falls back to the type 0 price. That is itself null if prices have not arrived or if
            // no entry has type 0.
            vipPriceInfo = getPriceData(0);
        }
        Intent intent = new Intent(getActivity(), PayActivity.class);
        intent.putExtra("obj", vipPriceInfo);
        startActivity(intent);
    }

    @Override
    public void onLogin(UserBean userBean) {
        // Objects.equals also handles nulls, so a repeated login by an equal user skips the
        // reload.
        if (Objects.equals(userBean, this.userBean)) {
            return;
        }
        this.userBean = userBean;
        Timber.e("onLogin");
        view.loadUrl();
    }

    @Override
    public void onOutLogin(UserBean userBean) {
        Timber.e("onOutLogin");
        // Logout always reloads, with no comparison.
        view.loadUrl();
    }

    public void fnTurnUserAgreement() {
        WebViewActivity.fnTurnUserAgreement(getActivity());
    }

    /**
     * 设置机构会员
     */
    public void setGroupVip() {
        String userCenterUrl = Api.API_H5_ROOT + "/vipCenter1_1?vipLevel=3";
        // With no view yet, the URL is kept in url and picked up later by
        // VipView.notifyPageLoadDataDone.
        if (view != null) {
            view.loadUrl(userCenterUrl);
            url = null;
        } else {
            url = userCenterUrl;
        }
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
