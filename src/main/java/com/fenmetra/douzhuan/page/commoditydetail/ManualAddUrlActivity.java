/*
 * Handles the manual-add screen's submit: the text and the intent's videoId go to
 * Model.lastApplyVideoInManual, and the screen closes with a result message.
 */
package com.fenmetra.douzhuan.page.commoditydetail;

import android.content.Intent;

import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.yzk.lightweightmvc.base.BaseController;

public class ManualAddUrlActivity extends BaseController<ManualAddUrlView> {
    @Override
    protected void initData() {
    }
    public void submit(String s) {
        Intent intent = getIntent();
        // Without a videoId extra, no request is sent and the screen closes with a warning.
        if(intent.hasExtra("videoId")){
            Model.lastApplyVideoInManual(intent.getStringExtra("videoId"),s)
                    .compose(bindToLifecycle()).subscribe(new ApiCallback<Boolean>() {
                @Override
                public void onResult(Boolean aBoolean) {
                    // A false result keeps the screen open and shows no message.
                    if(aBoolean) {
                        finish();
                        view.showMessage("登记成功~");
                    }
                }
            });
        }else{
            finish();
            view.showWarningMessage("登记发生错误,请重试~");
        }

    }
}
