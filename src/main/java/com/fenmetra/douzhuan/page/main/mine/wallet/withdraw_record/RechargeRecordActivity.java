/*
 * Fetches one page of ten recharge records for RechargeRecordView, which keeps the paging state
 * and calls getWithdrawRecord when the user refreshes or loads more.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.withdraw_record;

import com.fenmetra.douzhuan.entity.RechargeRecordBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.yzk.lightweightmvc.base.BaseController;

/**
 * @description: 充值记录
 */
public class RechargeRecordActivity extends BaseController<RechargeRecordView> {
    @Override
    protected void initData() {

    }

    public void getWithdrawRecord(int pageNum) {
        // The request is tied to the controller's lifecycle. Its result goes to the view's
        // setData, or to loadFailed if it fails.
        Model.rechargeRecord(pageNum, 10)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<RechargeRecordBean>() {
                    @Override
                    public void onResult(RechargeRecordBean rechargeRecord) {
                        // Page 1 counts as a refresh and any other page as a load-more, so page 3
                        // passes true.
                        view.setData(pageNum!=1,rechargeRecord);
                    }

                    @Override
                    public void onResultError(ResponseInfo info, Throwable e) {
                        super.onResultError(info, e);
                        view.loadFailed(pageNum != 1);
                    }
                });
    }
}
