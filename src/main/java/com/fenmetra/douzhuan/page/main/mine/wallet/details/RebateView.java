/*
 * Shows the rebate list in a pull-to-refresh layout backed by RebateAdapter, asking the controller
 * for page 1 on refresh and the next page on load-more. Results come back through
 * setWalletDetailsBeans, which records the delivered page number and either replaces or extends
 * the list. Failures come back through loadFailed. The adapter and the item click handler share
 * the same rebateRecords list.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.details;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.RebateRecordBean;
import com.fenmetra.douzhuan.entity.RebateRecordListBean;
import com.fenmetra.douzhuan.page.main.mine.wallet.rebate.RebateDetailActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yzk.lightweightmvc.base.BaseFragmentView;

import java.util.ArrayList;
import java.util.List;

public class RebateView extends BaseFragmentView<RebateFragment> {
    @BindView(R.id.rv_rebate)
    RecyclerView rvRebate;
    @BindView(R.id.refresh_rebate)
    SmartRefreshLayout refresh_rebate;
    private RebateAdapter rebateAdapter;
    /**
     * Holds the last page number the server delivered, and is 0 before any result.
     */
    private int pageNum;
    /**
     * Handed to the adapter at construction and indexed by position in the click handler, so it
     * must hold the rows on screen.
     */
    private List<RebateRecordListBean> rebateRecords = new ArrayList<>();


    @Override
    protected View setContentLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_rebate,container,false);
    }

    @Override
    protected void initView() {
        rebateAdapter = new RebateAdapter(rebateRecords);
        // Inflated with no parent; the adapter shows it when the list is empty.
        View v = mController.getLayoutInflater().inflate(R.layout.empty_view_no_commoditity,null);
        ((ImageView)v.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.no_commodity);
        ((TextView)v.findViewById(R.id.tv_empty)).setText("暂无明细");
        rebateAdapter.setEmptyView(v);
        rebateAdapter.setOnItemClickListener(((adapter, view, position) -> {
            Intent intent = new Intent(mController.getContext(), RebateDetailActivity.class);
            // Opens the detail screen keyed by the record's video id.
            intent.putExtra("intent_rebate_id",rebateRecords.get(position).getVideoId());
            mController.startActivity(intent);
        }));
        rvRebate.setLayoutManager(new LinearLayoutManager(mController.getContext()));
        rvRebate.setHasFixedSize(true);
        rvRebate.setAdapter(rebateAdapter);
        refresh_rebate.autoRefresh();
        refresh_rebate.setOnRefreshListener(refreshLayout -> {
            // Reset before the call so that a refresh always asks for the first page, whatever was
            // loaded before.
            pageNum = 1;
            mController.getVideoInList(pageNum);
        });
        // pageNum only advances once a page has been delivered, so a failed request is retried
        // with the same page.
        refresh_rebate.setOnLoadMoreListener(refreshLayout -> mController.getVideoInList(pageNum + 1));
    }

    public void setWalletDetailsBeans(boolean isLoadMore,RebateRecordBean rebateRecordBean) {
        pageNum = rebateRecordBean.getPageNum();
        refresh_rebate.finishRefresh();
        if(isLoadMore){
            // For example, pageNum 3 with pages 3 marks the list complete, while page 2 of 3
            // allows another load-more.
            if(rebateRecordBean.getPageNum()>=rebateRecordBean.getPages()){
                refresh_rebate.finishLoadMoreWithNoMoreData();
            }else {
                refresh_rebate.finishLoadMore();
            }
            rebateRecords.addAll(rebateRecordBean.getList());
            rebateAdapter.notifyDataSetChanged();
        }else {
            // The list is refilled along with the adapter's data, so click positions index the new
            // first page.
            rebateRecords.clear();
            rebateRecords.addAll(rebateRecordBean.getList());
            rebateAdapter.replaceData(rebateRecordBean.getList());
        }
    }

    /**
     * A failed request stops its spinner; pageNum is unchanged, so the next load-more asks for the
     * same page again.
     */
    public void loadFailed(boolean isLoadMore) {
        if (isLoadMore) {
            refresh_rebate.finishLoadMore(false);
        } else {
            refresh_rebate.finishRefresh(false);
        }
    }
}
