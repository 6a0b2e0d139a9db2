/*
 * Reads a withdrawal amount and a type code from the launching intent, both 0 if absent, and
 * submits a withdrawal when the view calls withdrawDeposit. The request is bound to the
 * controller's lifecycle. Once a result arrives, whatever its Boolean value, the view shows its
 * success state. Nothing is sent unless the type code is 0.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet;

import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.yzk.lightweightmvc.base.BaseController;

public class BindAliPayActivity extends BaseController<BindAliPayView> {

    private int money ;
    private int type ;

    @Override
    protected void initData() {
        money = getIntent().getIntExtra("intent_withdraw_money",0);
        type = getIntent().getIntExtra("intent_withdraw_type",0);
    }


    public void withdrawDeposit(String account,String name){
        if(type == 0){
            Model.withdraw(money,account,name)
                    .compose(this.bindToLifecycle())
                    .subscribe(new ApiCallback<Boolean>() {
                        @Override
                        public void onResult(Boolean aBoolean) {
                            view.withdrawSuccess();
                        }
                    });
        }
    }

}
