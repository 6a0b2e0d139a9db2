/*
 * Shows the list of videos for the currently selected Douyin account, with pull-to-refresh, paged
 * load-more and one shared empty view. The fragment controller (mController) holds the paging
 * cursor and the current account bean, and initView's listeners ask it to fetch pages or toggle an
 * item's keep state. setVideoList, setExceptionStatus and setUnBindDy end any running refresh or
 * load-more animation and put the empty view into its normal, error or unbound state. The list
 * field backs the adapter, and the click handlers index into it by adapter position, so it must
 * hold the displayed items in the same order.
 */
package com.fenmetra.douzhuan.page.main.data.video;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.app.App;
import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.entity.VideoBean;
import com.fenmetra.douzhuan.page.login.LoginActivity;
import com.fenmetra.douzhuan.page.main.data.account.AccountManagerActivity;
import com.fenmetra.douzhuan.page.main.data.video_detail.VideoDetailActivity;
import com.fenmetra.douzhuan.page.main.mine.attention.MyAttentionActivity;
import com.fenmetra.douzhuan.page.main.mine.customer.WeChatCustomerActivity;
import com.fenmetra.douzhuan.page.vip.VipActivity;
import com.fenmetra.douzhuan.page.webview.WebViewActivity;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yzk.lightweightmvc.base.BaseFragmentView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

/**
 * 视频数据 页面
 */
public class VideoDataView extends BaseFragmentView<VideoDataFragment> {
    @BindView(R.id.rl_screen_video_head)
    RelativeLayout screenVideoHead;
    @BindView(R.id.refresh_video)
    SmartRefreshLayout refreshVideo;
    @BindView(R.id.rv_video_data)
    RecyclerView rvVideo;
    @BindView(R.id.tv_video_user_name)
    TextView videoUserName;

    private CommodityVideoAdapter commodityVideoAdapter;
    private List<VideoBean.VideoListBean> list = new ArrayList<>();
    private TextView emptyText;
    private TextView emptyDataTitle;
    private Button mBtBuyVip;
    private Button reClick;
    private ImageView emptyImageView;

    @Override
    protected View setContentLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_video_data, container, false);
    }

    @Override
    protected void initView() {
        // The adapter must exist before initEmptyView runs, because that method attaches the empty
        // view to it.
        commodityVideoAdapter = new CommodityVideoAdapter(list);
        initEmptyView();
        rvVideo.setLayoutManager(new LinearLayoutManager(mController.getActivity()));
        rvVideo.setHasFixedSize(true);
        rvVideo.setAdapter(commodityVideoAdapter);

        commodityVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mController.getActivity(), VideoDetailActivity.class);
            // The tapped item and the current account bean both travel to the detail screen as
            // extras.
            intent.putExtra("video_bean", list.get(position));
            intent.putExtra("dy_bean", mController.currentDyBean);
            mController.startActivity(intent);
        });
        commodityVideoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_video_attention_status:
                    VideoBean.VideoListBean videoListBean = list.get(position);
                    // The position is passed along so that the result can be applied to that row
                    // through isKeep.
                    mController.setVideoKeep(mController.currentDyBean, videoListBean, position);
                    break;

                case R.id.tv_video_copy_link:
                    ClipboardManager cm = (ClipboardManager) App.getAppContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // Copies the item's share URL as plain text to the system clipboard under a
                    // fixed label.
                    ClipData clipData = ClipData.newPlainText("Label", list.get(position).getShare_url());
                    cm.setPrimaryClip(clipData);
                    showMessage("已复制链接~");
                    break;

                default:
                    break;
            }

        });

        refreshVideo.setOnRefreshListener(refreshLayout -> {
            // Resetting the cursor to 0 makes the next fetch start from the first page, while
            // load-more keeps the cursor and continues from where the last page ended.
            mController.cursor = 0;
            mController.getDouYinScreenList();
        });
        refreshVideo.setOnLoadMoreListener(refreshLayout -> mController.getDouYinScreenList());
    }

    private void initEmptyView() {
        // It is inflated without a parent because the adapter hosts it as its empty view.
        View emptyView = mController.getLayoutInflater().inflate(R.layout.empty_view_no_video_data, null);

        FrameLayout flServiceRoot = emptyView.findViewById(R.id.fl_service_root);
        // The customer-service banner is made visible only when cached settings exist, their
        // dataBlank is "1" and the user has not closed it. For example, dataBlank "1" with a false
        // preference shows it. After a close stores true, later screens skip making it visible.
        SettingBean settingBean = MemoryCacheDou.getObject("settings", SettingBean.class);
        if (settingBean != null) {
            boolean dataBlank = SPUtils.getBooleanValue("sp_data_blank");
            if (settingBean.getDataBlank().equals("1") && !dataBlank) {
                flServiceRoot.setVisibility(View.VISIBLE);
            }
        }

        emptyImageView = emptyView.findViewById(R.id.iv_empty);
        emptyText = emptyView.findViewById(R.id.tv_empty);
        emptyDataTitle = emptyView.findViewById(R.id.tv_empty_data);
        mBtBuyVip = emptyView.findViewById(R.id.bt_buy_vip);
        reClick = emptyView.findViewById(R.id.bt_reClick);
        // This initial state matches the normal state that setVideoList restores on every call.
        emptyImageView.setImageResource(R.mipmap.no_attention_src);
        emptyText.setText("赶紧添加自己想要的吧");
        reClick.setVisibility(View.GONE);
        mBtBuyVip.setVisibility(View.GONE);
        commodityVideoAdapter.setEmptyView(emptyView);
        emptyView.findViewById(R.id.tv_service_kefu).setOnClickListener(v -> {//客服
            mController.startActivity(new Intent(mController.getContext(), WeChatCustomerActivity.class));
        });
        emptyView.findViewById(R.id.iv_close_service).setOnClickListener(v -> { //关闭
            SPUtils.putBooleanValue("sp_data_blank", true);
            flServiceRoot.setVisibility(View.GONE);
        });
        // Login comes first. After that, the button's current text picks the target: the "去绑定抖音"
        // text set by setUnBindDy opens the binding screen, and any other text opens the
        // invitation page.
        reClick.setOnClickListener(v -> {
            if (!UserUtils.isLogin()) {
                mController.startActivity(new Intent(mController.getActivity(), LoginActivity.class));
                return;
            }
            if ("去绑定抖音".contentEquals(reClick.getText())) {
                mController.startActivity(new Intent(mController.getActivity(), MyAttentionActivity.class));
            } else {
                WebViewActivity.inviteInvitation();
            }
        });
        mBtBuyVip.setOnClickListener(v -> {
            if (!UserUtils.isLogin()) {
                mController.startActivity(new Intent(mController.getActivity(), LoginActivity.class));
                return;
            }
            VipActivity.jumpTo2Me();
        });
    }

    @OnClick({R.id.tv_screen_video, R.id.tv_video_user_name})
    public void onViewClicked(View view) {
        // Only tv_screen_video has a case, so clicks on the user name reach default and do
        // nothing. The account manager gets a fixed type of 1, a dyType of 0 and the current
        // account bean under "tagId".
        switch (view.getId()) {
            case R.id.tv_screen_video:
                Intent intent = new Intent(mController.getActivity(), AccountManagerActivity.class);
                intent.putExtra("intent_account_type", 1);
                intent.putExtra("dyType", 0);
                intent.putExtra("tagId", mController.currentDyBean);
                mController.getActivity().startActivity(intent);
                break;
            default:
                break;
        }
    }

    public void setDyName(DouYinScreenBean bean) {
        // A null bean (logout) leaves the name as it is.
        if (bean != null) videoUserName.setText(bean.getNickname());
    }

    public void setVideoList(boolean isMoreLoad, boolean hasMore, List<VideoBean.VideoListBean> videoList) {
        // These lines restore the normal empty state first, because setExceptionStatus or
        // setUnBindDy may have changed the image, text, title or buttons.
        setScreenHeadVisible(true);
        mBtBuyVip.setVisibility(View.GONE);
        reClick.setVisibility(View.GONE);
        emptyDataTitle.setVisibility(View.VISIBLE);
        emptyImageView.setImageResource(R.mipmap.no_attention_src);
        emptyText.setText("赶紧添加自己想要的吧");
        refreshVideo.finishRefresh();
        // Load-more appends to list and redraws everything. A refresh clears list, refills it and
        // hands the new items to replaceData.
        if (isMoreLoad) {
            refreshVideo.finishLoadMore();
            list.addAll(videoList);
            commodityVideoAdapter.notifyDataSetChanged();
        } else {
            list.clear();
            list.addAll(videoList);
            commodityVideoAdapter.replaceData(videoList);
        }

        // With hasMore false the footer switches to its no-more-data state. For example, a refresh
        // that returns 5 items and false shows those 5 and stops further load-more.
        if (!hasMore) refreshVideo.finishLoadMoreWithNoMoreData();
    }

    public void setExceptionStatus() {
        refreshVideo.finishRefresh();
        refreshVideo.finishLoadMore();
        mBtBuyVip.setVisibility(View.GONE);
        // Clearing the list makes the adapter show the empty view with the retry message. The
        // header stays visible, and reClick keeps whatever visibility it had before.
        list.clear();
        commodityVideoAdapter.notifyDataSetChanged();
        setScreenHeadVisible(true);
        emptyDataTitle.setVisibility(View.GONE);
        emptyText.setText("数据异常，请稍后重试！");
    }

    //空样式
    public void setUnBindDy() {
        refreshVideo.finishRefresh();
        refreshVideo.finishLoadMore();
        // Marking no more data stops load-more from firing while no account is bound.
        refreshVideo.finishLoadMoreWithNoMoreData();
        mBtBuyVip.setVisibility(View.GONE);
        reClick.setVisibility(View.VISIBLE);
        list.clear();
        commodityVideoAdapter.notifyDataSetChanged();
        // The filter header is hidden because there is no account whose videos could be filtered.
        setScreenHeadVisible(false);
        emptyImageView.setImageResource(R.mipmap.no_bind_dy_bg);
        emptyDataTitle.setVisibility(View.GONE);
        emptyText.setText("还未绑定抖音号，无法查看数据");
        // The click handler in initEmptyView compares against this exact text to choose the
        // binding screen.
        reClick.setText("去绑定抖音");
        reClick.setVisibility(View.VISIBLE);
    }

    private void setScreenHeadVisible(boolean visible) {
        if (visible) {
            screenVideoHead.setVisibility(View.VISIBLE);
        } else {
            screenVideoHead.setVisibility(View.GONE);
        }
    }

    /**
     * 当数据重复时，判断关注状态
     */
    public void setItemStatus(VideoBean.VideoListBean bean) {
        // Each entry whose awemeId matches gets the incoming keep state. If several entries match,
        // bean ends up as the last of them.
        for (VideoBean.VideoListBean videoListBean : list) {
            if (videoListBean.getAwemeId() == bean.getAwemeId()) {
                videoListBean.setKeep(bean.isKeep());
                // Reassigning bean lets indexOf look up the list's own entry rather than the
                // incoming object.
                bean = videoListBean;
            }
        }
        int position = list.indexOf(bean);
        commodityVideoAdapter.notifyItemChanged(position);
    }

    public void isKeep(boolean isKeep, int position) {
        // The position must be a valid index into list. After that row is redrawn, the current
        // account bean is posted on EventBus under the tag "event_video_special".
        list.get(position).setKeep(isKeep);
        commodityVideoAdapter.notifyItemChanged(position);
        EventBus.getDefault().post(mController.currentDyBean, "event_video_special");
    }

    public void clearListData() {
        // The null check covers calls made before initView has created the adapter.
        if (commodityVideoAdapter != null) {
            commodityVideoAdapter.getData().clear();
            commodityVideoAdapter.notifyDataSetChanged();
        }
    }
}
