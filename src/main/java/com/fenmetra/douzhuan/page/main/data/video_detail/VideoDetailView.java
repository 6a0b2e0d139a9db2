/*
 * Binds the video detail layout and fills it from data the controller supplies: the video card
 * from initVideoData, the author panel from updateAuthorData and the product panel from
 * updatePromotionData. Taps are routed back to VideoDetailActivity, which makes the network calls
 * and then calls these update methods. The follow label's text doubles as the current follow
 * state: isKeep writes it and onViewClicked reads it.
 */
package com.fenmetra.douzhuan.page.main.data.video_detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.DyAuthorBean;
import com.fenmetra.douzhuan.entity.DyPromotionBean;
import com.fenmetra.douzhuan.entity.VideoBean;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.ImageUtils;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yzk.lightweightmvc.base.BaseView;

import java.text.MessageFormat;

public class VideoDetailView extends BaseView<VideoDetailActivity> {

    @BindView(R.id.topbar)
    QMUITopBarLayout topbar;
    @BindView(R.id.iv_video_cover)
    ImageView ivVideoCover;
    @BindView(R.id.tv_video_title)
    TextView tvVideoTitle;
    @BindView(R.id.tv_video_time)
    TextView tvVideoTime;
    @BindView(R.id.tv_video_attention_status)
    TextView tvVideoAttentionStatus;
    @BindView(R.id.tv_video_count)
    TextView tvVideoCount;
    @BindView(R.id.tv_comment_count)
    TextView tvCommentCount;
    @BindView(R.id.tv_transmit_count)
    TextView tvTransmitCount;
    @BindView(R.id.tv_play_count)
    TextView tvPlayCount;
    @BindView(R.id.tv_play_count_desc)
    TextView tvPlayCountDesc;
    @BindView(R.id.iv_user_cover)
    ImageView ivUserCover;
    @BindView(R.id.tv_user_name)
    TextView tvUserName;
    @BindView(R.id.tv_dy_id)
    TextView tvDyId;
    @BindView(R.id.tv_work_count)
    TextView tvWorkCount;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.tv_follow_count)
    TextView tvFollowCount;
    @BindView(R.id.tv_fun_count)
    TextView tvFunCount;
    /**
     * Product panel; rlNotPermission is its alternative, and each branch of updatePromotionData
     * makes one of the two visible and hides the other.
     */
    @BindView(R.id.rl_have_permission)
    RelativeLayout rlHavePermission;
    @BindView(R.id.tv_commodity_information)
    TextView tvCommodityInformation;
    @BindView(R.id.iv_commodity_cover)
    ImageView ivCommodityCover;
    @BindView(R.id.tv_commodity_title)
    TextView tvCommodityTitle;
    @BindView(R.id.tv_commodity_price)
    TextView tvCommodityPrice;
    @BindView(R.id.tv_sell_count)
    TextView tvSellCount;
    @BindView(R.id.tv_commission_rate)
    TextView tvCommissionRate;
    @BindView(R.id.tv_sales_count)
    TextView tvSalesCount;
    @BindView(R.id.tv_order_count)
    TextView tvOrderCount;
    @BindView(R.id.tv_predict_income)
    TextView tvPredictIncome;
    @BindView(R.id.rl_no_permission)
    RelativeLayout rlNotPermission;
    /**
     * Empty-state widgets shared by the no-product and not-authorized cases in
     * updatePromotionData.
     */
    @BindView(R.id.iv_empty)
    ImageView ivEmpty;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.tv_empty_data)
    TextView tvEmptyData;
    @BindView(R.id.bt_buy_vip)
    Button btBuyVip;
    @BindView(R.id.bt_reClick)
    Button btReClick;

    /**
     * Rounded-corner transform with radius 10, shared by the video cover and the product image;
     * set in onCreated.
     */
    private RequestOptions options;
    private VideoBean.VideoListBean videoDetailBean;

    @Override
    public int setContentLayout() {
        return R.layout.activity_video_detail;
    }

    @Override
    public void onCreated() {
        super.onCreated();
        topbar.setTitle("视频详情页");
        options = RequestOptions.bitmapTransform(new RoundedCorners(10));
    }

    public void initVideoData(VideoBean.VideoListBean bean) {
        videoDetailBean = bean;
        // A null bean closes the screen and shows error code 9809 instead of filling the card.
        if (bean == null) {
            mController.finish();
            showErrorMessage("服务器数据繁忙,请稍后再试 错误码:9809~");
            return;
        }

        ImageUtils.getDefaultImageLoader().load(bean.getCover()).apply(options).into(ivVideoCover);
        tvVideoTitle.setText(bean.getTitle());
        // The 1000L factor makes the multiplication long, so a value like 1,500,000,000 yields
        // 1,500,000,000,000 instead of overflowing int.
        tvVideoTime.setText(CommonUtils.getTimeString(bean.getCreate_time() * 1000L));
        // Sets the follow label, which onViewClicked later reads back as the current state.
        isKeep(bean.isKeep());
        tvVideoCount.setText(String.valueOf(bean.getStatistics().getDigg_count()));
        tvTransmitCount.setText(String.valueOf(bean.getStatistics().getForward_count()));
        tvCommentCount.setText(String.valueOf(bean.getStatistics().getComment_count()));
        // -1 is the marker setVideoBean writes for records without a play count; the number and
        // its caption are both hidden with INVISIBLE, so the layout keeps their space.
        if (bean.getStatistics().getPlay_count() == -1) {
            tvPlayCount.setVisibility(View.INVISIBLE);
            tvPlayCountDesc.setVisibility(View.INVISIBLE);
        } else {
            tvPlayCount.setText(String.valueOf(bean.getStatistics().getPlay_count()));
        }
    }

    /**
     * Followed shows grey "已关注", not followed shows red "关注" with matching outline backgrounds.
     * onViewClicked compares against the exact text "关注", so changing these labels changes the
     * toggle logic too.
     */
    public void isKeep(boolean keep) {
        tvVideoAttentionStatus.setText(keep ? "已关注" : "关注");
        int color = keep ? R.color.color_bfbfbf : R.color.color_f7474a;
        tvVideoAttentionStatus.setTextColor(mController.getResources().getColor(color));
        int bg = keep ? R.drawable.bg_bfbfbf_stroke_radius30 : R.drawable.bg_f7474a_stroke_radius30;
        tvVideoAttentionStatus.setBackground(mController.getResources().getDrawable(bg));
    }

    public void updateAuthorData(DyAuthorBean dyAuthorDataBean) {
        // Receives only non-null beans, since the controller drops null author results; the avatar
        // is cropped to a circle and every count goes through numInt2String before display.
        ImageUtils.getDefaultImageLoader().load(dyAuthorDataBean.getAvatar()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivUserCover);
        tvUserName.setText(dyAuthorDataBean.getNickname());
        tvWorkCount.setText(CommonUtils.numInt2String(dyAuthorDataBean.getAwemeCount()));
        tvLikeCount.setText(CommonUtils.numInt2String(dyAuthorDataBean.getFavoritingCount()));
        tvFollowCount.setText(CommonUtils.numInt2String(dyAuthorDataBean.getFollowingCount()));
        tvFunCount.setText(CommonUtils.numInt2String(dyAuthorDataBean.getFollowerCount()));
    }

    /**
     * Three cases: a bean with a product id fills the product panel; a bean with an empty product
     * id shows the no-product empty state; a null bean shows the authorization prompt, whose
     * button leads to taoBaoAuthorization.
     */
    public void updatePromotionData(DyPromotionBean dyPromotionDataBean) {
        if (dyPromotionDataBean != null && !TextUtils.isEmpty(dyPromotionDataBean.getProductId())) {
            rlHavePermission.setVisibility(View.VISIBLE);
            rlNotPermission.setVisibility(View.GONE);
            ImageUtils.getDefaultImageLoader().load(dyPromotionDataBean.getImage()).apply(options).into(ivCommodityCover);
            tvCommodityTitle.setText(dyPromotionDataBean.getTitle());
            tvCommodityPrice.setText(CommonUtils.getConvertNum(dyPromotionDataBean.getPrice()));
            // The sold label is the string resource followed directly by the count, with no
            // separator; the same count also fills the order field below.
            tvSellCount.setText(MessageFormat.format("{0}{1}", mController.getResources().getString(R.string.sold), dyPromotionDataBean.getCount()));
            tvCommissionRate.setText(String.valueOf(dyPromotionDataBean.getRate()));
            tvOrderCount.setText(String.valueOf(dyPromotionDataBean.getCount()));
            tvSalesCount.setText(String.valueOf(dyPromotionDataBean.getAlipayTotalPriceTotal()));
            tvPredictIncome.setText(String.valueOf(dyPromotionDataBean.getPubSharePreFeeTotal()));
        } else if (dyPromotionDataBean != null && TextUtils.isEmpty(dyPromotionDataBean.getProductId())) {
            rlHavePermission.setVisibility(View.GONE);
            rlNotPermission.setVisibility(View.VISIBLE);
            ivEmpty.setImageDrawable(mController.getResources().getDrawable(R.mipmap.no_commodity));
            tvEmpty.setVisibility(View.GONE);
            tvEmptyData.setVisibility(View.VISIBLE);
            btReClick.setVisibility(View.GONE);
            btBuyVip.setVisibility(View.GONE);
        } else {
            rlHavePermission.setVisibility(View.GONE);
            rlNotPermission.setVisibility(View.VISIBLE);
            ivEmpty.setImageDrawable(mController.getResources().getDrawable(R.mipmap.no_record));
            tvEmpty.setText("需要授权淘宝联盟才可以查看商品详\n细信息，赶快去授权吧");
            tvEmptyData.setVisibility(View.GONE);
            btBuyVip.setVisibility(View.GONE);
            // bt_reClick now reads as the authorize action, and onViewClicked sends its taps to
            // taoBaoAuthorization.
            btReClick.setText("授权淘宝联盟");
        }
    }

    @OnClick({R.id.tv_video_copy_link, R.id.bt_reClick, 2131296728, R.id.tv_video_attention_status})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_video_attention_status:
                // The current label decides the request: "关注" asks to follow (1), any other text
                // unfollows (0). The label itself changes only after the controller confirms
                // through isKeep.
                mController.setVideoKeep((tvVideoAttentionStatus.getText().toString().equals("关注") ? 1 : 0));
                break;
            case R.id.bt_reClick:
                mController.taoBaoAuthorization();
                break;
            case R.id.tv_video_copy_link:
                mController.copyToClip();
                break;
            case R.id.iv_video_cover:
                // The cover opens the DOU+ setting for this video.
                mController.turnSetting();
                break;
        }
    }
}
