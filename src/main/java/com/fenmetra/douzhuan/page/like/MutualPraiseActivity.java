/*
 * Controller for a web page reached through a signed login. On start, and on each login of a
 * different user, it asks the server for a signature. The view then loads a URL built from the
 * user's phone number and that signature. A failed request or a logout closes the screen. The
 * controller also relays file-chooser results to the view and provides the navigation methods that
 * the page's bridge handlers call.
 */
package com.fenmetra.douzhuan.page.like;

import android.content.Intent;
import android.net.Uri;

import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.entity.VipPriceInfo;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.page.main.mine.customer.WeChatCustomerActivity;
import com.fenmetra.douzhuan.page.vip.PayActivity;
import com.fenmetra.douzhuan.page.webview.WebViewActivity;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.yzk.lightweightmvc.base.BaseController;

import java.util.Map;
import java.util.Objects;

public class MutualPraiseActivity extends BaseController<MutualPraiseView> implements UserUtils.UserLoginNotifyCallBack {

    /**
     * Last user received through onLogin, used to skip reloads for the same user.
     */
    private UserBean userBean;

    @Override
    protected void initData() {
        // Registered here and unregistered in onDestroy, so login events stop reaching a closed
        // screen.
        UserUtils.registerCallback(this);
        loadData();
    }

    private void loadData() {
        view.showLoading();
        Model.loginLike().compose(bindToLifecycle()).subscribe(new ApiCallback<Map<String, String>>() {
            @Override
            public void onResult(Map<String, String> result) {
                // Expects a logged-in user, since the stored user bean and its user are
                // dereferenced directly.
                String url = "https://like.service.example/Api/Douce/login/" + "?username="
                        + UserUtils.getUserBean().getUser().getUserPhone() + "&is_app=" + 1 + "&sign=" + result.get("sign") + "&is_dzq=" + 1;
                view.loadUrl(url);
            }

            @Override
            public void onResultError(ResponseInfo responseInfo, Throwable e) {
                // Closes the screen before the default error handling runs.
                finish();
                super.onResultError(responseInfo, e);
            }
        });
    }


    @Override
    protected void onDestroy() {
        view.hideLoding();
        super.onDestroy();
        UserUtils.unRegisterCallback(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only the file-chooser request is handled. A cancelled pick or missing data passes null,
        // so the page's pending chooser is still answered.
        if (requestCode == view.FILE_CHOOSER_RESULT_CODE) {
            Uri result = intent == null || resultCode != RESULT_OK ? null : intent.getData();
            view.onReceiveValue(result);
        }
    }

    @Override
    public void onLogin(UserBean userBean) {
        // Objects.equals also treats two nulls as equal, so a repeated notification for the same
        // user does not reload the page.
        if (Objects.equals(this.userBean, userBean)) {
            return;
        }
        this.userBean = userBean;
        loadData();
    }

    public void goToWxServices() {
        startActivity(new Intent(this, WeChatCustomerActivity.class));
    }

    public void goToPlayVip(VipPriceInfo vipPriceInfo) {
        Intent intent = new Intent(this, PayActivity.class);
        intent.putExtra("obj", vipPriceInfo);
        startActivity(intent);
    }

    public void fnTurnUserAgreement() {
        WebViewActivity.fnTurnUserAgreement(this);
    }


    @Override
    public void onOutLogin(UserBean userBean) {
        finish();
    }

}
