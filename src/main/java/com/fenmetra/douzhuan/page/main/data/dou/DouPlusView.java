/*
 * Shows DouPlus entries in a RecyclerView inside a SmartRefreshLayout with pull-to-refresh and
 * load-more. The view owns pageNum and list; list is the adapter's data, and setDouPlusData either
 * replaces it on refresh or appends to it on load-more. The empty view's icon, message and buttons
 * depend on whether a bean arrived. Clicking an item opens DouPlusDetailActivity with that entry,
 * and setItemStatus handles both clearing on logout and marking an item.
 */
package com.fenmetra.douzhuan.page.main.data.dou;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.DouPlusBean;
import com.fenmetra.douzhuan.page.login.LoginActivity;
import com.fenmetra.douzhuan.page.main.data.dou_plus_data_detail.DouPlusDetailActivity;
import com.fenmetra.douzhuan.page.vip.VipActivity;
import com.fenmetra.douzhuan.page.webview.WebViewActivity;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yzk.lightweightmvc.base.BaseFragmentView;

import java.util.ArrayList;
import java.util.List;

public class DouPlusView extends BaseFragmentView<DouPlusFragment> {


    @BindView(R.id.rv_dou_plus)
    RecyclerView rvDPlus;
    @BindView(R.id.refresh_dou)
    SmartRefreshLayout refreshDou;
    /**
     * Given to DouPlusAdapter as its data; item clicks read entries from it by adapter position.
     */
    private List<DouPlusBean.DouPlusListBean> list = new ArrayList<>();
    private DouPlusAdapter douPlusAdapter;
    private ImageView emptyIcon;
    private TextView emptyTitle;
    private TextView emptyData;
    private Button btBuyVip;
    private Button emptyClick;
    /**
     * Last page asked for: refresh sets it to 1, load-more adds 1 before the request.
     */
    private int pageNum = 1;

    @Override
    protected View setContentLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_dou_plus, container, false);
    }

    @Override
    protected void initView() {
        // The adapter must exist before initEmptyView, which calls setEmptyView on it.
        douPlusAdapter = new DouPlusAdapter(list);
        initEmptyView();
        rvDPlus.setLayoutManager(new LinearLayoutManager(mController.getActivity()));
        rvDPlus.setHasFixedSize(true);
        rvDPlus.setAdapter(douPlusAdapter);
        douPlusAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mController.getActivity(), DouPlusDetailActivity.class);
            // The entry travels as an Intent extra, so DouPlusListBean must be Serializable or
            // Parcelable.
            intent.putExtra("dou_plus_detail_bean", list.get(position));
            mController.startActivity(intent);
        });
        refreshDou.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            mController.getDouPlus(pageNum);
        });
        // pageNum is incremented before the request; setDouPlusData steps it back if the request
        // fails or returns nothing.
        refreshDou.setOnLoadMoreListener(refreshLayout -> mController.getDouPlus(++pageNum));
    }

    private void initEmptyView() {
        View emptyView = mController.getLayoutInflater().inflate(R.layout.empty_view_no_video_data, null);
        emptyIcon = emptyView.findViewById(R.id.iv_empty);
        emptyTitle = emptyView.findViewById(R.id.tv_empty);
        emptyData = emptyView.findViewById(R.id.tv_empty_data);
        btBuyVip = emptyView.findViewById(R.id.bt_buy_vip);
        btBuyVip.setOnClickListener(v -> {
            // Logged-out users are sent to login instead of the VIP page.
            if (!UserUtils.isLogin()) {
                mController.startActivity(new Intent(mController.getActivity(), LoginActivity.class));
                return;
            }
            VipActivity.jumpTo2Me();
        });
        emptyClick = emptyView.findViewById(R.id.bt_reClick);
        emptyClick.setOnClickListener(v -> {
            WebViewActivity.inviteInvitation();
        });
        douPlusAdapter.setEmptyView(emptyView);
    }

    public void setDouPlusData(boolean isLoadMore, DouPlusBean douPlusBean) {
        // Refresh is finished on every result, whether or not a refresh was running.
        refreshDou.finishRefresh();
        // A null bean shows the invite and VIP prompt, with the VIP button hidden for VIP users. A
        // non-null bean, even one with no list, shows the hint to set up DOU+ data instead.
        if (douPlusBean == null) {
            emptyData.setVisibility(View.VISIBLE);
            btBuyVip.setVisibility(UserUtils.isVip() ? View.GONE : View.VISIBLE);
            emptyIcon.setImageResource(R.mipmap.no_commodity);
            emptyTitle.setText("参与分享好友活动可免费获得监控卡，实时监控数据。VIP用户可直接监控数据！");
            emptyClick.setVisibility(View.VISIBLE);
        } else {
            emptyData.setVisibility(View.GONE);
            emptyIcon.setImageResource(R.mipmap.no_dou_setting);
            emptyTitle.setText("还未设置过DOU+数据，赶紧视频详情\n页中去设置吧！");
            emptyClick.setVisibility(View.GONE);
            btBuyVip.setVisibility(View.GONE);
        }

        if (douPlusBean != null && douPlusBean.getList() != null) {
            if (isLoadMore) {
                // For example, page 3 of 3 stops further load-more, while page 2 of 3 leaves it
                // available.
                if (douPlusBean.getPageNum() >= douPlusBean.getPages()) {
                    refreshDou.finishLoadMoreWithNoMoreData();
                } else {
                    refreshDou.finishLoadMore();
                }
                list.addAll(douPlusBean.getList());
                douPlusAdapter.notifyDataSetChanged();
            } else {
                // The list is cleared and refilled, and replaceData passes the same entries to the
                // adapter.
                list.clear();
                list.addAll(douPlusBean.getList());
                douPlusAdapter.replaceData(douPlusBean.getList());
            }
        } else {
            // Ends any pending load-more even when no list came back; that page is asked for again.
            if (isLoadMore) {
                pageNum--;
            }
            refreshDou.finishLoadMore();
        }
    }

    public void setItemStatus(int id) {
        // The fragment sends -1 on logout, which empties the adapter's data. Other ids are checked
        // against each list entry, and every match gets warn status 1 and a redraw of its row.
        if (id == -1) {
            douPlusAdapter.getData().clear();
            douPlusAdapter.notifyDataSetChanged();
        }
        for (DouPlusBean.DouPlusListBean douPlusListBean : list) {
            if (id == douPlusListBean.getId()) {
                douPlusListBean.setWarnStatus(1);
                douPlusAdapter.notifyItemChanged(list.indexOf(douPlusListBean));
            }
        }
    }
}
