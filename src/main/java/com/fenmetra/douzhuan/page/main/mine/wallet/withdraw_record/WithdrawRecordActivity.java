/*
 * Fetches one page of ten withdrawal records for WithdrawRecordView, which keeps the paging state
 * and calls getWithdrawRecord when the user refreshes or loads more.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.withdraw_record;

import com.fenmetra.douzhuan.entity.WithdrawRecordBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.yzk.lightweightmvc.base.BaseController;

/**
 * @description: 提现记录
 */
public class WithdrawRecordActivity extends BaseController<WithdrawRecordView> {
    @Override
    protected void initData() {

    }

    public void getWithdrawRecord(int pageNum) {
        // The request is tied to the controller's lifecycle. On success the result goes to
        // setMyWatchData; on failure the base callback handles it first, then loadFailed is
        // called.
        Model.withdrawRecord(pageNum, 10)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<WithdrawRecordBean>() {
                    @Override
                    public void onResult(WithdrawRecordBean myWatchBean) {
                        // Page 1 counts as a refresh and any other page as a load-more, so page 2
                        // passes true.
                        view.setMyWatchData(pageNum!=1,myWatchBean);
                    }

                    @Override
                    public void onResultError(ResponseInfo info, Throwable e) {
                        super.onResultError(info, e);
                        view.loadFailed(pageNum != 1);
                    }
                });
    }
}
