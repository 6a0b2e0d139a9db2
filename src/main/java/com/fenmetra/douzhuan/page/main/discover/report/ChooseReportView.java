/*
 * Shows the report history groups in a vertical list with pull-to-refresh; a refresh reruns the
 * controller's initData, whose result comes back through setData. Tapping a row opens that group's
 * history. An empty result swaps in an empty view whose button starts the controller's user check.
 */
package com.fenmetra.douzhuan.page.main.discover.report;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.HistoryReportGroupBean;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class ChooseReportView extends BaseView<ChooseReportActivity> {

    @BindView(R.id.choose_report_qtb)
    QMUITopBarLayout mTopBar;
    @BindView(R.id.choose_report_refresh)
    SmartRefreshLayout mRefresh;
    @BindView(R.id.choose_report_rv)
    RecyclerView mRecyclerView;
    private ChooseReportAdapter mAdapter;
    private List<HistoryReportGroupBean> mData;

    public ChooseReportView() {
        // The list exists before onCreated, since the adapter is built around this same instance.
        mData = new ArrayList<>();
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_choose_report;
    }

    @Override
    public void onCreated() {
        super.onCreated();

        mTopBar.setTitle("报告选择");

        // Only pull-down refresh is used, and each refresh reloads the whole list.
        mRefresh.setEnableLoadMore(false);
        final ChooseReportView self = this;
        mRefresh.setOnRefreshListener(refreshLayout -> self.mController.initData());

        mAdapter = new ChooseReportAdapter(mData);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mController, LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> {
            // Only rows of view type 0 respond, and isDoubleClick filters repeated taps so the
            // history screen is not opened twice.
            int type = adapter.getItemViewType(position);
            switch (type) {
                case 0:
                    //防止连续点击
                    if (!CommonUtils.isDoubleClick())
                        self.mController.toReportHistory((HistoryReportGroupBean) adapter.getItem(position));
                    break;
                case 1:
                    break;
                default:
                    break;
            }
        });
    }

    public void setData(List<HistoryReportGroupBean> result) {
        // Ends the refresh indicator first, whether or not any data arrived.
        mRefresh.finishRefresh();
        // mData is cleared and then refilled, so it always mirrors the latest result.
        mData.clear();

        if (result != null && result.size() > 0) mData.addAll(result);

        if (mData.size() > 0) {
            mAdapter.replaceData(mData);
        } else {
            // The empty view is inflated again on each empty result, and its button runs
            // judgeUser.
            View view = mController.getLayoutInflater().inflate(R.layout.empty_view_no_report, null);
            final ChooseReportView self = this;
            view.findViewById(R.id.bt_empty).setOnClickListener(v -> self.mController.judgeUser());
            mAdapter.setEmptyView(view);
        }
    }
}
