package com.fenmetra.douzhuan.page.logistics;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.LogisticsBean;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.ArrayList;

/**
 * 物流公司、运单号和物流轨迹列表
 */
public class LogisticsInfoView extends BaseView<LogisticsInfoActivity> {

    @BindView(R.id.logistics_top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.tv_logistics_company)
    TextView tvCompany;
    @BindView(R.id.tv_logistics_number)
    TextView tvNumber;
    @BindView(R.id.rv_logistics)
    RecyclerView rvLogistics;

    private BaseQuickAdapter<LogisticsBean.LogisticsListBean, BaseViewHolder> adapter;

    @Override
    public int setContentLayout() {
        return R.layout.activity_logistics_info;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        topBar.setTitle("物流信息");
        adapter = new BaseQuickAdapter<LogisticsBean.LogisticsListBean, BaseViewHolder>(R.layout.item_logistics_trace, new ArrayList<>()) {
            @Override
            protected void convert(@NonNull BaseViewHolder helper, LogisticsBean.LogisticsListBean item) {
                helper.setText(R.id.tv_trace_time, item.getTime())
                        .setText(R.id.tv_trace_context, item.getContext());
            }
        };
        View emptyView = mController.getLayoutInflater().inflate(R.layout.empty_view_course_watch_record, null);
        ((ImageView) emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.no_record);
        ((TextView) emptyView.findViewById(R.id.tv_empty)).setText("暂无物流信息");
        adapter.setEmptyView(emptyView);
        rvLogistics.setLayoutManager(new LinearLayoutManager(mController));
        rvLogistics.setAdapter(adapter);
    }

    public void setData(LogisticsBean bean) {
        tvCompany.setText("物流公司：" + (bean.getCompany() == null ? "" : bean.getCompany()));
        tvNumber.setText("运单号：" + (bean.getNumber() == null ? "" : bean.getNumber()));
        adapter.replaceData(bean.getList() == null ? new ArrayList<>() : bean.getList());
    }
}
