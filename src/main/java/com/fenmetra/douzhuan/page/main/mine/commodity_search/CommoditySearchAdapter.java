/*
 * Binds each saved link entry to one row of item_commodity_search: it loads the cover with rounded
 * corners, toggles the two status labels, fills in the link text and time, and shows or hides the
 * options overlay. Child clicks are only registered here. They are handled by the listener the
 * view sets on the adapter, which switches on the clicked view id.
 */
package com.fenmetra.douzhuan.page.main.mine.commodity_search;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.CommoditySearchBean;
import com.fenmetra.douzhuan.utils.ImageUtils;

import java.util.List;

public class CommoditySearchAdapter extends BaseQuickAdapter<CommoditySearchBean, BaseViewHolder> {


    public CommoditySearchAdapter(@Nullable List<CommoditySearchBean> data) {
        super(R.layout.item_commodity_search, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, CommoditySearchBean bean) {
        ImageView imageView = holder.getView(R.id.iv_video_cover);
        // A failed or missing cover falls back to no_video_cover, and RoundedCorners(10) rounds
        // the corners by 10 pixels.
        ImageUtils.getDefaultImageLoader().load(bean.getVideoImg())
                .error(mContext.getResources().getDrawable(R.mipmap.no_video_cover))
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .into(imageView);
        // Only a promotion status of exactly 1 shows the normal label; every other value,
        // including 0, shows the other label. INVISIBLE keeps both labels' space reserved, so the
        // row does not shift when they swap.
        if (bean.getPromotionStatus() == 1) {
            holder.getView(R.id.tv_commodity_normal).setVisibility(View.VISIBLE);
            holder.getView(R.id.tv_commodity_not_normal).setVisibility(View.INVISIBLE);
        } else {
            holder.getView(R.id.tv_commodity_normal).setVisibility(View.INVISIBLE);
            holder.getView(R.id.tv_commodity_not_normal).setVisibility(View.VISIBLE);
        }
        holder.setText(R.id.tv_commodity_link, "链接：" + bean.getVideoUrl())
        .setText(R.id.tv_video_time,bean.getCreateTime());
        // checkMore is the per-item flag the view flips to open the options overlay on a single
        // row.
        if (bean.isCheckMore()){
            holder.getView(R.id.rl_point_bg).setVisibility(View.VISIBLE);
        }else {
            holder.getView(R.id.rl_point_bg).setVisibility(View.GONE);
        }
        // These ids must match the cases in the view's child click listener; a child id not
        // registered here never reaches that listener.
        holder.addOnClickListener(R.id.tv_video_attention_status);
        holder.addOnClickListener(R.id.iv_commodity_point);
        holder.addOnClickListener(R.id.rl_point_bg);
        holder.addOnClickListener(R.id.ll_delete);
        holder.addOnClickListener(R.id.ll_copy);
    }
}
