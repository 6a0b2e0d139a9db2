/*
 * Lists the user's past report queries vertically and opens the detail screen for a tapped entry.
 * The adapter holds the same mData list object, so setData replaces its contents in place and
 * notifies the adapter rather than swapping the list. A tap passes the entry's queryId,
 * queryStatus and queryResult to ReportDetailActivity as intent extras.
 */
package com.fenmetra.douzhuan.page.main.discover.report;

import android.content.Intent;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.HistoryReportBean;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class ReportHistoryView extends BaseView<ReportHistoryActivity> {


    @BindView(R.id.report_history_qtb)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.report_history_rv)
    RecyclerView mRecyclerView;


    private ReportHistoryAdapter mAdapter;
    private List<HistoryReportBean> mData = new ArrayList<>();

    @Override
    public int setContentLayout() {
        return R.layout.activity_report_history;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        mTopBar.setTitle("历史报告");

        mAdapter = new ReportHistoryAdapter(mData);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(mController, RecyclerView.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager1);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Rapid repeat taps are ignored so the detail screen does not open twice.
            if (CommonUtils.isDoubleClick()) {
                return;
            }
            HistoryReportBean item = (HistoryReportBean) adapter.getItem(position);
            Intent intent = new Intent(mController, ReportDetailActivity.class);
            intent.putExtra("queryId", item.getQueryId());
            intent.putExtra("queryStatus", item.getQueryStatus());
            intent.putExtra("queryResult", item.getQueryResult());
            mController.startActivity(intent);

        });
    }


    /**
     * Must run after onCreated, which creates mAdapter, and needs a non-null list because addAll
     * rejects null.
     */
    public void setData(List<HistoryReportBean> dataList) {
        mData.clear();
        mData.addAll(dataList);
        mAdapter.notifyDataSetChanged();
    }


}
