/*
 * Binds each account entry to a row with a circle-cropped avatar (a placeholder image when the URL
 * is null), a title and a disabled check box that marks the selected account. Entries with a
 * nickname are titled and compared by getNickname and getDyId, the others by getTbName and
 * getTbUid. Row clicks go to the base adapter's item click listener. When the constructor's type
 * is 1 or 2, each row also shows a label and icon saying whether getTbUid holds a bound id.
 */
package com.fenmetra.douzhuan.page.main.data.account;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.utils.ImageUtils;

import java.util.Collection;
import java.util.List;

public class AccountAdapter extends BaseQuickAdapter<DouYinScreenBean, BaseViewHolder> {

    private DouYinScreenBean selectAccountBean;
    /**
     * 0 hides the binding label and icon; 1 or 2 shows them.
     */
    private int type = 0;

    public AccountAdapter(@Nullable List<DouYinScreenBean> data) {
        super(R.layout.item_account, data);
    }

    public AccountAdapter(@Nullable List<DouYinScreenBean> data, int type) {
        super(R.layout.item_account, data);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DouYinScreenBean item) {
        ImageView icon = helper.getView(R.id.iv_tb_icon);
        ImageUtils.getDefaultImageLoader().load(item.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop()).fallback(R.mipmap.unlogin)).into(icon);
        CheckBox cb_check = ((CheckBox) helper.getView(R.id.cb_check));
        // Disabled so the user cannot toggle it; its state is set only here, from
        // selectAccountBean.
        cb_check.setEnabled(false);
        if (item.getNickname() != null) {
            // With no selection nothing is checked; nickname entries need a non-null getDyId()
            // here, the others a non-null getTbUid() below.
            cb_check.setChecked(selectAccountBean != null && item.getDyId().equals(selectAccountBean.getDyId()));
            helper.setText(R.id.tv_title, item.getNickname());
        } else {
            cb_check.setChecked(selectAccountBean != null && item.getTbUid().equals(selectAccountBean.getTbUid()));
            helper.setText(R.id.tv_title, item.getTbName());
        }
        helper.itemView.setOnClickListener(v -> {
            // Forwards to the listener set with setOnItemClickListener, so one must be set before
            // any row is tapped.
            AccountAdapter.this.getOnItemClickListener().onItemClick(this, helper.itemView, helper.getAdapterPosition());
        });
        // An empty uid or the string "0" both count as unbound.
        boolean isUnbound = TextUtils.isEmpty(item.getTbUid()) || TextUtils.equals(item.getTbUid(), "0");
        if (type == 1 || type == 2) {
            helper.setVisible(R.id.tv_bintaobao, true);
            helper.setVisible(R.id.iv_bintaobao, true);
            helper.setText(R.id.tv_bintaobao, isUnbound ? "未绑淘宝联盟" : "已绑淘宝联盟");
            helper.setImageResource(R.id.iv_bintaobao, isUnbound ? R.mipmap.un_bind_taobao_account : R.mipmap.bind_taobao_account);
        } else {
            helper.setVisible(R.id.tv_bintaobao, false);
            helper.setVisible(R.id.iv_bintaobao, false);
        }
    }

    public void setSelectAccount(DouYinScreenBean selectAccountBean) {
        this.selectAccountBean = selectAccountBean;
    }

    /**
     * Swaps the selection and the rows together, then redraws every row. Passing the adapter's own
     * list skips the clear, because clearing it first would leave nothing to copy back.
     */
    public void replaceData(@NonNull Collection<? extends DouYinScreenBean> newData, DouYinScreenBean selectAccountBean) {
        this.selectAccountBean = selectAccountBean;
        if (newData != mData) {
            mData.clear();
            mData.addAll(newData);
        }
        notifyDataSetChanged();
    }
}
