/*
 * Binds each Msg to an item_message row: title, creation time and content go into text views, and
 * an unread marker is shown according to the message status.
 */
package com.fenmetra.douzhuan.page.main.mine.message;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.Msg;

import java.util.List;

public class MessageAdapter extends BaseQuickAdapter<Msg, BaseViewHolder> {
    public MessageAdapter(@Nullable List<Msg> data) {
        super(R.layout.item_message, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, Msg item) {
        helper.setText(R.id.item_msg_tv_title, item.getMsgTitle());
        helper.setText(R.id.item_msg_tv_date, item.getCreateTime());
        helper.setText(R.id.item_msg_tv_des, item.getMsgContent());

        ImageView ivUnread = helper.itemView.findViewById(R.id.iv_unread_message);
        // Only status 0 shows the unread marker; any other value, such as 1, hides it with GONE so
        // it takes no space.
        ivUnread.setVisibility(item.getMsgStatus() == 0 ? View.VISIBLE : View.GONE);
    }
}
