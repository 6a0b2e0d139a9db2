package com.fenmetra.douzhuan.page.main.discover.report;

import com.fenmetra.douzhuan.entity.HistoryReportGroupBean;
import com.yzk.lightweightmvc.base.BaseController;

import org.simple.eventbus.EventBus;
import org.simple.eventbus.Subscriber;

/**
 * 某个抖音号的历史报告；数据由 ChooseReportActivity 以粘性事件 to_history_report 传入
 */
public class ReportHistoryActivity extends BaseController<ReportHistoryView> {

    @Override
    protected void initData() {
        EventBus.getDefault().registerSticky(this);
    }

    @Subscriber(tag = "to_history_report")
    private void onHistoryReport(HistoryReportGroupBean group) {
        if (group.getList() != null) {
            view.setData(group.getList());
        }
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
