/*
 * Builds the fragment's UI in code, a SmartRefreshLayout around a vertical RecyclerView, and maps
 * row button taps to controller actions according to the current type. Pulling down reruns the
 * controller's initData, and setDataSource or loadError then ends the refresh.
 */
package com.fenmetra.douzhuan.page.main.mine.team.manage;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.TeamMember;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yzk.lightweightmvc.base.BaseFragmentView;

import java.io.Serializable;
import java.util.List;

import timber.log.Timber;

public class TeamManageListFragmentView extends BaseFragmentView<TeamManageListFragment> {

    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Created in setContentLayout, so initView and setDataSource need that method to have run
     * first.
     */
    Adpater adpater;
    /**
     * Mirrors the type passed with the latest data so taps are interpreted the same way the rows
     * are drawn.
     */
    int type = 0;
    @Override
    protected View setContentLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        Timber.e("setContentLayout");
        smartRefreshLayout = new SmartRefreshLayout(container.getContext());
        recyclerView = new RecyclerView(container.getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(container.getContext(), RecyclerView.VERTICAL, false));
        adpater = new Adpater();
        recyclerView.setAdapter(adpater);
        adpater.notifyDataSetChanged();
        // The list fills the refresh layout in both directions.
        recyclerView.setLayoutParams(new SmartRefreshLayout.LayoutParams(SmartRefreshLayout.LayoutParams.MATCH_PARENT, SmartRefreshLayout.LayoutParams.MATCH_PARENT));
        smartRefreshLayout.addView(recyclerView);
        // Only pull-down refresh is enabled; the whole list arrives in one request.
        smartRefreshLayout.setEnableLoadMore(false);
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Reloads through the controller, whose callbacks call setDataSource or loadError
                // to stop the spinner.
                mController.initData();
            }
        });
        return smartRefreshLayout;
    }

    @Override
    protected void initView() {
        adpater.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // position indexes the adapter's current data, which setDataSource replaces.
                TeamMember item = (TeamMember) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.button_2:
                        // For type 0, button_2 sends decision code 1. For type 1, it opens the
                        // permission screen. Other types do nothing.
                        if(type==0) {
                            mController.requestPass(item, 1);
                        }else if (type==1) {
                            mController.gotoManageInfo(item);
                        }
                        break;
                    case R.id.button_1:
                        // For type 0, button_1 sends decision code 2. For any other type, it asks
                        // for confirmation before expelling.
                        if(type==0) {
                            mController.requestPass(item, 2);
                        }else {
                            AlertDialogUtils.showDialogLogout(mController.getContext(), "踢出后该团队成员将无法查看团队关注的抖音账号数据，同时团队也无法监控该团员抖音账号及其关注的抖音账号数据",
                                    (dialog, which) -> {
                                        // getOut runs only from the dialog's click callback.
                                        mController.getOut(item);
                                    });
                        }
                        break;
                }
            }
        });
    }

    public void setDataSource(List<Serializable> serializables, int type) {
        this.type = type;
        // setNewData replaces the whole list, and the adapter is given the matching type next.
        adpater.setNewData(serializables);
        adpater.setType(type);
        smartRefreshLayout.finishRefresh();
    }

    public void loadError(){
        // An error can arrive when the layout has not been created, so the null check avoids
        // touching it.
        if(smartRefreshLayout != null) {
            smartRefreshLayout.finishRefresh();
        }
    }
}
