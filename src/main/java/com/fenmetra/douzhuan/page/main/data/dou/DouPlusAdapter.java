/*
 * Binds each DouPlus list entry onto an item_dou_plus row: a rounded cover image, the title,
 * account name, start time, money values, formatted play count and a status badge chosen by the
 * entry's warn status. BaseQuickAdapter calls convert for each row it binds, and convert rewrites
 * every text field each time. setWarningStatus resets the badge's text, color, background and left
 * icon, and only status 3 adds an icon after that reset.
 */
package com.fenmetra.douzhuan.page.main.data.dou;

import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.DouPlusBean;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.ImageUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class DouPlusAdapter extends BaseQuickAdapter<DouPlusBean.DouPlusListBean, BaseViewHolder> {

    /**
     * The list passed in becomes the adapter's data; DouPlusView passes its own list field and
     * changes it in place.
     */
    public DouPlusAdapter(@Nullable List<DouPlusBean.DouPlusListBean> data) {
        super(R.layout.item_dou_plus, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DouPlusBean.DouPlusListBean item) {
        ImageView ivDouCover = helper.getView(R.id.iv_dou_cover);
        // The 2dp corner radius is turned into pixels for the current screen, e.g. 6px at density
        // 3.
        ImageUtils.getDefaultImageLoader()
                .load(item.getCover())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(
                        QMUIDisplayHelper.dp2px(mContext.getApplicationContext(), 2))))
                .into(ivDouCover);
        helper.setText(R.id.tv_dou_title, item.getTitle());
        helper.setText(R.id.tv_dy_id, "抖音名：" + item.getDyName());
        helper.setText(R.id.tv_dou_time, item.getStartTime());
        // Identity 0 gets one label; any other value gets the second.
        helper.setText(R.id.tv_dou_author, item.getIdentity() == 0 ? "用户" : "粉丝");
        helper.setText(R.id.tv_dou_money, item.getMoney() + "元");
        helper.setText(R.id.tv_dou_play_count, CommonUtils.numInt2String(item.getPlayCount()));
        helper.setText(R.id.tv_dou_warn, item.getWarnMoney() + "元");

        TextView tvDouAttentionStatus = helper.getView(R.id.tv_dou_attention_status);
        // Statuses 0 to 3 each set a label, text color and background. Any other value changes
        // nothing, so the badge keeps what was last bound to this row view.
        switch (item.getWarnStatus()) {
            case 0:
                setWarningStatus(tvDouAttentionStatus, "未开始", R.color.color_68a296, R.drawable.bg_70bdf4e0_radius2);
                break;
            case 1:
                setWarningStatus(tvDouAttentionStatus, "监控中", R.color.color_ff9641, R.drawable.bg_70ffe4b0_radius2);
                break;
            case 2:
                setWarningStatus(tvDouAttentionStatus, "已结束", R.color.color_4184ff, R.drawable.bg_70c8e8ff_radius2);
                break;
            case 3:
                setWarningStatus(tvDouAttentionStatus, "监控警告", R.color.color_f7474a, R.drawable.bg_70ffd1d1_radius2);
                // This runs after setWarningStatus, which clears compound drawables; in the other
                // order the icon would be removed. setBounds is needed because
                // setCompoundDrawables draws nothing without bounds.
                Drawable drawable = ContextCompat.getDrawable(mContext, R.mipmap.bound_dy);
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvDouAttentionStatus.setCompoundDrawables(drawable, null, null, null);
                break;
            default:
                break;
        }
    }

    /**
     * Used by every status case; the last line clears any icon so only status 3 shows one.
     */
    private void setWarningStatus(TextView textView, String label, int color, int resId) {
        textView.setText(label);
        textView.setTextColor(mContext.getResources().getColor(color));
        textView.setBackground(mContext.getResources().getDrawable(resId));
        textView.setCompoundDrawables(null, null, null, null);
    }
}
