/*
 * Screen view for the DOU+ list. It wires the top bar's add button, a RecyclerView driven by the
 * adapter, and a SmartRefreshLayout whose refresh and load-more gestures ask the controller for a
 * page. It keeps the current page in pageNum and the shown items in beans, the same list the
 * adapter was built on. setDouPlusData merges each answer into that list and ends the refresh or
 * load-more animation.
 */
package com.fenmetra.douzhuan.page.main.data.dou_plus_data;

import android.content.Intent;
import android.widget.Button;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.DouPlusBean;
import com.fenmetra.douzhuan.page.main.data.add_dou_plus_data.AddDouPlusDataActivity;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.footer.ClassicsFooter;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.ArrayList;
import java.util.List;

/**
 * DOU+信息列表界面
 */
public class DouPlusDataView extends BaseView<DouPlusDataActivity> {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.srl_dou_plus)
    public SmartRefreshLayout srlDouPlus;

    /**
     * Last page requested: it is reset to 1 on refresh, raised before each load-more, and lowered
     * again when that load returns nothing.
     */
    private int pageNum;

    /**
     * This list is shared with the adapter, so additions made here appear once
     * notifyDataSetChanged runs.
     */
    private List<DouPlusBean.DouPlusListBean> beans = new ArrayList<>();
    private DouPlusDataAdapter adapter;

    @Override
    public int setContentLayout() {
        return R.layout.activity_dou_plus_data;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        initView();
        pageNum = 1;
        mController.getDouPlusDataList(pageNum);
    }

    public void initView() {
        topbar.setTitle("DOU+信息");
        Button button = topbar.addRightTextButton("添加信息", R.id.xbanner_pointId);
        button.setTextColor(mController.getResources().getColor(R.color.color_343434));
        button.setTextSize(17.0f);
        // DouPlusDataActivity checks request code 1001 to reload page 1 when the add screen
        // returns 111.
        button.setOnClickListener(v -> mController.startActivityForResult(new Intent(mController, AddDouPlusDataActivity.class), 1001));
        adapter = new DouPlusDataAdapter(beans);
        LinearLayoutManager layoutManager = new LinearLayoutManager(mController);
        rvList.setLayoutManager(layoutManager);
        rvList.setHasFixedSize(true);//设置该项后recycleview的高度wrap_content将无效
        rvList.setAdapter(adapter);
        srlDouPlus.autoRefresh();
        srlDouPlus.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            mController.getDouPlusDataList(pageNum);
        });
        srlDouPlus.setOnLoadMoreListener(refreshLayout -> {
            // The pre-increment asks for the next page, so after page 1 the first load-more
            // requests page 2.
            mController.getDouPlusDataList(++pageNum);
        });
        ClassicsFooter classicsFooter = new ClassicsFooter(mController);
        classicsFooter.setFinishDuration(0);
        srlDouPlus.setRefreshFooter(classicsFooter);
        srlDouPlus.setEnableScrollContentWhenLoaded(true);
        srlDouPlus.setEnableScrollContentWhenRefreshed(true);
    }

    public void setDouPlusData(boolean isLoadMore, DouPlusBean douPlusBean) {
        // Both refresh and load-more answers arrive here, so the header is always stopped first.
        srlDouPlus.finishRefresh();
        if (douPlusBean == null || douPlusBean.getList() == null) {
            // A load-more that brought no page asks for the same page next time.
            if (isLoadMore) {
                pageNum--;
                srlDouPlus.finishLoadMore();
            }
            return;
        }
        List<DouPlusBean.DouPlusListBean> list = douPlusBean.getList();
        if(isLoadMore) {
            // When the returned page reaches the server's page count, for example page 3 of 3, the
            // footer shows its no-more-data state instead of a normal finish.
            if(douPlusBean.getPageNum() >= douPlusBean.getPages()) {
                srlDouPlus.finishLoadMoreWithNoMoreData();
            } else {
                srlDouPlus.finishLoadMore();
            }
            beans.addAll(list);
            adapter.notifyDataSetChanged();
        } else {
            // A refresh replaces the whole contents of the shared list instead of appending to it.
            beans.clear();
            beans.addAll(list);
            adapter.replaceData(beans);
        }
    }
}
