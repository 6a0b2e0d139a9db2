/*
 * Results screen for the market search. A search key on the keyboard with non-empty text starts
 * NewSearchActivity.search, and the footer's load-more calls loadMore. The controller then calls
 * back into setListData, addListData, setNoMore or loadFailed to update the adapter and the
 * refresh layout. Pull-to-refresh is switched off. The cancel text empties the list and the input
 * and resets the controller. Tapping a row opens ShopDataDetailActivity with that row's item.
 */
package com.fenmetra.douzhuan.page.search;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.MarketBean;
import com.fenmetra.douzhuan.page.main.data.market.CommodityDataAdapter;
import com.fenmetra.douzhuan.page.main.data.shop_data_detail.ShopDataDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yzk.lightweightmvc.base.BaseView;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NewSearchView extends BaseView<NewSearchActivity> implements OnLoadMoreListener, OnRefreshListener {
    @BindView(R.id.back)
    ImageView back;
    @BindView(R.id.edittext)
    EditText edittext;
    @BindView(R.id.cancle)
    TextView cancle;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.list)
    RecyclerView list;

    private CommodityDataAdapter commodityDataAdapter;

    @Override
    public int setContentLayout() {
        return R.layout.new_search_activity;
    }

    @Override
    public void onCreated() {
        // Returns true, consuming the action, only when the text is non-empty and the action is
        // search; any other key or an empty field returns false and is left to default handling.
        edittext.setOnEditorActionListener((textView, i, keyEvent) -> {
                    if (!TextUtils.isEmpty(edittext.getText().toString())
                            && i == EditorInfo.IME_ACTION_SEARCH) {
                        mController.search(edittext.getText().toString());
                        return true;
                    }
                    return false;
                }
        );

        // Only the load-more listener is registered; onRefresh has no caller here because refresh
        // is also disabled below.
        refresh.setOnLoadMoreListener(this);
        list.setLayoutManager(new LinearLayoutManager(mController));
        commodityDataAdapter = new CommodityDataAdapter();
        list.setAdapter(commodityDataAdapter);
        // The adapter shows this view while its data is empty, so a search that returns zero rows
        // shows this message and icon instead of a blank list.
        View view = mController.getLayoutInflater().inflate(R.layout.empty_view_no_commoditity, null);
        TextView tv_empty = view.findViewById(R.id.tv_empty);
        tv_empty.setText("无搜索结果，换个关键词试试!");
        ImageView iv_empty = view.findViewById(R.id.iv_empty);
        iv_empty.setImageResource(R.mipmap.search_empty_icon);
        commodityDataAdapter.setEmptyView(view);
        refresh.setEnableRefresh(false);

        cancle.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                // Clearing the adapter data brings back the empty view; reset then drops the
                // stored term and sets the page to 1.
                commodityDataAdapter.setNewData(new ArrayList<>());
                edittext.setText("");
                mController.reset();

            }
        });
        commodityDataAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Intent intent = new Intent(mController, ShopDataDetailActivity.class);
                // The adapter item is passed as a Serializable extra, so the cast fails at runtime
                // if an item type does not implement Serializable.
                intent.putExtra("shop_detail", (Serializable) adapter.getData().get(position));
                mController.startActivity(intent);
            }
        });
        back.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View view) {
                mController.finish();

            }
        });
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {

    }

    @Override
    public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
        mController.loadMore();
    }

    /**
     * Replaces the rows for a new search and clears any no-more flag left by an earlier search, so
     * load-more works again.
     */
    public void setListData(List<MarketBean.MarketListBean> list) {
        commodityDataAdapter.setNewData(list);
        refresh.setNoMoreData(false);
    }

    /**
     * Both finish calls are made so that either a refresh or a load-more in progress stops, and
     * the footer then shows that nothing more will load.
     */
    public void setNoMore() {
        refresh.finishRefreshWithNoMoreData();
        refresh.finishLoadMoreWithNoMoreData();
    }

    /**
     * Appends the next page and ends the footer's loading state as a success.
     */
    public void addListData(List<MarketBean.MarketListBean> list) {
        commodityDataAdapter.addData(list);
        refresh.finishLoadMore();
    }

    /**
     * Ends a failed load-more; the page is unchanged, so the next load-more asks for it again.
     */
    public void loadFailed() {
        refresh.finishLoadMore(false);
    }

}
