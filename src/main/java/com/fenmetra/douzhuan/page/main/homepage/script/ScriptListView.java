/*
 * Builds the list tab's UI in code: a SmartRefreshLayout wrapping a RecyclerView with
 * ScriptListAdpater. Pull-to-refresh calls the fragment's loadData and load-more calls
 * loadMoreData. The fragment reports back through setListData, addListData, noMoreData and
 * updateRead, which also end the refresh or load-more animation.
 */
package com.fenmetra.douzhuan.page.main.homepage.script;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmetra.douzhuan.entity.ScriptListModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yzk.lightweightmvc.base.BaseFragmentView;

import java.util.List;

public class ScriptListView extends BaseFragmentView<ScriptListFragment> {
    private RecyclerView recyclerView;
    private ScriptListAdpater scriptListAdpater;
    private SmartRefreshLayout smartRefreshLayout;

    @Override
    protected View setContentLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        // container supplies the context, so it must be non-null here.
        smartRefreshLayout = new SmartRefreshLayout(container.getContext());
        recyclerView = new RecyclerView(container.getContext());
        smartRefreshLayout.addView(recyclerView, new SmartRefreshLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        return smartRefreshLayout;
    }

    @Override
    protected void initView() {

        recyclerView.setLayoutManager(new LinearLayoutManager(mController.getActivity()));
        scriptListAdpater = new ScriptListAdpater();
        recyclerView.setAdapter(scriptListAdpater);

        smartRefreshLayout.setOnRefreshListener(refreshLayout -> mController.loadData());
        smartRefreshLayout.setOnLoadMoreListener(refreshLayout -> mController.loadMoreData());
        // Starts the first load at once by triggering the refresh listener.
        smartRefreshLayout.autoRefresh();
    }

    public void setListData(List<ScriptListModel.ListBean> list) {
        scriptListAdpater.setNewData(list);
        // An empty list is ended by noMoreData, which the fragment calls before passing an empty
        // list here.
        if (!list.isEmpty()) {
            smartRefreshLayout.finishRefresh();
        }
    }

    public void noMoreData() {
        smartRefreshLayout.finishRefreshWithNoMoreData();
        smartRefreshLayout.finishLoadMoreWithNoMoreData();
    }

    public void addListData(List<ScriptListModel.ListBean> list) {
        scriptListAdpater.addData(list);
        // As with refresh, an empty page is ended by the fragment's earlier noMoreData call.
        if (!list.isEmpty()) {
            smartRefreshLayout.finishLoadMore();
        }
    }

    public void updateRead(List<Integer> list) {
        scriptListAdpater.updateRead(list);
    }
}
