/*
 * Screen for picking one video from a paged list and returning it to the caller. onCreated builds
 * the adapter and a two-column staggered grid. It hooks pull-to-refresh and load-more to the
 * controller's getDyVideoList and starts the first load with autoRefresh; results come back
 * through setVideoList. The confirm text returns the selected item as the activity result, and
 * title1 switches to the manual URL screen.
 */
package com.fenmetra.douzhuan.page.commoditydetail;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.entity.VideoBean;
import com.fenmetra.douzhuan.utils.AlertDialogUtils;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.util.List;

public class SelectDouYinVideoView extends BaseView<SelectDouYinVideoActivity> {
    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.refresh)
    public SmartRefreshLayout refresh;
    @BindView(R.id.list)
    RecyclerView list;
    @BindView(R.id.tvText)
    TextView tvText;
    private SelectDouYinVideoAdapter selectDouYinVideoAdapter;

    @Override
    public void onCreated() {
        super.onCreated();
        topbar.setTitle("抖音视频");
        selectDouYinVideoAdapter = new SelectDouYinVideoAdapter();
        list.setAdapter(selectDouYinVideoAdapter);
        list.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // Does nothing when no row is selected. Otherwise it puts the item under the videoEntry
        // extra, sets result code 9991 and closes the screen.
        tvText.setOnClickListener(v -> {
            VideoBean.VideoListBean selectData = selectDouYinVideoAdapter.getSelectData();
            if (selectData!=null){
                Intent intent = new Intent();
                intent.putExtra("videoEntry",selectData);
                mController.setResult(9991,intent);
                mController.finish();
            }
        });
        refresh.setOnLoadMoreListener(refreshLayout -> {
            mController.getDyVideoList();
        });
        // A refresh resets the controller's cursor to 0 so fetching starts over; load more reuses
        // whatever cursor the controller kept.
        refresh.setOnRefreshListener(refreshLayout -> {
            mController.cursor = 0;
            mController.getDyVideoList();
        });
        // Fires the refresh listener above, which performs the initial load.
        refresh.autoRefresh();
        // Forwards douyin_id and videoId from this screen's launch intent to ManualAddUrlActivity,
        // then finishes this screen so back does not return to it.
        title1.setOnClickListener(v -> {
            Intent intent1 = mController.getIntent();
            Intent intent = new Intent(mController, ManualAddUrlActivity.class);
            intent.putExtra("douyin_id", intent1.getStringExtra("douyin_id"));
            intent.putExtra("videoId", intent1.getStringExtra("videoId"));
            mController.startActivity(intent);
            mController.finish();
        });
    }

    /**
     * When loadMore is false, the list is replaced (which also clears the selection) and the
     * refresh ends; when true, items are appended. When hasNext is false, the layout enters its
     * no-more-data state so load-more stops.
     */
    public void setVideoList(boolean loadMore, boolean hasNext, List<VideoBean.VideoListBean> list1) {
        if (!loadMore) {
            selectDouYinVideoAdapter.setNewData(list1);
            if (hasNext) {
                refresh.finishRefresh();
            } else {
                refresh.finishRefreshWithNoMoreData();
            }
        } else {
            selectDouYinVideoAdapter.addData(list1);
            if (hasNext) {
                refresh.finishLoadMore();
            } else {
                refresh.finishLoadMoreWithNoMoreData();
            }
        }
    }

    public void tipsShowApplyDialog() {
        AlertDialogUtils.showDialogFirstApplyVideo(mController, (dialog, which) -> {

        });
    }

    @BindView(R.id.title1)
    TextView title1;

    public void tipsBindTaoBao(boolean group, DouYinScreenBean entry) {
        String dyId = entry.getDyId();
        // With group false, the positive label is the bind prompt. With group true, it depends on
        // whether SPUtils holds a notify_ key for this dyId. Either way, the positive button
        // dismisses the dialog and calls go2BindTaoBao with the same entry and group flag.
        AlertDialogUtils.showDialogVipTimeout(mController, "未绑定淘宝提示", "抖音号需要绑定淘宝联盟账号", "取消", group ? SPUtils.hasValue("notify_" + dyId) ? "线下通知" :"通知团长" : "前往绑定", (dialog, which) -> {
            dialog.dismiss();
        }, (dialog, which) -> {
            dialog.dismiss();
            mController.go2BindTaoBao(entry, group);
        });
    }

    @Override
    public int setContentLayout() {
        return R.layout.activity_select_douyin_video_layout;
    }
}
