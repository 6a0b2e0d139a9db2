/*
 * View for the merchant page. onCreated sets the title and places StoreDetailAdapter in a
 * two-column grid with the controller as its tag listener. Pull-to-refresh reloads everything
 * through initList, load-more asks loadMore for the next page, and an item click opens the product
 * through junp. The controller calls back into the methods below, which update the adapter or end
 * the refresh layout's animations.
 */
package com.fenmetra.douzhuan.page.commoditydetail;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.CommodityBean;
import com.fenmetra.douzhuan.entity.MerchantDetailBean;
import com.fenmetra.douzhuan.widget.SpacesItemDecoration;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yzk.lightweightmvc.base.BaseView;

public class StoreDetailView extends BaseView<StoreDetailActivity> {
    @BindView(R.id.refresh)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.topbar)
    QMUITopBarLayout qmuiTopBarLayout;
    @BindView(R.id.list)
    RecyclerView list;
    private StoreDetailAdapter storeDetailAdapter;

    @Override
    public void onCreated() {
        qmuiTopBarLayout.setTitle("商家详情页");
        storeDetailAdapter = new StoreDetailAdapter(mController);
        // The controller implements ClickShort, so a tag click reloads the list with the chosen
        // sort.
        storeDetailAdapter.setClickShort(mController);
        list.setLayoutManager(new GridLayoutManager(mController, 2));
        list.setAdapter(storeDetailAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                mController.initList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                mController.loadMore();
            }
        });
        storeDetailAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is read from the adapter data by position and cast to the product type.
            CommodityBean.CommodityDetailBean item = (CommodityBean.CommodityDetailBean) adapter.getData().get(position);
            mController.junp(item);
        });
        list.addItemDecoration(new SpacesItemDecoration(mController,1,0,0,0,28));
    }

    public void loadHeaderData(MerchantDetailBean info) {
        storeDetailAdapter.loadHeaderData(info);
    }

    public void loadListData(CommodityBean info) {
        storeDetailAdapter.setNewData(info.getList());
        refreshLayout.finishRefresh();
    }

    /**
     * Ends both refresh and load more, since this call does not know which one was running.
     */
    public void loadDataError() {
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }

    /**
     * Puts both the refresh and load-more sides into the no-more-data state.
     */
    public void disableLoadMore(int pageNum) {
            refreshLayout.finishRefreshWithNoMoreData();
            refreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void addData(CommodityBean info) {
        storeDetailAdapter.addData(info.getList());
        refreshLayout.finishLoadMore();
    }


    @Override
    public int setContentLayout() {
        return R.layout.store_detail_activity;
    }
}
