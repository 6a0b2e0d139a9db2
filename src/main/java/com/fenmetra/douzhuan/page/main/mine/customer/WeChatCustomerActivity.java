/*
 * Fetches the customer-service contact record and passes any non-null result to its view; the view
 * later calls back into jumpWechat after copying the account id.
 */
package com.fenmetra.douzhuan.page.main.mine.customer;

import android.content.Intent;

import com.alibaba.fastjson.JSONObject;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.yzk.lightweightmvc.base.BaseController;

public class WeChatCustomerActivity extends BaseController<WeChatCustomerView> {


    @Override
    protected void initData() {

        Model.getCustomer(1)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<JSONObject>() {

                    @Override
                    public void onResult(JSONObject customerBean) {
                        if (customerBean != null){
                            view.setCustomerData(customerBean);
                        }
                    }

                });

    }



    public void jumpWechat() {
        try {
            // Returns null when that package is not installed; startActivity then throws, and the
            // empty catch leaves the user on this screen.
            Intent intent = getPackageManager().getLaunchIntentForPackage("com.tencent.mm");
            startActivity(intent);
        } catch (Exception e) {

        }
    }
}
