/*
 * Controller for the invite-records page: it requests one page of records and hands either the
 * data or the failure to its view. Page 1 counts as a refresh, and any other page counts as a
 * load-more.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.details;

import com.fenmetra.douzhuan.entity.WalletBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.yzk.lightweightmvc.base.BaseFragmentController;

public class WalletInviteFragment extends BaseFragmentController<WalletInviteView> {
    @Override
    protected void initData() {

    }

    public static WalletInviteFragment newInstance() {
        return new WalletInviteFragment();
    }

    /**
     * The request is bound to the fragment's lifecycle. The flag passed on is i != 1, so page 1
     * replaces the list and page 3 appends to it. A null result is not forwarded to the view.
     */
    public void returnRecordList(int i) {
        Model.returnRecordList(i)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<WalletBean>() {
                    @Override
                    public void onResult(WalletBean walletBean) {
                        if (walletBean != null) {
                            view.setWalletDetailsBeans(i != 1, walletBean);
                        }
                    }

                    @Override
                    public void onResultError(ResponseInfo info, Throwable e) {
                        super.onResultError(info, e);
                        view.loadFailed(i != 1);
                    }
                });
    }
}
