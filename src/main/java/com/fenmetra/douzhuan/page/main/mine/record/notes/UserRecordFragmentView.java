/*
 * Shows a pull-to-refresh, load-more list of commodity records for one tag. initView builds the
 * adapter over the shared commodityDetails list and sets an empty view. It also installs refresh
 * and load-more listeners that set pageNum and ask the controller for that page. The controller
 * answers through setCommodityRecord or loadFailed, which update the list and stop the matching
 * spinner.
 */
package com.fenmetra.douzhuan.page.main.mine.record.notes;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.CommodityBean;
import com.fenmetra.douzhuan.widget.SpacesItemDecoration;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.yzk.lightweightmvc.base.BaseFragmentView;

import java.util.ArrayList;
import java.util.List;

public class UserRecordFragmentView extends BaseFragmentView<UserRecordFragment> {

    @BindView(R.id.rv_record)
    RecyclerView records;
    @BindView(R.id.sfl_refresh)
    SmartRefreshLayout refresh;
    private UserRecordAdapter commodityAdapter;
    private List<CommodityBean.CommodityDetailBean> commodityDetails = new ArrayList<>();
    /**
     * This is the last page requested. It is 1 after a refresh, goes up with each load-more and
     * goes back down when that load-more fails.
     */
    private int pageNum;

    @Override
    protected View setContentLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_user_record, container, false);
    }

    @Override
    protected void initView() {
        commodityAdapter = new UserRecordAdapter(commodityDetails);
        // Type 1 makes the adapter show or hide the sold-out marker for each item.
        commodityAdapter.setType(1);
        View view = mController.getLayoutInflater().inflate(
                R.layout.empty_view_user_record, null);
        ImageView ivEmpty = (ImageView) view.findViewById(R.id.iv_empty);
        TextView tvEmpty = (TextView) view.findViewById(R.id.tv_empty);
        ivEmpty.setImageResource(R.mipmap.no_request_record);
        tvEmpty.setText("暂无申请过任何商品");
        // The adapter shows this view while the list has no items.
        commodityAdapter.setEmptyView(view);


        LinearLayoutManager layoutManager = new LinearLayoutManager(mController.getActivity());
        records.setLayoutManager(layoutManager);
        records.addItemDecoration(new SpacesItemDecoration(mController.getActivity(), 1, 0, 0, 0, 28));
        records.setHasFixedSize(true);
        records.setItemAnimator(new DefaultItemAnimator());
        // Tapping an item with commodity status 0 only shows a message; any other item opens the
        // detail screen through the controller.
        commodityAdapter.setOnItemClickListener((adapter, view1, position) -> {
            CommodityBean.CommodityDetailBean item = (CommodityBean.CommodityDetailBean) adapter.getData().get(position);
            if (item != null) {
                if (item.getCommodityStatus()==0) {
                    showErrorMessage("已下架");
                }else {
                    mController.jump(item);
                }
            }

        });
        records.setAdapter(commodityAdapter);

        refresh.autoRefresh();
        refresh.setOnRefreshListener(refreshLayout -> {
            // A refresh always restarts from page 1, so a later load-more asks for page 2.
            pageNum = 1;
            mController.getRecord(pageNum);
        });

        refresh.setOnLoadMoreListener(refreshLayout -> {
            // pageNum advances before the result arrives; a failed request steps it back in
            // loadFailed.
            pageNum++;
            mController.getRecord(pageNum);
        });


        ClassicsFooter classicsFooter = new ClassicsFooter(mController.getActivity());
        // A finish duration of 0 means the footer does not hold its finished state after a load
        // ends.
        classicsFooter.setFinishDuration(0);
        refresh.setRefreshFooter(classicsFooter);
        refresh.setEnableScrollContentWhenLoaded(true);
        refresh.setEnableScrollContentWhenRefreshed(true);

    }

    /**
     * Every result stops the refresh spinner. A load-more reports no more data once the returned
     * page reaches the page count; page 3 of 3, for example, ends paging.
     */
    public void setCommodityRecord(boolean isLoadMore, CommodityBean data) {

        refresh.finishRefresh();
        if (isLoadMore) {
            if (data.getPageNum() >= data.getPages()) {
                refresh.finishLoadMoreWithNoMoreData();
            } else {
                refresh.finishLoadMore();
            }
            // The new items are appended to the list the adapter was built over, and
            // notifyDataSetChanged redraws every row.
            commodityDetails.addAll(data.getList());
            commodityAdapter.notifyDataSetChanged();
        } else {
            // A refresh that returns no items exits early and leaves the old rows on screen.
            if (data.getList() == null || data.getList().size() <= 0) {
                return;
            }
            // The backing list is cleared and refilled, and replaceData then refreshes the adapter
            // with the same items.
            commodityDetails.clear();
            commodityDetails.addAll(data.getList());
            commodityAdapter.replaceData(data.getList());
        }
    }

    /**
     * A failed request stops its spinner; a failed load-more steps pageNum back, so the next
     * load-more asks for the same page again.
     */
    public void loadFailed(boolean isLoadMore) {
        if (isLoadMore) {
            pageNum--;
            // Passing false marks the load-more as failed rather than finished.
            refresh.finishLoadMore(false);
        } else {
            refresh.finishRefresh(false);
        }
    }
}
