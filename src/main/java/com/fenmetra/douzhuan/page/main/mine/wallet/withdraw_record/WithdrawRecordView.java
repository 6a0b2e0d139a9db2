/*
 * Shows the paged withdrawal history in a pull-to-refresh list, and opens a detail web page when a
 * row is tapped. onCreated sets the title, an empty placeholder and an adapter over beans, then
 * starts a refresh. The listeners ask WithdrawRecordActivity for pages, and the answers come back
 * through setMyWatchData or loadFailed. pageNum holds the last page merged into the list.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.withdraw_record;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.WithdrawListBean;
import com.fenmetra.douzhuan.entity.WithdrawRecordBean;
import com.fenmetra.douzhuan.page.webview.WebViewActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * @description: 提现记录
 */
public class WithdrawRecordView extends BaseView<WithdrawRecordActivity> {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.srl_record)
    SmartRefreshLayout srlRecord;
    private View emptyView;
    private WithdrawRecordAdapter adapter;
    /**
     * This is the list handed to the adapter's constructor. A refresh replaces its contents, a
     * load-more appends to it, and row taps look entries up in it by position.
     */
    private List<WithdrawListBean> beans=new ArrayList<>();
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
        topbar.setTitle("提现记录");
        topbar.setBottomDividerAlpha(255);

        adapter = new WithdrawRecordAdapter(beans);
        // The view is inflated without a parent, and the adapter shows it while it has no rows.
        emptyView=mController.getLayoutInflater().inflate(R.layout.empty_view_course_watch_record,null);
        ImageView iv_empty = emptyView.findViewById(R.id.iv_empty);
        TextView tv_empty = emptyView.findViewById(R.id.tv_empty);
        iv_empty.setImageResource(R.mipmap.no_withdraw_record);
        tv_empty.setText("暂无提现记录");
        adapter.setEmptyView(emptyView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mController);
        rvRecord.setLayoutManager(linearLayoutManager);
        rvRecord.setHasFixedSize(true);
        adapter.setOnItemClickListener((adapter1, view, position) -> {
            WithdrawListBean bean = beans.get(position);
            // Only the remark is URL-encoded as UTF-8 before it is passed on; the other fields are
            // passed as they are.
            try {
                // 点击列表后跳转h5，传递提现金额、单号、备注、时间和状态（0等待中 1已打款 2未通过）
                WebViewActivity.WithdrawalDetails(bean.getDepositMoney(),bean.getTradeOrder(),
                        URLEncoder.encode(bean.getRemark(),"UTF-8"),bean.getCreateTime(),bean.getDepositStatus());
            } catch (UnsupportedEncodingException e) {
                // UTF-8 is always available on the Java platform. This catch exists only because
                // encode declares a checked exception.
                e.printStackTrace();
            }
        });
        rvRecord.setAdapter(adapter);
        // Starts the first load through the refresh path, which always requests page 1.
        srlRecord.autoRefresh();
        srlRecord.setOnRefreshListener(refreshLayout -> {
            pageNum=1;
            mController.getWithdrawRecord(pageNum);
        });
        srlRecord.setOnLoadMoreListener(refreshLayout -> {
            // pageNum is only advanced once the next page has been delivered.
            mController.getWithdrawRecord(pageNum + 1);
        });

    }

    /**
     * Always stops the refresh spinner first, then either appends a load-more page or replaces the
     * list. A refresh that returns a null or empty list keeps the earlier rows.
     */
    public void setMyWatchData(boolean isLoadMore,WithdrawRecordBean withdrawRecordBean) {
        srlRecord.finishRefresh();
        List<WithdrawListBean> list = withdrawRecordBean.getList();
        if(isLoadMore){
            pageNum++;
            // When the returned page number reaches the page count, for example page 4 of 4,
            // load-more is closed with no more data.
            if (withdrawRecordBean.getPageNum()>=withdrawRecordBean.getPages()){
                srlRecord.finishLoadMoreWithNoMoreData();
            }else {
                srlRecord.finishLoadMore();
            }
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
