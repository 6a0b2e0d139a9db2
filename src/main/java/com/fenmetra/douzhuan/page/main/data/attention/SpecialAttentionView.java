/*
 * Shows the followed videos of one Douyin account: a pull-to-refresh list, an account header with
 * the nickname, and one empty view reused for several states. list is the same instance handed to
 * SpecialAttentionAdapter, so the display methods change it in place and then notify the adapter.
 * dyBean is the account last set by setDyName or setAttentionVideo. It goes to the detail screen,
 * the account manager, each refresh and each follow toggle. The controller calls setDyName,
 * setAttentionVideo, setUnBindDy and isKeep after its requests; this view calls back into it for
 * refreshes and toggles.
 */
package com.fenmetra.douzhuan.page.main.data.attention;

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
import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.entity.SettingBean;
import com.fenmetra.douzhuan.entity.VideoKeepBean;
import com.fenmetra.douzhuan.page.login.LoginActivity;
import com.fenmetra.douzhuan.page.main.data.account.AccountManagerActivity;
import com.fenmetra.douzhuan.page.main.data.video_detail.VideoDetailActivity;
import com.fenmetra.douzhuan.page.main.mine.attention.MyAttentionActivity;
import com.fenmetra.douzhuan.page.main.mine.customer.WeChatCustomerActivity;
import com.fenmetra.douzhuan.page.vip.VipActivity;
import com.fenmetra.douzhuan.page.webview.WebViewActivity;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.MemoryCacheDou;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.fenmetra.douzhuan.utils.UserUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yzk.lightweightmvc.base.BaseFragmentView;

import java.util.ArrayList;
import java.util.List;

import org.simple.eventbus.EventBus;

public class SpecialAttentionView extends BaseFragmentView<SpecialAttentionFragment> {

    @Override
    protected View setContentLayout(LayoutInflater inflater, @Nullable ViewGroup container) {
        return inflater.inflate(R.layout.fragment_attention,container,false);
    }

    @BindView(R.id.rv_special_attention)
    RecyclerView rvSpecialAttention;
    @BindView(R.id.refresh_special)
    SmartRefreshLayout refreshSpecial;
    @BindView(R.id.rl_screen_special_head)
    RelativeLayout specialHead;
    @BindView(R.id.tv_screen_today)
    TextView specialName;

    private ImageView emptyImageView;
    private TextView emptyText, emptyDataTitle;

    private SpecialAttentionAdapter commodityVideoAdapter;
    /**
     * Backing list of the adapter; display methods change this instance instead of assigning a new
     * list, since the adapter was built over it.
     */
    private List<VideoKeepBean> list = new ArrayList<>();
    private DouYinScreenBean dyBean;

    private Button mBtBuyVip, reClick;

    @Override
    protected void initView() {
        // The adapter must exist before initEmptyView runs, because that method attaches the empty
        // view to it.
        commodityVideoAdapter = new SpecialAttentionAdapter(list);
        initEmptyView();
        rvSpecialAttention.setLayoutManager(new LinearLayoutManager(mController.getActivity()));
        rvSpecialAttention.setHasFixedSize(true);
        rvSpecialAttention.setAdapter(commodityVideoAdapter);

        // A row tap opens the video detail with that row's bean and the current account.
        commodityVideoAdapter.setOnItemClickListener((adapter, view, position) -> {
            Intent intent = new Intent(mController.getActivity(), VideoDetailActivity.class);
            intent.putExtra("video_bean", list.get(position));
            intent.putExtra("dy_bean",dyBean);
            mController.startActivity(intent);
        });

        // Child taps come from the ids registered in the adapter. Copy-link copies the row's share
        // link, and the follow label asks the controller to toggle that row.
        commodityVideoAdapter.setOnItemChildClickListener((adapter, view, position) -> {
            switch (view.getId()) {
                case R.id.tv_video_copy_link:
                    CommonUtils.copy2cliped(list.get(position).getShare_url());
                    showMessage("已复制链接~");
                    break;
                case R.id.tv_video_attention_status:
                    VideoKeepBean item = list.get(position);
                    mController.setVideoKeep(dyBean,item, position);
                    break;
            }
        });

        // Pull-to-refresh reloads the current account. Load more is disabled, so only this gesture
        // triggers loading.
        refreshSpecial.setOnRefreshListener(refreshLayout -> {
            mController.getAttentionVideo(dyBean);
        });
        refreshSpecial.setEnableAutoLoadMore(false);
        refreshSpecial.setEnableLoadMore(false);

    }

    /**
     * Builds the empty view and keeps references to its image, texts and buttons so the state
     * methods can restyle it. The retry and buy-VIP buttons start hidden.
     */
    private void initEmptyView() {
        View emptyView = mController.getLayoutInflater().inflate(R.layout.empty_view_no_video_data, null);
        FrameLayout flService = (FrameLayout) emptyView.findViewById(R.id.fl_service_root);
        SettingBean settingBean = MemoryCacheDou.getObject("settings", SettingBean.class);
        // The service banner appears only when the cached settings have dataBlank "1" and the user
        // has not closed it. Closing it stores sp_data_blank as true, so it stays hidden on later
        // screens.
        if (settingBean != null && settingBean.getDataBlank().equals("1") && !SPUtils.getBooleanValue("sp_data_blank")) {
            flService.setVisibility(View.VISIBLE);
        }
        emptyImageView = (ImageView) emptyView.findViewById(R.id.iv_empty);
        emptyText = (TextView) emptyView.findViewById(R.id.tv_empty);
        emptyDataTitle = (TextView) emptyView.findViewById(R.id.tv_empty_data);
        mBtBuyVip = (Button) emptyView.findViewById(R.id.bt_buy_vip);
        reClick = (Button) emptyView.findViewById(R.id.bt_reClick);
        emptyImageView.setImageResource(R.mipmap.no_attention_src);
        reClick.setVisibility(View.GONE);
        mBtBuyVip.setVisibility(View.GONE);

        commodityVideoAdapter.setEmptyView(emptyView);

        emptyView.findViewById(R.id.tv_service_kefu).setOnClickListener(v -> mController.startActivity(new Intent(mController.getContext(), WeChatCustomerActivity.class)));

        // Logged-out users are sent to login first. Otherwise the button text picks the target:
        // "去绑定抖音" opens MyAttentionActivity, and any other text opens the invitation page.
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

        emptyView.findViewById(R.id.iv_close_service).setOnClickListener(v -> {
            SPUtils.putBooleanValue("sp_data_blank", true);
            flService.setVisibility(View.GONE);
        });

        // Logged-out users are sent to login; others open the VIP page.
        mBtBuyVip.setOnClickListener(v -> {
            if (!UserUtils.isLogin()) {
                mController.startActivity(new Intent(mController.getActivity(), LoginActivity.class));
                return;
            }
            VipActivity.jumpTo2Me();
        });
    }

    /**
     * Opens the account manager with account type 1 and dyType 1, passing the current account as
     * tagId.
     */
    @OnClick(R.id.tv_screen_attention)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_screen_attention:
                Intent intent = new Intent(mController.getActivity(), AccountManagerActivity.class);
                intent.putExtra("intent_account_type", 1);
                intent.putExtra("dyType", 1);
                intent.putExtra("tagId", dyBean);
                mController.getActivity().startActivity(intent);
                break;
        }
    }

    /**
     * 设置关注状态
     */
    public void isKeep(boolean isKeep, int position) {
        // Called after a successful follow toggle. It sets the row's flag, redraws only that row
        // and posts the current account under event_video_refresh for other subscribers.
        list.get(position).setKeep(isKeep);
        commodityVideoAdapter.notifyItemChanged(position);
        EventBus.getDefault().post(dyBean, "event_video_refresh");
    }

    /**
     * Stores the account and makes the name label visible. A null account leaves the earlier
     * nickname on the label, and judgeRefresh still compares against that text.
     */
    public void setDyName(DouYinScreenBean dyBean) {
        this.dyBean = dyBean;
        if (specialName.getVisibility() == View.GONE) {
            specialName.setVisibility(View.VISIBLE);
        }
        if (dyBean != null) {
            specialName.setText(dyBean.getNickname());
        }
    }

    /**
     * 设置关注视频
     */
    public void setAttentionVideo(List<VideoKeepBean> keepList, DouYinScreenBean dyBean) {

        // Resets the empty view to its default look, since setErrorStatus or setUnBindDy may have
        // changed it.
        mBtBuyVip.setVisibility(View.GONE);
        emptyDataTitle.setVisibility(View.VISIBLE);
        emptyText.setText("赶紧添加自己想要的吧！");

        refreshSpecial.finishRefresh();
        // The header shows only for a non-null account; setNullData(null) passes null and so hides
        // it.
        setScreenHeadVisible(dyBean != null);
        this.dyBean = dyBean;
        // Clearing and refilling keeps the adapter's list instance; an empty keepList leaves the
        // empty view showing.
        list.clear();
        list.addAll(keepList);
        commodityVideoAdapter.replaceData(list);

    }

    /**
     * 数据异常的状态
     */
    public void setExceptionStatus() {

        mBtBuyVip.setVisibility(View.GONE);
        refreshSpecial.finishRefresh();
        emptyDataTitle.setVisibility(View.GONE);
        emptyDataTitle.setText("数据异常，请稍后重试！");
    }

    /**
     * 提示获取监控卡的状态
     */
    public void setErrorStatus() {

        refreshSpecial.finishRefresh();
        // The buy-VIP button shows only for users who are not VIP.
        mBtBuyVip.setVisibility(UserUtils.isVip() ? View.GONE : View.VISIBLE);
        emptyImageView.setImageResource(R.mipmap.no_commodity);
        emptyDataTitle.setVisibility(View.VISIBLE);
        emptyText.setText("参与分享好友活动可免费获得监控卡，实时监控数据。VIP用户可直接监控数据！");
        reClick.setText("获得监控卡");
    }

    /**
     * 未绑定抖音
     */
    public void setUnBindDy() {

        // Clearing the rows lets the empty view show, with the header hidden and the default empty
        // text.
        mBtBuyVip.setVisibility(View.GONE);
        refreshSpecial.finishRefresh();
        list.clear();
        commodityVideoAdapter.notifyDataSetChanged();
        setScreenHeadVisible(false);

        emptyImageView.setImageResource(R.mipmap.no_attention_src);
        emptyDataTitle.setVisibility(View.GONE);
        emptyText.setText("暂无数据\n赶紧添加自己想要的吧！");
        reClick.setVisibility(View.GONE);
    }

    private void setScreenHeadVisible(boolean b) {
        if (b) {
            specialHead.setVisibility(View.VISIBLE);
        } else {
            specialHead.setVisibility(View.GONE);
        }
    }

    /**
     * 单独设置Item的状态
     */
    public void setItemStatus(VideoKeepBean videoKeepBean) {
        // A null bean only hides the header, as the logout path uses it.
        if (videoKeepBean == null) {
            setScreenHeadVisible(false);
            return;
        }
        // Finds the row through VideoKeepBean's equals and copies the keep flag onto that row
        // before redrawing it.
        int index = list.indexOf(videoKeepBean);
        list.get(index).setKeep(videoKeepBean.isKeep());
        commodityVideoAdapter.notifyItemChanged(index);
    }

    public void judgeRefresh(DouYinScreenBean screenBean) {
        // Compares the displayed nickname text rather than an id, so only the account on screen is
        // reloaded.
        if (specialName.getText().toString().equals(screenBean.getNickname())) {
            mController.getAttentionVideo(screenBean);
        }
    }
}
