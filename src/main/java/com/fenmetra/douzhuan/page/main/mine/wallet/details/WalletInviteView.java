/*
 * Shows the invite records as a paged list with pull-to-refresh and load-more. initView sets up an
 * adapter over a shared list, adds an empty placeholder and the two listeners, then starts a
 * refresh. A refresh resets pageNum to 1, and a load-more increments it before asking the
 * controller. The controller answers with setWalletDetailsBeans or loadFailed, which close the
 * matching spinner and update the list.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.details;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.WalletBean;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yzk.lightweightmvc.base.BaseFragmentView;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件描述：邀请好友
 */
public class WalletInviteView extends BaseFragmentView<WalletInviteFragment> {
    @BindView(R.id.refresh_my_wallet)
    SmartRefreshLayout refresh_wallet;
    @BindView(R.id.rv_wallet_detail)
    RecyclerView rvWalletDetails;

    private WalletDetailsAdapter walletDetailsAdapter;
    /**
     * This is the adapter's backing list; load-more appends to it in place.
     */
    private List<WalletBean.WalletDetailsBean> walletDetailsBeans = new ArrayList<>();
    /**
     * This is the last page requested. It is 0 until the first refresh sets it to 1.
     */
    private int pageNum;

    @Override
    protected View setContentLayout(LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflater.inflate(R.layout.fragment_wallet_invite, parent, false);
    }

    @Override
    protected void initView() {
        walletDetailsAdapter = new WalletDetailsAdapter(walletDetailsBeans);
        View emptyView = mController.getLayoutInflater().inflate(R.layout.empty_view_no_commoditity, null);
        ((ImageView)emptyView.findViewById(R.id.iv_empty)).setImageResource(R.mipmap.no_commodity);
        ((TextView)emptyView.findViewById(R.id.tv_empty)).setText("暂无明细");
        walletDetailsAdapter.setEmptyView(emptyView);
        rvWalletDetails.setLayoutManager(new LinearLayoutManager(mController.getContext()));
        rvWalletDetails.setHasFixedSize(true);
        rvWalletDetails.setAdapter(walletDetailsAdapter);
        refresh_wallet.autoRefresh();
        refresh_wallet.setOnRefreshListener(refreshLayout -> {
            // A refresh always restarts from page 1, whatever pages were loaded before.
            pageNum = 1;
            mController.returnRecordList(pageNum);
        });
        // The pre-increment asks for the next page, so after page 1 this requests page 2;
        // loadFailed undoes the step if that request fails.
        refresh_wallet.setOnLoadMoreListener(refreshLayout -> mController.returnRecordList(++pageNum));
    }


    public void setWalletDetailsBeans(boolean isLoadMore, WalletBean data) {
        refresh_wallet.finishRefresh();
        if (isLoadMore) {
            // When the returned page has reached the total, for example page 3 of 3, the footer
            // switches to no-more-data and further load-more stops.
            if (data.getPageNum() >= data.getPages()) {
                refresh_wallet.finishLoadMoreWithNoMoreData();
            } else {
                refresh_wallet.finishLoadMore();
            }
            walletDetailsBeans.addAll(data.getList());
            walletDetailsAdapter.notifyDataSetChanged();
        } else {
            // A refresh drops all earlier pages and refills the list with the first page only.
            walletDetailsBeans.clear();
            walletDetailsBeans.addAll(data.getList());
            walletDetailsAdapter.replaceData(data.getList());
        }
    }

    /**
     * A failed request stops its spinner; a failed load-more steps pageNum back, so the next
     * load-more asks for the same page again.
     */
    public void loadFailed(boolean isLoadMore) {
        if (isLoadMore) {
            pageNum--;
            refresh_wallet.finishLoadMore(false);
        } else {
            refresh_wallet.finishRefresh(false);
        }
    }
}
