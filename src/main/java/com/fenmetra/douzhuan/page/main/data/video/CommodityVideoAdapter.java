/*
 * Binds each VideoBean.VideoListBean to an item_commodity_video row. Each row gets a rounded cover
 * image, a follow button styled by the item's keep flag, a title, a time and four counters. The
 * follow and copy-link views are registered for child clicks, so the screen that owns the adapter
 * handles those taps.
 */
package com.fenmetra.douzhuan.page.main.data.video;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.app.App;
import com.fenmetra.douzhuan.entity.VideoBean;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.ImageUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

/**
 * The constructor accepts a null data list. BaseQuickAdapter calls convert once for each row it
 * binds, and rows are reused, so every view here must be set on every call.
 */
public class CommodityVideoAdapter extends BaseQuickAdapter<VideoBean.VideoListBean, BaseViewHolder> {
    public CommodityVideoAdapter(@Nullable List<VideoBean.VideoListBean> data) {
        super(R.layout.item_commodity_video, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, VideoBean.VideoListBean item) {
        ImageView ivVideoCover = helper.getView(R.id.iv_video_cover);
        // The corner radius is 2dp converted to pixels for the device density, so on a density-3
        // screen the cover corners are rounded by 6px.
        ImageUtils.getDefaultImageLoader().load(item.getCover()).apply(RequestOptions.bitmapTransform(new RoundedCorners(QMUIDisplayHelper.dp2px(mContext.getApplicationContext(),2)))).into(ivVideoCover);

        TextView tvAttentionStatus = helper.getView(R.id.tv_video_attention_status);
        // Both branches set the text, the color and the background, so a reused row never keeps
        // the look of the other state.
        if (item.isKeep()) {
            tvAttentionStatus.setText("已关注");
            tvAttentionStatus.setTextColor(App.getAppContext().getResources().getColor(R.color.color_bfbfbf));
            tvAttentionStatus.setBackground(App.getAppContext().getDrawable(R.drawable.bg_bfbfbf_stroke_radius14));
        } else {
            tvAttentionStatus.setText("关注");
            tvAttentionStatus.setTextColor(App.getAppContext().getResources().getColor(R.color.color_f85154));
            tvAttentionStatus.setBackground(App.getAppContext().getDrawable(R.drawable.bg_f85154_stroke_radius14));
        }
        // These calls only register the two views. The taps go to the child-click listener that
        // the owning screen sets on the adapter, which receives the row position.
        helper.addOnClickListener(R.id.tv_video_attention_status);
        helper.addOnClickListener(R.id.tv_video_copy_link);

        helper.setText(R.id.tv_video_title, item.getTitle());
        // The value is scaled by 1000 in long arithmetic, so 1,700,000,000 becomes
        // 1,700,000,000,000 without overflowing int before getTimeString formats it.
        helper.setText(R.id.tv_video_time, CommonUtils.getTimeString(item.getCreate_time() * 1000L));
        // getStatistics must not be null here. VideoDataFragment's filtering keeps only items that
        // have statistics and a positive play count, so lists built there meet this rule.
        helper.setText(R.id.tv_play_count, CommonUtils.numInt2String(item.getStatistics().getPlay_count()));
        helper.setText(R.id.tv_dig_count, CommonUtils.numInt2String(item.getStatistics().getDigg_count()));
        helper.setText(R.id.tv_comment_count, CommonUtils.numInt2String(item.getStatistics().getComment_count()));
        helper.setText(R.id.tv_forward_count, CommonUtils.numInt2String(item.getStatistics().getForward_count()));
    }
}
