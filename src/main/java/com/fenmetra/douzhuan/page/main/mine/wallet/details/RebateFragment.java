/*
 * Fragment controller for the rebate list that fetches one page of records, bound to the
 * fragment's lifecycle, and hands the result to its view. Page 1 is treated as a refresh and any
 * other page as a load-more, on both success and error.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.details;

import com.fenmetra.douzhuan.entity.RebateRecordBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.yzk.lightweightmvc.base.BaseFragmentController;

public class RebateFragment extends BaseFragmentController<RebateView> {
    public static RebateFragment newInstance(){
        return new RebateFragment();
    }

    @Override
    protected void initData() {

    }

    public void getVideoInList(final int pageNum){
        Model.getVideoInList(pageNum)
                .compose(this.bindToLifecycle())
                .subscribe(new ApiCallback<RebateRecordBean>() {
                    @Override
                    public void onResult(RebateRecordBean rebateRecordBean) {
                        // A null body skips the view call and leaves the list as it was.
                        if(rebateRecordBean != null){
                            view.setWalletDetailsBeans(pageNum!=1,rebateRecordBean);
                        }
                    }

                    @Override
                    public void onResultError(ResponseInfo info, Throwable e) {
                        super.onResultError(info, e);
                        view.loadFailed(pageNum != 1);
                    }
                });
    }
}
