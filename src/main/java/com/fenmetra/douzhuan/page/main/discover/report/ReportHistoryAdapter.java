/*
 * Binds each history entry to a row showing its creation time and a status label. The label's text
 * and colour depend on the query status.
 */
package com.fenmetra.douzhuan.page.main.discover.report;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.HistoryReportBean;

import java.util.List;

public class ReportHistoryAdapter extends BaseQuickAdapter<HistoryReportBean, BaseViewHolder> {


    public ReportHistoryAdapter(@Nullable List<HistoryReportBean> data) {
        super(R.layout.item_report_history, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, HistoryReportBean item) {
        helper.setText(R.id.item_report_history_tv_time, item.getCreateTime());

        //QueryStatus  0-查询中  1-有结果
        switch (item.getQueryStatus()) {
            case 1:
                helper.setText(R.id.item_report_history_tv_type, "有结果");
                helper.setTextColor(R.id.item_report_history_tv_type, mContext.getResources().getColor(R.color.color_6a6a6a));
                break;

            case 0:
                helper.setText(R.id.item_report_history_tv_type, "查询中");
                helper.setTextColor(R.id.item_report_history_tv_type, mContext.getResources().getColor(R.color.color_3393ff));
                break;

        }
    }
}
