/*
 * Binds each VideoKeepBean to one row of the item_commodity_video_keep layout for the
 * followed-videos list. SpecialAttentionView builds it over its own list, and convert fills a row
 * from one bean: cover, follow-state label, title, time and counts. Taps on the follow-state label
 * and on the copy-link text are registered as child clicks. They reach the child click listener
 * set by SpecialAttentionView, not the row click listener.
 */
package com.fenmetra.douzhuan.page.main.data.attention;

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
import com.fenmetra.douzhuan.entity.VideoKeepBean;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.ImageUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class SpecialAttentionAdapter extends BaseQuickAdapter<VideoKeepBean, BaseViewHolder> {

    public SpecialAttentionAdapter(@Nullable List<VideoKeepBean> data) {
        super(R.layout.item_commodity_video_keep, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, final VideoKeepBean item) {

        ImageView videoCover = helper.getView(R.id.iv_video_cover);
        // The cover is loaded through the shared loader with 2dp rounded corners, converted to
        // pixels for the screen density, e.g. 4px on a density-2 screen.
        ImageUtils.getDefaultImageLoader()
                .load(item.getCover())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(QMUIDisplayHelper.dp2px(mContext.getApplicationContext(), 2))))
                .into(videoCover);

        TextView tvVideoAttentionStatus = helper.getView(R.id.tv_video_attention_status);

        // The label follows the keep flag. A kept video gets grey text, a grey outline and "已关注";
        // any other gets red text, a red outline and "关注". Both branches set all three properties
        // because rows are recycled and would otherwise keep an earlier row's look.
        if (item.isKeep()) {
            tvVideoAttentionStatus.setText("已关注");
            tvVideoAttentionStatus.setTextColor(App.getAppContext().getResources().getColor(R.color.color_bfbfbf));
            tvVideoAttentionStatus.setBackground(App.getAppContext().getDrawable(R.drawable.bg_bfbfbf_stroke_radius14));
        } else {
            tvVideoAttentionStatus.setText("关注");
            tvVideoAttentionStatus.setTextColor(App.getAppContext().getResources().getColor(R.color.color_f85154));
            tvVideoAttentionStatus.setBackground(App.getAppContext().getDrawable(R.drawable.bg_f85154_stroke_radius14));
        }

        // Registering these ids sends their taps to the adapter's child click listener, where the
        // position identifies the bean.
        helper.addOnClickListener(R.id.tv_video_attention_status);
        helper.addOnClickListener(R.id.tv_video_copy_link);

        // createTime is multiplied by 1000L, so it is handled as seconds and passed on as
        // milliseconds. The long literal makes the product long arithmetic, so a value near 1.7
        // billion cannot overflow as it would in int.
        helper.setText(R.id.tv_video_title, item.getTitle())
                .setText(R.id.tv_video_time, CommonUtils.getTimeString(item.getCreateTime() * 1000L))
                .setText(R.id.tv_dig_count, CommonUtils.numInt2String(item.getStatistics().getDigg_count()))
                .setText(R.id.tv_comment_count, CommonUtils.numInt2String(item.getStatistics().getComment_count()))
                .setText(R.id.tv_forward_count, CommonUtils.numInt2String(item.getStatistics().getForward_count()));


    }
}
