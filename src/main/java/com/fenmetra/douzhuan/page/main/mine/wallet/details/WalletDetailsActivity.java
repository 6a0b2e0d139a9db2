/*
 * Activity controller for the wallet details screen, with no data to load at startup.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.details;

import com.yzk.lightweightmvc.base.BaseController;

public class WalletDetailsActivity extends BaseController<WalletDetailsView> {
    @Override
    protected void initData() {

    }
}
