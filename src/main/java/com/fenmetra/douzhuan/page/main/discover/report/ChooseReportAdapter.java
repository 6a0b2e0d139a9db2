/*
 * Binds each history group to a row with a round avatar, the account name and a count of its
 * reports.
 */
package com.fenmetra.douzhuan.page.main.discover.report;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.HistoryReportGroupBean;
import com.fenmetra.douzhuan.utils.ImageUtils;

import java.util.List;

public class ChooseReportAdapter extends BaseQuickAdapter<HistoryReportGroupBean, BaseViewHolder> {

    public ChooseReportAdapter(@Nullable List<HistoryReportGroupBean> data) {
        super(R.layout.item_choose_report, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HistoryReportGroupBean item) {
        ImageView iv = helper.getView(R.id.item_choose_report_iv_avatar);
        // The fallback image is shown when the avatar address is null.
        ImageUtils.getDefaultImageLoader().load(item.getDyAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).fallback(R.mipmap.unlogin))
                .into(iv);

        helper.setText(R.id.item_choose_report_tv_name, item.getDyName());
        // The count is the size of the group's list followed by a fixed suffix, so a list of 3
        // shows "3" plus the suffix; a null or empty list shows an empty string.
        helper.setText(R.id.item_choose_report_tv_report_num, item.getList() != null && item.getList().size() != 0 ? String.valueOf(item.getList().size()).concat("份报告") : "");
    }
}
