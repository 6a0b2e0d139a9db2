/*
 * Binds one commodity entry to a list row: a cover image with rounded corners, the title, either
 * the price or a create time, a reward text, and labels for the video and real-item application
 * states. Each label's text and visibility are picked from the entry's numeric status fields. The
 * divider is hidden on the last row. The type field, set through setType and read on every bind,
 * turns on the sold-out marker.
 */
package com.fenmetra.douzhuan.page.main.homepage.commodity;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.CommodityBean.CommodityDetailBean;
import com.fenmetra.douzhuan.utils.ImageUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class CommodityAdapter extends BaseQuickAdapter<CommodityDetailBean, BaseViewHolder>{

    /**
     * Starts at 0, and with 0 convert never touches the sold-out view's visibility.
     */
    int type;

    public CommodityAdapter(List<CommodityDetailBean> data) {
        super(R.layout.item_commoditydetail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityDetailBean commodityDetailBean) {
        ImageView imageView = helper.itemView.findViewById(R.id.iv_commodity_cover);
        TextView tv_video_copy_link = helper.itemView.findViewById(R.id.tv_video_copy_link);
        TextView tv_request_commodity = helper.itemView.findViewById(R.id.tv_request_commodity);
        // The 5dp corner radius is converted to pixels for the device density before Glide applies
        // the bitmap transform.
        ImageUtils.getDefaultImageLoader().load(commodityDetailBean.getCommodityCover())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(QMUIDisplayHelper.dp2px(mContext.getApplicationContext(),5)))).into(imageView);
        helper.setText(R.id.tv_commodity_title,commodityDetailBean.getCommodityName());
        // A non-empty create time takes the place of the price and is shown in light grey.
        // Otherwise the price is shown with a ¥ prefix in dark text, for example money 12.9 gives
        // "¥12.9".
        if(TextUtils.isEmpty(commodityDetailBean.getCreateTime())){
            helper.setTextColor(R.id.tv_commodity_price,mContext.getResources().getColor(R.color.color_2e2e2e));
            helper.setText(R.id.tv_commodity_price,"¥"+commodityDetailBean.getCommodityMoney());
        }else{
            helper.setTextColor(R.id.tv_commodity_price,mContext.getResources().getColor(R.color.color_b3b3b3));
            helper.setText(R.id.tv_commodity_price,commodityDetailBean.getCreateTime());
        }
        // The commodity_reward string is used as a format pattern, and vip money fills its
        // placeholder.
        helper.setText(R.id.tv_commodity_reward,
                String.format(mContext.getResources().getString(R.string.commodity_reward),
                        commodityDetailBean.getVipMoney()));
        // Video label cases: complete -1 with apply status 1 gives request. Complete 0 with any
        // other apply status gives making. Complete 1 gives done. Any other pair, such as complete
        // 0 with apply status 1, falls back to request.
        if(commodityDetailBean.getVideoComplete() == -1 &&
                commodityDetailBean.getVideoApplyStatus() == 1){
            tv_video_copy_link.setText(mContext.getResources().getString(R.string.request_video));
        } else  if(commodityDetailBean.getVideoComplete() == 0 &&
                commodityDetailBean.getVideoApplyStatus() != 1){
            tv_video_copy_link.setText(mContext.getResources().getString(R.string.video_making));
        } else  if(commodityDetailBean.getVideoComplete() == 1){
            tv_video_copy_link.setText(mContext.getResources().getString(R.string.video_make_done));
        } else {
            tv_video_copy_link.setText(mContext.getResources().getString(R.string.request_video));
        }
        // Only statuses 1 to 4 set a text. Any other value keeps whatever text the recycled row
        // already had, and status 0 hides the label further down anyway.
        if(commodityDetailBean.getEntityApplyStatus() == 1){
            tv_request_commodity.setText(mContext.getResources().getString(R.string.request_real_thing));
        } else if(commodityDetailBean.getEntityApplyStatus() == 2){
            tv_request_commodity.setText(mContext.getResources().getString(R.string.requesting_real_thing));
        } else if(commodityDetailBean.getEntityApplyStatus() == 3){
            tv_request_commodity.setText(mContext.getResources().getString(R.string.request_real_thing_success));
        } else if(commodityDetailBean.getEntityApplyStatus() == 4){
            tv_request_commodity.setText(mContext.getResources().getString(R.string.request_real_thing_fall));
        }
        // An apply status of 0 removes each label from the layout, so it takes no space.
        tv_video_copy_link.setVisibility(commodityDetailBean.getVideoApplyStatus() == 0 ? View.GONE : View.VISIBLE);
        tv_request_commodity.setVisibility(commodityDetailBean.getEntityApplyStatus() == 0 ? View.GONE : View.VISIBLE);
        // indexOf compares with equals and returns the first match, so the divider is hidden only
        // when this bean's first occurrence is the final position.
        if(mData.indexOf(commodityDetailBean) == mData.size() - 1){
            helper.setVisible(R.id.view,false);
        } else{
            helper.setVisible(R.id.view,true);
        }

        /**
         *已售罄标记
         */
        if (type != 0){
            if (commodityDetailBean.getCommodityStatus() == 0 ){
                helper.setVisible(R.id.sold_out,true);
            }else {
                helper.setVisible(R.id.sold_out,false);
            }
        }
    }

    /**
     * Affects only rows bound after the call. Rows already on screen keep their marker until they
     * are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }


}
