/*
 * Gives AccountManagerActivity its content layout resource.
 */
package com.fenmetra.douzhuan.page.main.data.account;

import com.fenmetra.douzhuan.R;
import com.yzk.lightweightmvc.base.BaseView;

public class AccountManagerView extends BaseView<AccountManagerActivity> {
    @Override
    public int setContentLayout() {
        return R.layout.activity_account_manager;
    }
}
