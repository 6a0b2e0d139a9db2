package com.fenmetra.douzhuan.page.main.discover;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.CommodityBean;
import com.fenmetra.douzhuan.page.login.LoginActivity;
import com.fenmetra.douzhuan.page.vip.VipActivity;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yzk.lightweightmvc.base.BaseFragmentView;

import java.util.List;

/**
 * 发现页：报告入口头部 + 商品列表（下拉刷新、上拉加载）
 */
public class DiscoverView extends BaseFragmentView<DiscoverFragment> {

    @BindView(R.id.srl_discover)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_discover)
    RecyclerView rvDiscover;

    private DiscoverAdapter discoverAdapter;

    @Override
    protected View setContentLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_discover_layout, container, false);
    }

    @Override
    protected void initView() {
        discoverAdapter = new DiscoverAdapter(mController.getLayoutInflater());
        // 四个报告卡片由 DiscoverFragment.onClick 统一判断登录/会员
        discoverAdapter.account_report.setOnClickListener(mController);
        discoverAdapter.fans_report.setOnClickListener(mController);
        discoverAdapter.video_report.setOnClickListener(mController);
        discoverAdapter.compete_report.setOnClickListener(mController);
        discoverAdapter.big_report.setOnClickListener(v -> mController.douyinReportClickEvent());
        discoverAdapter.report_price_panel.setOnClickListener(v -> mController.reportPricePanel());
        discoverAdapter.xb_banner.setOnClickListener(v -> mController.topBannerClickEvent());
        discoverAdapter.setOnItemClickListener((adapter, view, position) ->
                mController.jump(discoverAdapter.getItem(position)));
        rvDiscover.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        rvDiscover.setAdapter(discoverAdapter);
        refreshLayout.setOnRefreshListener(__ -> mController.getData());
        refreshLayout.setOnLoadMoreListener(__ -> mController.loadMore());
    }

    public void setData(List<CommodityBean.CommodityDetailBean> list) {
        // 重新加载第一页，恢复上拉加载
        refreshLayout.finishRefresh();
        refreshLayout.setNoMoreData(false);
        discoverAdapter.replaceData(list);
    }

    public void addData(List<CommodityBean.CommodityDetailBean> list) {
        refreshLayout.finishLoadMore();
        discoverAdapter.addData(list);
    }

    public void setNoMore() {
        refreshLayout.finishRefreshWithNoMoreData();
        refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void showVipTips() {
        refreshLayout.finishLoadMore();
        AlertDialogUtils.showDialogNotVip(mController.getActivity(), "开通VIP查看更多", (dialog, which) -> VipActivity.jumpTo2Me());
    }

    public void showLoginTips() {
        refreshLayout.finishLoadMore();
        AlertDialogUtils.showDialogNotVip(mController.getActivity(), "登录查看更多", (dialog, which) ->
                mController.startActivity(new Intent(mController.getActivity(), LoginActivity.class)));
    }
}
