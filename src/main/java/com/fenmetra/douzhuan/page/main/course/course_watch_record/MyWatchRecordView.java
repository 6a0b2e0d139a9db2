/*
 * Lists the user's watch history with pull-to-refresh and paged load-more. The view keeps the
 * current page in pageNum and the shown rows in beans; the controller fetches a page and calls
 * back setMyWatchData on success or loadFailed on error. Tapping a row opens the course detail
 * screen for that row's course id. An empty list shows a placeholder image and text.
 */
package com.fenmetra.douzhuan.page.main.course.course_watch_record;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.MyWatchDataBean;
import com.fenmetra.douzhuan.page.main.course.coursedetail.CourseDetailActivity;
import com.fenmetra.douzhuan.page.main.course.coursedetail.MyWatchAdapter;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.ArrayList;
import java.util.List;

public class MyWatchRecordView extends BaseView<MyWatchRecordActivity> {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv_record)
    RecyclerView rvRecord;
    @BindView(R.id.srl_record)
    SmartRefreshLayout srlRecord;
    /**
     * Rows read by the click handler by position; refresh and load-more both update it alongside
     * the adapter.
     */
    private List<MyWatchDataBean.Bean> beans = new ArrayList<>();
    private MyWatchAdapter adapter;
    private View emptyView;
    private int pageNum;
    @Override
    public int setContentLayout() {
        return R.layout.activity_course_watch_record;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        topbar.setTitle("观看记录");
        adapter = new MyWatchAdapter(beans);
        emptyView = mController.getLayoutInflater().inflate(R.layout.empty_view_course_watch_record, null);
        ImageView ivEmpty = emptyView.findViewById(R.id.iv_empty);
        TextView tvEmpty = emptyView.findViewById(R.id.tv_empty);
        ivEmpty.setImageResource(R.mipmap.no_watch_record);
        tvEmpty.setText("暂无播放记录");
        adapter.setEmptyView(emptyView);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mController);
        rvRecord.setLayoutManager(linearLayoutManager);
        rvRecord.setHasFixedSize(true);
        adapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mController, CourseDetailActivity.class);
            // The id is sent as a string extra, matching what the detail screen reads.
            intent.putExtra("course_id", String.valueOf(beans.get(position).getClassesId()));
            mController.startActivity(intent);
        });
        rvRecord.setAdapter(adapter);
        srlRecord.autoRefresh();
        srlRecord.setOnRefreshListener(refreshLayout -> {
            // A refresh always restarts at page 1, which the controller treats as a replace rather
            // than an append.
            pageNum = 1;
            mController.getMyWatchData(pageNum);
        });
        // The page number goes up before the request; a failed request steps it back in loadFailed.
        srlRecord.setOnLoadMoreListener(refreshLayout -> mController.getMyWatchData(++pageNum));
    }

    public void setMyWatchData(boolean moreData, MyWatchDataBean myWatchDataBean) {
        // The refresh spinner is stopped on every success, load-more responses included.
        srlRecord.finishRefresh();
        List<MyWatchDataBean.Bean> list = myWatchDataBean.getList();
        if (moreData) {
            // Example: with pages at 3, loading page 3 gives 3 >= 3, so the footer reports no more
            // data, while page 2 only ends the spinner.
            if (myWatchDataBean.getPageNum() >= myWatchDataBean.getPages()) {
                srlRecord.finishLoadMoreWithNoMoreData();
            } else {
                srlRecord.finishLoadMore();
            }
            beans.addAll(list);
            adapter.notifyDataSetChanged();
        } else if (list != null && list.size() > 0){
            beans.clear();
            beans.addAll(list);
            adapter.replaceData(list);
        }
    }

    /**
     * A failed request stops its spinner; a failed load-more steps pageNum back, so the next
     * load-more asks for the same page again.
     */
    public void loadFailed(boolean moreData) {
        if (moreData) {
            pageNum--;
            srlRecord.finishLoadMore(false);
        } else {
            srlRecord.finishRefresh(false);
        }
    }
}
