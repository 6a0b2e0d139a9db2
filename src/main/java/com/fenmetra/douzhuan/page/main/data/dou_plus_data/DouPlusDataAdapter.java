/*
 * Binds each DOU+ list item to one item_dou_plus_data row, turning its numeric fields into text
 * with fixed Chinese labels.
 */
package com.fenmetra.douzhuan.page.main.data.dou_plus_data;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.DouPlusBean;

import java.util.List;

/**
 * DOU+信息列表适配器
 */
public class DouPlusDataAdapter extends BaseQuickAdapter<DouPlusBean.DouPlusListBean, BaseViewHolder> {
    public DouPlusDataAdapter(@Nullable List<DouPlusBean.DouPlusListBean> data) {
        super(R.layout.item_dou_plus_data, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DouPlusBean.DouPlusListBean item) {
        helper.setText(R.id.tv_warning_setting, "警戒值：" + item.getWarnMoney());
        // Identity 0 shows 用户, and every other value, not only 1, shows 粉丝.
        helper.setText(R.id.tv_username, item.getIdentity() == 0 ? "用户" : "粉丝");
        // The money value is written as plain text with String.valueOf, so a float keeps its
        // decimal form.
        helper.setText(R.id.et_warning_line, String.valueOf(item.getMoney()));
        helper.setText(R.id.tv_play_num, String.valueOf(item.getPlayCount()));
        helper.setText(R.id.tv_end_time, item.getEndTime());
        // The start time is shown after the audit-time label, while the end time on the line above
        // is shown bare.
        helper.setText(R.id.tv_verify_time, "DOU+审核时间  " + item.getStartTime());
    }
}
