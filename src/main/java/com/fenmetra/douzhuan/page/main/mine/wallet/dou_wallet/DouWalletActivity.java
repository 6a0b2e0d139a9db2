/*
 * Controller for the wallet screen. It picks withdraw or top-up mode from the launching intent,
 * opens the Alipay binding screen for withdrawals, reloads user info and runs Alipay purchases.
 * buyByAliPay fetches an order string from the server and runs PayTask on a new thread, since
 * payV2 blocks until the payment finishes. aliPayResult then maps the result status to a message,
 * and on success user info is reloaded after one second. When the binding screen returns result
 * code 1111, this activity finishes.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.dou_wallet;

import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.alipay.sdk.app.PayTask;
import com.fenmetra.douzhuan.entity.UserBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.page.main.mine.wallet.BindAliPayActivity;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.yzk.lightweightmvc.base.BaseController;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.Map;

public class DouWalletActivity extends BaseController<DouWalletView> {


    @Override
    protected void initData() {
        // If the extra is absent, this defaults to true.
        boolean type = getIntent().getBooleanExtra("intent_wallet_type",true);
        view.checkedWithdrawOrPay(type);
    }

    public void goBindAliPay(int balance, int type) {
        Intent intent = new Intent(this, BindAliPayActivity.class);
        intent.putExtra("intent_withdraw_money", balance);
        intent.putExtra("intent_withdraw_type", type);
        // Request code 1000 is sent, but onActivityResult only checks the result code.
        startActivityForResult(intent, 1000);
    }

    public void upDataUserInfo() {
        Model.getUser()
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<UserBean>() {
                    @Override
                    public void onResult(UserBean userBean) {
                        // The stored user info is synced before the view shows the new balance.
                        UserUtils.syncUserInfo(userBean);
                        view.updateWallet(userBean);
                    }
                });
    }

    public void buyByAliPay(int buyMoneyId) {
        Model.buyMoneyAli(buyMoneyId)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<String>() {
                    @Override
                    public void onResult(String parameterJSON) {
                        Runnable payRunnable = () -> {
                            // The server reply is JSON, and its "body" field holds the order
                            // string handed to the payment SDK.
                            String parameter = JSON.parseObject(parameterJSON).getString("body");

                            PayTask alipay = new PayTask(DouWalletActivity.this);
                            Map<String, String> result = alipay.payV2(parameter, true);
                            // This runs on the payment thread, so aliPayResult must move its view
                            // work to the main thread itself.
                            aliPayResult(result);
                        };
                        new Thread(payRunnable).start();
                    }

                    @Override
                    public void onResultError(ResponseInfo responseInfo, Throwable error) {
                        super.onResultError(responseInfo, error);
                        view.hideLoding();
                    }
                });
    }

    final void aliPayResult(Map<String, String> result) {
        // Subscribing on the main thread makes the view calls below run there, even though the
        // payment thread calls this method. Status 6001 means the user cancelled and 9000 means
        // success, as their messages show; any other status counts as an error.
        Observable.create(emitter -> {
            if (TextUtils.equals(result.get("resultStatus"), "6001")) {
                view.showMessage("支付失败，您取消了支付");
                view.hideLoding();
            } else if (TextUtils.equals(result.get("resultStatus"), "9000")) {
                view.showMessage("支付成功~");
                // The Handler is created during the main-thread emission, so upDataUserInfo runs
                // on the main thread 1000 ms later.
                new Handler().postDelayed(this::upDataUserInfo, 1000);
            } else {
                view.showErrorMessage("支付异常");
                view.hideLoding();
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(AndroidSchedulers.mainThread())
                .subscribe();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the result code is checked, so a 1111 from any started activity closes this screen.
        if (resultCode == 1111) {
            finish();
        }
    }
}
