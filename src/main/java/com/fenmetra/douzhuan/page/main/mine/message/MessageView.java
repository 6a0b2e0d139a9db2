/*
 * Shows the paged message list: pageNum tracks the last requested page, datas holds the rows the
 * adapter shows, and the refresh layout's footer drives load-more. A load-more bumps pageNum and
 * asks the controller for that page. The answer comes back through setMessageData, which appends,
 * replaces or rolls back. Item taps look up datas by position and pass the message to the
 * controller.
 */
package com.fenmetra.douzhuan.page.main.mine.message;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.Msg;
import com.fenmetra.douzhuan.entity.MsgBean;
import com.fenmetra.douzhuan.widget.SpacesItemDecoration;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class MessageView extends BaseView<MessageActivity> {

    @BindView(R.id.top_bar)
    QMUITopBarLayout topBar;
    @BindView(R.id.msg_lv)
    RecyclerView mListView;
    @BindView(R.id.msg_refresh)
    RefreshLayout mRefresh;

    private MessageAdapter mAdapter;
    /**
     * Starts at 1 to match the controller's first request from initData.
     */
    private int pageNum = 1;
    private List<Msg> datas = new ArrayList<>();

    @Override
    public void onCreated() {
        super.onCreated();
        topBar.setTitle("消息");

        // The adapter is built on datas, and item clicks read datas by position, so both branches
        // of setMessageData refill datas.
        mAdapter = new MessageAdapter(datas);
        // Inflated without a parent; the adapter shows it when the list has no rows.
        View emptyView = mController.getLayoutInflater().inflate(R.layout.empty_view_course_watch_record, null);
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        ivEmpty.setImageResource(R.mipmap.no_message);
        tvEmpty.setText("暂无消息");
        mAdapter.setEmptyView(emptyView);

        LinearLayoutManager manager = new LinearLayoutManager(mController);
        mListView.setLayoutManager(manager);
        mListView.addItemDecoration(new SpacesItemDecoration(mController, 1, 0, 0, 0, 28));
        mListView.setHasFixedSize(true);
        mListView.setItemAnimator(new DefaultItemAnimator());
        mListView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener((adapter, view, position) -> mController.clickMessage(datas.get(position)));

        // Pull-to-refresh is off, so after the first page only the footer's load-more triggers
        // requests.
        mRefresh.setEnableRefresh(false);
        // Pre-increment: with pageNum at 1, the first load-more asks for page 2.
        mRefresh.setOnLoadMoreListener(refreshLayout -> mController.getMessage(++pageNum));
        ClassicsFooter footer = new ClassicsFooter(mController);
        footer.setFinishDuration(0);
        mRefresh.setRefreshFooter(footer);
        mRefresh.setEnableScrollContentWhenLoaded(true);
        mRefresh.setEnableScrollContentWhenRefreshed(true);
    }

    /**
     * A null bean stops the footer spinner and keeps the current list; after a failed load-more
     * the page counter steps back so the same page is asked for again.
     */
    public void setMessageData(boolean isLoadMore, MsgBean bean) {
        if (bean == null) {
            if (isLoadMore) {
                pageNum--;
            }
            mRefresh.finishLoadMore();
            return;
        }
        if (isLoadMore) {
            // Example: a bean with pageNum 3 of pages 3 turns off further load-more, while pageNum
            // 2 of 3 leaves it on.
            if (bean.getPageNum() >= bean.getPages()) {
                mRefresh.finishLoadMoreWithNoMoreData();
            } else {
                mRefresh.finishLoadMore();
            }
            datas.addAll(bean.getList());
            mAdapter.notifyDataSetChanged();
        } else {
            datas.clear();
            datas.addAll(bean.getList());
            mAdapter.replaceData(bean.getList());
        }
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_message;
    }
}
