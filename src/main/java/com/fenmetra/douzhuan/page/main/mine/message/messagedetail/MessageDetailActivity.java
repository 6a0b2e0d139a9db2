/*
 * Loads one message by the "id" extra of the launching Intent and passes it to
 * MessageDetailView.setMessageContent for display.
 */
package com.fenmetra.douzhuan.page.main.mine.message.messagedetail;

import com.fenmetra.douzhuan.entity.Msg;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.yzk.lightweightmvc.base.BaseController;

public class MessageDetailActivity extends BaseController<MessageDetailView> {

    @Override
    protected void initData() {
        // The request is composed with bindToLifecycle, which ties it to this screen's lifecycle.
        // Only the success path is handled here; errors fall to ApiCallback's own handling.
        Model.messageDetail(getIntent().getStringExtra("id")).compose(bindToLifecycle())
                .subscribe(new ApiCallback<Msg>() {
                    @Override
                    public void onResult(Msg msg) {
                        view.setMessageContent(msg);
                    }
                });
    }

}
