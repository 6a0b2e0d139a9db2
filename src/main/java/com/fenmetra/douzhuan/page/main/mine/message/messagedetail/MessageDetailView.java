/*
 * Shows one message under a fixed top-bar title. The controller fills in its title, creation time
 * and body through setMessageContent once its request returns.
 */
package com.fenmetra.douzhuan.page.main.mine.message.messagedetail;

import android.widget.TextView;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.Msg;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

public class MessageDetailView extends BaseView<MessageDetailActivity> {

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.mine_msg_detail_tv_title)
    TextView tvTitle;
    @BindView(R.id.mine_msg_detail_tv_date)
    TextView tvDate;
    @BindView(R.id.mine_msg_detail_tv_content)
    TextView tvContent;


    @Override
    public int setContentLayout() {
        return R.layout.activity_message_detail;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        // The base onCreated runs before the title is set, and the bound topBar field is used only
        // after that call.
        topBar.setTitle("消息详情");
    }

    /**
     * Fields of msg are written straight into the three text views, and each call overwrites the
     * previous message.
     */
    public void setMessageContent(Msg msg) {
        tvTitle.setText(msg.getMsgTitle());
        tvDate.setText(msg.getCreateTime());
        // The body gets two leading spaces as a first-line indent. The StringBuilder only joins
        // those two pieces.
        StringBuilder builder = new StringBuilder();
        builder.append("  ").append(msg.getMsgContent());
        tvContent.setText(builder.toString());
    }

}
