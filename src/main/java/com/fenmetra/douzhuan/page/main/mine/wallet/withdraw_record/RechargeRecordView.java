/*
 * Shows the paged recharge history in a pull-to-refresh list. onCreated sets the title, an empty
 * placeholder and an adapter over beans, then starts a refresh. The refresh and load-more
 * listeners ask RechargeRecordActivity for a page, and the answer comes back through setData or
 * loadFailed. pageNum holds the last page merged into the list.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.withdraw_record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.RechargeListBean;
import com.fenmetra.douzhuan.entity.RechargeRecordBean;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * @description: 充值记录
 */
public class RechargeRecordView extends BaseView<RechargeRecordActivity> {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.srl_record)
    SmartRefreshLayout srlRecord;
    private View emptyView;
    private RechargeRecordAdapter adapter;
    /**
     * This is the list handed to the adapter's constructor. setData replaces its contents on a
     * refresh and appends to it on a load-more.
     */
    private List<RechargeListBean> beans=new ArrayList<>();
    /**
     * It starts at 0 and is set back to 1 whenever a refresh begins. Only a delivered load-more
     * page moves it forward.
     */
    private int pageNum;

    @Override
    public int setContentLayout() {
        return R.layout.activity_withdraw_record;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        topbar.setTitle("充值记录");
        topbar.setBottomDividerAlpha(255);

        adapter = new RechargeRecordAdapter(beans);
        // The view is inflated without a parent, and the adapter shows it while it has no rows.
        emptyView=mController.getLayoutInflater().inflate(R.layout.empty_view_course_watch_record,null);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        iv_empty.setImageResource(R.mipmap.no_recharge_record);
        tv_empty.setText("暂无记录");
        adapter.setEmptyView(emptyView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mController);
        rvRecord.setLayoutManager(linearLayoutManager);
        rvRecord.setHasFixedSize(true);
        adapter.setOnItemClickListener((adapter1, view, position) -> {

        });
        rvRecord.setAdapter(adapter);
        // Starts the first load through the refresh path, which always requests page 1.
        srlRecord.autoRefresh();
        srlRecord.setOnRefreshListener(refreshLayout -> {
            pageNum=1;
            mController.getWithdrawRecord(pageNum);
        });
        srlRecord.setOnLoadMoreListener(refreshLayout -> {
            // pageNum only advances once a load-more page has been delivered to setData.
            mController.getWithdrawRecord(pageNum + 1);
        });

    }

    /**
     * Always stops the refresh spinner first, then either appends a load-more page or replaces the
     * list. A refresh that returns a null or empty list leaves the earlier rows in place.
     */
    public void setData(boolean isLoadMore,RechargeRecordBean rechargeRecord) {
        srlRecord.finishRefresh();
        List<RechargeListBean> list = rechargeRecord.getList();
        if(isLoadMore){
            // Once the returned page number reaches the page count, for example page 4 of 4,
            // load-more is closed with no more data.
            if (rechargeRecord.getPageNum()>=rechargeRecord.getPages()){
                srlRecord.finishLoadMoreWithNoMoreData();
            }else {
                srlRecord.finishLoadMore();
            }
            pageNum++;
            beans.addAll(list);
            adapter.notifyDataSetChanged();
        }else if (list!=null&&list.size()>0){
            beans.clear();
            beans.addAll(list);
            adapter.replaceData(list);
        }
    }

    /**
     * A failed request stops its spinner; pageNum is unchanged, so the next load-more asks for the
     * same page again.
     */
    public void loadFailed(boolean isLoadMore) {
        if (isLoadMore) {
            srlRecord.finishLoadMore(false);
        } else {
            srlRecord.finishRefresh(false);
        }
    }
}
