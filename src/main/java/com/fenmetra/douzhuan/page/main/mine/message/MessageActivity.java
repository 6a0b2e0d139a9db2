/*
 * Controller for the message list: it loads pages through Model.getMessageList and passes each
 * result, or null on failure, to MessageView.setMessageData. It also calls Model.readMessage
 * before opening a message's detail screen. Page 1 is requested from initData, and later pages
 * come from the view's load-more callback.
 */
package com.fenmetra.douzhuan.page.main.mine.message;

import android.content.Intent;

import com.fenmetra.douzhuan.entity.Msg;
import com.fenmetra.douzhuan.entity.MsgBean;
import com.fenmetra.douzhuan.model.Model;
import com.fenmetra.douzhuan.network.ApiCallback;
import com.fenmetra.douzhuan.network.ResponseInfo;
import com.fenmetra.douzhuan.page.main.mine.message.messagedetail.MessageDetailActivity;
import com.yzk.lightweightmvc.base.BaseController;

public class MessageActivity extends BaseController<MessageView> {
    @Override
    protected void initData() {
        getMessage(1);
    }

    public void getMessage(int pageNum) {
        Model.getMessageList(pageNum)
                .compose(bindToLifecycle())
                .subscribe(new ApiCallback<MsgBean>() {
                    @Override
                    public void onResult(MsgBean result) {
                        // Any page other than 1 counts as load-more, so page 2 appends while page
                        // 1 replaces the list.
                        view.setMessageData(pageNum != 1, result);
                    }

                    @Override
                    public void onResultError(ResponseInfo info, Throwable e) {
                        super.onResultError(info, e);
                        view.setMessageData(pageNum != 1, null);
                    }
                });
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Passing null still sends readMessage but never opens a detail screen, since the result
        // check needs a message.
        clickMessage(null);
    }

    public void clickMessage(Msg msg) {
        Model.readMessage().compose(bindToLifecycle()).subscribe(new ApiCallback<Boolean>() {
            @Override
            public void onResult(Boolean result) {
                if (result && msg != null) {
                    Intent intent = new Intent(MessageActivity.this, MessageDetailActivity.class);
                    // The id is sent as a String; for example, id 42 becomes "42".
                    intent.putExtra("id", String.valueOf(msg.getId()));
                    startActivity(intent);
                }
            }
        });
    }
}
