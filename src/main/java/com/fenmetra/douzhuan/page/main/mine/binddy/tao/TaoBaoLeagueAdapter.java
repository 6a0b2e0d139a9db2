/*
 * Renders each account row with a circular avatar and a name, and checks the row whose tbUid
 * matches the selected account. Selection lives in the adapter rather than in the check boxes, so
 * callers set it and then refresh the list to redraw the marks.
 */
package com.fenmetra.douzhuan.page.main.mine.binddy.tao;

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

import java.util.List;

public class TaoBaoLeagueAdapter extends BaseQuickAdapter<DouYinScreenBean, BaseViewHolder> {

    private DouYinScreenBean selectAccountBean;

    public TaoBaoLeagueAdapter(@Nullable List<DouYinScreenBean> data) {
        super(R.layout.item_account, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DouYinScreenBean item) {
        ImageView imageView = helper.getView(R.id.iv_tb_icon);
        ImageUtils.getDefaultImageLoader()
                .load(item.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .fallback(R.mipmap.unlogin))
                .into(imageView);
        helper.setText(R.id.tv_title, item.getTbName());
        CheckBox checkBox = helper.getView(R.id.cb_check);
        // The check box only displays state; taps go to the row click listener, which changes the
        // selection instead.
        checkBox.setEnabled(false);
        // With no selection every row is unchecked. Otherwise rows compare by tbUid, so a
        // different object with the same uid still shows as selected.
        checkBox.setChecked(null != selectAccountBean && item.getTbUid().equals(selectAccountBean.getTbUid()));

    }

    public void setSelectAccount(DouYinScreenBean selectAccountBean) {
        this.selectAccountBean = selectAccountBean;
    }
}
