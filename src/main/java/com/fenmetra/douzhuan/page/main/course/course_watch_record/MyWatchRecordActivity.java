/*
 * Controller that fetches one page of watch history and hands the result or the failure to its
 * view, flagging any page other than 1 as a load-more so the view appends instead of replacing.
 */
package com.fenmetra.douzhuan.page.main.course.course_watch_record;

import com.fenmetra.douzhuan.entity.MyWatchDataBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.yzk.lightweightmvc.base.BaseController;

public class MyWatchRecordActivity extends BaseController<MyWatchRecordView> {


    @Override
    protected void initData() {

    }

    public void getMyWatchData(int pageNum) {
        Model.getMyWatchData(pageNum).compose(bindToLifecycle()).subscribe(new ApiCallback<MyWatchDataBean>() {
            @Override
            public void onResult(MyWatchDataBean myWatchDataBean) {
                view.setMyWatchData(pageNum != 1, myWatchDataBean);
            }

            @Override
            public void onResultError(ResponseInfo info, Throwable e) {
                // The base error handling runs first, then the view stops its spinner and steps
                // back its page counter.
                super.onResultError(info, e);
                view.loadFailed(pageNum != 1);
            }
        });
    }
}
