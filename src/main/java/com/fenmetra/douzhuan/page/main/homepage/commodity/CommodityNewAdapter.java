package com.fenmetra.douzhuan.page.main.homepage.commodity;

import android.graphics.Color;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.CommodityBean.CommodityDetailBean;
import com.fenmetra.douzhuan.utils.ImageUtils;
import com.fenmetra.douzhuan.utils.UserUtils;

import java.util.List;

/**
 * Binds a commodity entry to the newer card layout used by the staggered grid. It sets the cover
 * image, title, price or create time, a video label and a real-item label, a rebate badge, the
 * sold-out marker, the video count, the commission ratio and amount, and a coupon price. The
 * user's VIP status, checked on every bind, decides how the video label looks and when the
 * real-item label shows. The type field, set through setType, turns on the sold-out marker.
 */
public class CommodityNewAdapter extends BaseQuickAdapter<CommodityDetailBean, BaseViewHolder> {

    /**
     * Starts at 0, and with 0 convert never touches the sold-out view's visibility.
     */
    int type;


    public CommodityNewAdapter(List<CommodityDetailBean> data) {
        super(R.layout.item_commoditydetail_new, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityDetailBean commodityDetailBean) {
        ImageView imageView = helper.itemView.findViewById(R.id.iv_commodity_cover);
        TextView tv_video_copy_link = helper.itemView.findViewById(R.id.tv_video_copy_link);
        TextView tv_request_commodity = helper.itemView.findViewById(R.id.tv_request_commodity);
        // This layout loads the cover without a corner transform.
        ImageUtils.getDefaultImageLoader().load(commodityDetailBean.getCommodityCover())
                .into(imageView);
        helper.setText(R.id.tv_commodity_title,commodityDetailBean.getCommodityName());
        // A non-empty create time replaces the price in grey. Otherwise the price shows as "¥"
        // plus the money in red.
        if(TextUtils.isEmpty(commodityDetailBean.getCreateTime())){
            helper.setTextColor(R.id.tv_commodity_price,Color.parseColor("#F55358"));
            helper.setText(R.id.tv_commodity_price,"¥"+commodityDetailBean.getCommodityMoney());
        }else{
            helper.setTextColor(R.id.tv_commodity_price,mContext.getResources().getColor(R.color.color_b3b3b3));
            helper.setText(R.id.tv_commodity_price,commodityDetailBean.getCreateTime());
        }
        // The video label text is fixed here, whatever the video status fields hold.
        tv_video_copy_link.setText("可领取视频");


        // Only statuses 1 to 4 set a text. Any other value keeps whatever the recycled row showed
        // before.
        if(commodityDetailBean.getEntityApplyStatus() == 1){
            tv_request_commodity.setText(mContext.getResources().getString(R.string.request_real_thing));
        } else if(commodityDetailBean.getEntityApplyStatus() == 2){
            tv_request_commodity.setText("实物审核中");
        } else if(commodityDetailBean.getEntityApplyStatus() == 3){
            tv_request_commodity.setText(mContext.getResources().getString(R.string.request_real_thing_success));
        } else if(commodityDetailBean.getEntityApplyStatus() == 4){
            tv_request_commodity.setText("实物失败");
        }

        // For VIP users the video label is hidden when apply status is 0. An inventory of 0 or
        // less gives a grey background with black text; otherwise it gets the highlighted style.
        // Non-VIP users always see the label in the highlighted style.
        if(UserUtils.isVip()){
            tv_video_copy_link.setVisibility(commodityDetailBean.getVideoApplyStatus() == 0 ? View.GONE : View.VISIBLE);
            tv_video_copy_link.setBackgroundResource(commodityDetailBean.getVideoInventory() <= 0 ?
                    R.drawable.bg_eeeeee_radius3:R.drawable.bg_ffffefe8_radius3);
            tv_video_copy_link.setTextColor(commodityDetailBean.getVideoInventory() <= 0 ?
                    Color.BLACK: Color.parseColor("#FF5452"));
        }else {
            tv_video_copy_link.setVisibility( View.VISIBLE);
            tv_video_copy_link.setBackgroundResource(R.drawable.bg_ffffefe8_radius3);
            tv_video_copy_link.setTextColor(Color.parseColor("#FF5452"));
        }
        // Non-VIP users always see the real-item label. VIP users see it only when the apply
        // status is nonzero, so VIP with status 0 gives GONE.
        tv_request_commodity.setVisibility(!UserUtils.isVip() || commodityDetailBean.getEntityApplyStatus() != 0 ? View.VISIBLE : View.GONE);
        // A null or non-numeric rebate counts as 0; the badge shows only when the value
        // is above 0, for example "2.5" gives "返利+2.5元".
        double rebate;
        try {
            rebate = Double.parseDouble(commodityDetailBean.getRebate());
        } catch (NullPointerException | NumberFormatException e) {
            rebate = 0;
        }
        if (rebate > 0){
            helper.setVisible(R.id.tv_rebate_money_count,true);
            // The badge shows the original string, not the parsed number, so "2.50" stays "2.50".
            helper.setText(R.id.tv_rebate_money_count,"返利+"+commodityDetailBean.getRebate()+"元");
        }else {
            helper.setVisible(R.id.tv_rebate_money_count,false);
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

        // The video count is placed before a fixed suffix, for example 3 gives "3个种草视频".
        helper.setText(R.id.tv_video_count,commodityDetailBean.getGrassVideo()+"个种草视频");
        TextView tvFee = helper.getView(R.id.tv_commodity_reward_rate);
        // Html.fromHtml turns the font tag into colored text, so only the ratio and its % sign
        // appear in the accent color.
        tvFee.setText(Html.fromHtml("佣金比例:" + "<font color=\"#F7474A\">" + commodityDetailBean.getVipRatio() + "%" + "</font>"));

        TextView tvCommodityReward = helper.getView(R.id.tv_commodity_reward);
        tvCommodityReward.setText(Html.fromHtml("佣金" +"<font color=\"#F7474A\">" + "¥"+ commodityDetailBean.getVipMoney() + "</font>"));

        TextView couponTv = helper.getView(R.id.coupon_price);
        String coupon = commodityDetailBean.getCoupon();
        // A null or empty coupon shows a bare "0" without the ¥ sign; any other value gets the ¥
        // prefix.
        couponTv.setText(TextUtils.isEmpty(coupon) ? "0":"¥"+coupon);
    }

    /**
     * Affects only rows bound after the call. Rows already on screen keep their marker until they
     * are rebound.
     */
    public void setType(int type) {
        this.type = type;
    }
}
