/*
 * Controller paired with MakeMoneyView; its initData does nothing, so this screen's work happens
 * in the view.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.makemoney;

import com.yzk.lightweightmvc.base.BaseController;

public class MakeMoneyActivity extends BaseController<MakeMoneyView> {


    @Override
    protected void initData() {

    }

}
