/*
 * Controller for the paged DOU+ list. It fetches one page through Model.getDouPlus, bound to the
 * activity lifecycle, and hands the result to its view, marking any page other than 1 as a
 * load-more. On failure it passes null so the view can stop its indicators. Coming back from
 * request code 1001 with result code 111 reloads the list from page 1.
 */
package com.fenmetra.douzhuan.page.main.data.dou_plus_data;

import android.content.Intent;

import androidx.annotation.Nullable;

import com.fenmetra.douzhuan.entity.DouPlusBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.yzk.lightweightmvc.base.BaseController;

/**
 * DOU+信息列表界面
 */
public class DouPlusDataActivity extends BaseController<DouPlusDataView> {
    @Override
    protected void initData() {

    }

    public void getDouPlusDataList(final int pageNum) {
        Model.getDouPlus(pageNum).compose(bindToLifecycle()).subscribe(new ApiCallback<DouPlusBean>() {
            @Override
            public void onResult(DouPlusBean result) {
                // Page 1 means a fresh refresh that replaces the list, while page 3, for example,
                // gives isLoadMore true and its items are appended.
                view.setDouPlusData(!(pageNum == 1), result);
            }

            @Override
            public void onResultError(ResponseInfo responseInfo, Throwable throwable) {
                super.onResultError(responseInfo, throwable);
                // On error the refresh header is stopped and a pending load-more is finished.
                view.setDouPlusData(!(pageNum == 1), null);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 1001 is the one the view uses to open the add screen, and only result code
        // 111 from it causes a reload.
        if(requestCode == 1001 && resultCode == 111) {
            getDouPlusDataList(1);
        }
    }
}
