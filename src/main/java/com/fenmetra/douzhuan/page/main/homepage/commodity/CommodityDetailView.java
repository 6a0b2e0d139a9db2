package com.fenmetra.douzhuan.page.main.homepage.commodity;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.CommodityBean;
import com.fenmetra.douzhuan.page.login.LoginActivity;
import com.fenmetra.douzhuan.page.vip.VipActivity;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.fenmetra.douzhuan.widget.InnerRecyclerView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yzk.lightweightmvc.base.BaseFragmentView;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows the commodity list as a two-column staggered grid inside a SmartRefreshLayout. Only
 * load-more is enabled; pull-to-refresh is off. Load-more gestures and item taps are forwarded to
 * the controller, which calls setCommodityList with each result. Any page after the first is held
 * back for users who are not VIP: load-more is stopped and a login or VIP dialog is shown instead
 * of the data.
 */
public class CommodityDetailView extends BaseFragmentView<CommodityDetailFragment> {

    @BindView(R.id.rv_content_list)
    InnerRecyclerView contentView;
    @BindView(R.id.srl_load_more)
    SmartRefreshLayout loadMore;
    /**
     * The same list instance is given to the adapter, so calling addAll on it and then
     * notifyDataSetChanged shows the appended rows.
     */
    private List<CommodityBean.CommodityDetailBean> commodityDetails = new ArrayList<>();
    private CommodityNewAdapter commodityAdapter;

    @Override
    protected View setContentLayout(LayoutInflater inflater, @Nullable ViewGroup container) {

        return inflater.inflate(R.layout.fragment_commoditydetail_layout,container,false);
    }

    @Override
    protected void initView() {
        commodityAdapter = new CommodityNewAdapter(commodityDetails);
        StaggeredGridLayoutManager staggeredGridLayoutManager =
                new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        contentView.setLayoutManager(staggeredGridLayoutManager);
        contentView.setHasFixedSize(true);
        contentView.setItemAnimator(new DefaultItemAnimator());
        // The tapped bean is looked up in the adapter's current data at the clicked position.
        commodityAdapter.setOnItemClickListener((adapter, view1, position) ->
                mController.jump((CommodityBean.CommodityDetailBean) adapter.getData().get(position)));
        contentView.setAdapter(commodityAdapter);
        // Pull-to-refresh is disabled, so a reload only happens through the controller's refresh
        // or setRequestParams.
        loadMore.setEnableRefresh(false);
        loadMore.setOnLoadMoreListener(__ -> mController.loadMore());
    }

    public void setCommodityList(boolean isAutoSliding, CommodityBean entity) {
        // isAutoSliding is true for any page after the first. A non-VIP user gets no rows from
        // such a page: load-more finishes, and the dialog offers login when signed out or the VIP
        // page otherwise.
        if (!UserUtils.isVip() && isAutoSliding){
            loadMore.finishLoadMore();
            if(!UserUtils.isLogin()){
                AlertDialog dialog = AlertDialogUtils.showDialogNotVip(mController.getActivity(), "登录查看更多", (dialog1, which) ->
                        mController.startActivity(new Intent(mController.getActivity(), LoginActivity.class)));
                // A failure while showing the dialog, for example if the window is no longer
                // valid, is only logged, so the callback does not crash.
                try {
                    dialog.show();
                }catch (Exception e){
                    e.printStackTrace();
                }
            } else {
                AlertDialog dialog = AlertDialogUtils.showDialogNotVip(mController.getActivity(), "开通VIP查看更多", (dialog1, which) -> VipActivity.jumpTo2Me());
                try {
                    dialog.show();
                }catch (Exception e){
                    e.printStackTrace();
                }

            }

        } else {
            if(isAutoSliding){
                // The page reached the last one, for example page 3 of 3, so load-more is finished
                // and shows the no-more-data state.
                if(entity.getPageNum() >= entity.getPages()){
                    loadMore.finishLoadMoreWithNoMoreData();
                } else {
                    loadMore.finishLoadMore();
                }
                commodityDetails.addAll(entity.getList());
                commodityAdapter.notifyDataSetChanged();
            } else {
                // The first page replaces every row instead of appending.
                commodityDetails.clear();
                commodityDetails.addAll(entity.getList());
                commodityAdapter.replaceData(entity.getList());
                if(entity.getPageNum() >= entity.getPages()){
                    loadMore.finishRefreshWithNoMoreData();
                } else {
                    // Clears any earlier no-more-data state, so load-more works again after a
                    // reload with more pages.
                    loadMore.setNoMoreData(false);
                }
            }
        }

    }

    public void loadFailed() {
        // Passing false finishes the load-more as unsuccessful.
        loadMore.finishLoadMore(false);
    }

    public InnerRecyclerView getRvContent(){
        return contentView;
    }
}
