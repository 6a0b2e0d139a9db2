/*
 * Binds one rebate record to each row: a cover image with 5dp rounded corners, the title, the
 * commit time, a plus-signed rebate amount and a status badge. The audit status picks the badge
 * text, the badge colours and the amount colour. Status 0 shows the in-review label, 1 shows the
 * success label, and any other value shows the failure label.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.details;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.RebateRecordListBean;
import com.fenmetra.douzhuan.utils.ImageUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class RebateAdapter extends BaseQuickAdapter<RebateRecordListBean, BaseViewHolder> {
    public RebateAdapter(@Nullable List<RebateRecordListBean> data) {
        super(R.layout.item_rebate, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RebateRecordListBean item) {
        final ImageView imagView = helper.itemView.findViewById(R.id.iv_rebate_cover);
        // dp2px turns the 5dp corner radius into pixels for the screen density; for example, 10px
        // at density 2.
        ImageUtils.getDefaultImageLoader()
                .load(item.getDyVideoCover())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(QMUIDisplayHelper.dp2px(mContext.getApplicationContext(), 5))))
                .into(imagView);
        helper.setText(R.id.tv_rebate_title,item.getDyVideoTitle());
        helper.setText(R.id.tv_star_date,"提交时间："+item.getCommitTime());
        // Only a plus sign is added; the rebate is shown in whatever form getRebate returns, with
        // no currency or rounding.
        helper.setText(R.id.tv_rebate_money,"+"+item.getRebate());
        // Every branch sets all four properties because recycled rows would otherwise keep the
        // previous row's colours and background.
        if(item.getAuditStatus() == 0){
            helper.setTextColor(R.id.tv_pay_status,mContext.getResources().getColor(R.color.color_0097e4));
            helper.setTextColor(R.id.tv_rebate_money,mContext.getResources().getColor(R.color.color_fe6f52));
            helper.setBackgroundRes(R.id.tv_pay_status,R.drawable.bg_e60097e4_radius2);
            helper.setText(R.id.tv_pay_status,"审核中...");
        }else if(item.getAuditStatus() == 1){
            helper.setTextColor(R.id.tv_pay_status,mContext.getResources().getColor(R.color.color_f7474a));
            helper.setTextColor(R.id.tv_rebate_money,mContext.getResources().getColor(R.color.color_fe6f52));
            helper.setBackgroundRes(R.id.tv_pay_status,R.drawable.bg_e6f7474a_radius2);
            helper.setText(R.id.tv_pay_status,"返利成功" );
        }else {
            helper.setTextColor(R.id.tv_pay_status,mContext.getResources().getColor(R.color.color_fe994d));
            helper.setTextColor(R.id.tv_rebate_money,mContext.getResources().getColor(R.color.color_999999));
            helper.setBackgroundRes(R.id.tv_pay_status,R.drawable.bg_e6fe994d_radius2);
            helper.setText(R.id.tv_pay_status, "返利失败");
        }
    }

}
