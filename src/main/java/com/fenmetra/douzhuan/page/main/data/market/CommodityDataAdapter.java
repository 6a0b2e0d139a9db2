/*
 * Binds one order row per MarketListBean into a recycler list, with a header of summary figures
 * above the rows. The Context constructor inflates the header, binds its seven TextViews through
 * ButterKnife and attaches it, and setHeadData later fills those views from a MarketCollectBean.
 * convert fills each row. It masks the title, account name and cover with placeholders when a
 * shared preference flag is set, and it maps the numeric order status to a coloured label through
 * setTbStatus.
 */
package com.fenmetra.douzhuan.page.main.data.market;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.MarketBean;
import com.fenmetra.douzhuan.entity.MarketCollectBean;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.ImageUtils;
import com.fenmetra.douzhuan.utils.SPUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class CommodityDataAdapter extends BaseQuickAdapter<MarketBean.MarketListBean, BaseViewHolder> {
    /**
     * The header summary views are filled by ButterKnife only in the Context constructor and stay
     * null with the no-argument constructor, so setHeadData needs an adapter built the first way.
     */
    @BindView(R.id.tv_price_total_data)
    TextView priceTotal;
    @BindView(R.id.tv_pre_total_data)
    TextView preTotal;
    @BindView(R.id.tv_refund_rate_data)
    TextView refundRate;
    @BindView(R.id.tv_fee_total_data)
    TextView feeTotal;
    @BindView(R.id.tv_refund_data)
    TextView refund;
    @BindView(R.id.tv_unPay_rate_data)
    TextView unPayRate;
    @BindView(R.id.tv_unPay_count_data)
    TextView unPayCount;

    public CommodityDataAdapter(Context context,@Nullable List<MarketBean.MarketListBean> data) {
        super(R.layout.item_commodity_data, data);

        View headView=View.inflate(context,R.layout.market_data_head,null);
        ButterKnife.bind(this,headView);

        setHeaderView(headView);  //添加Head视图到adapter里
        setHeaderViewAsFlow(true);
    }

    public CommodityDataAdapter() {
        super(R.layout.item_commodity_data,null);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final MarketBean.MarketListBean marketListBean) {
        ImageView headView = helper.getView(R.id.iv_commodity_data_cover);
        // The eye icon follows the row's own isSeePrivacy, while the masking below follows the
        // global is_see_privacy preference, so the two can differ.
        Drawable drawable = ContextCompat.getDrawable(mContext,
                marketListBean.isSeePrivacy()? R.mipmap.eye_see:R.mipmap.eye_not_see);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),drawable.getMinimumHeight());
        TextView tvTaobaoId = helper.getView(R.id.tv_tao_bao_id);
        tvTaobaoId.setCompoundDrawables(null,null,drawable,null);
        // When the preference is false, the real title, account name and cover are shown;
        // otherwise string resources and a fixed image replace them.
        if(!SPUtils.getBooleanValue("is_see_privacy")) {
            helper.setText(R.id.tv_commodity_data_title, marketListBean.getItemTitle())
                    .setText(R.id.tv_tao_bao_id, marketListBean.getAdzoneName());
            ImageUtils.getDefaultImageLoader().load("http:" + marketListBean.getItemImg())
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(QMUIDisplayHelper.dp2px(
                            mContext.getApplicationContext(), 2)))).into(headView);
        }else {
            helper.setText(R.id.tv_commodity_data_title,mContext.getResources().getString(R.string.privacy_title))
            .setText(R.id.tv_tao_bao_id, mContext.getResources().getString(R.string.privacy_ad));
            ImageUtils.getDefaultImageLoader().load(R.mipmap.privacy_image)
                    .apply(RequestOptions.bitmapTransform(new RoundedCorners(QMUIDisplayHelper.dp2px(
                            mContext.getApplicationContext(), 2)))).into(headView);
        }
        helper.setText(R.id.tv_commodity_date,marketListBean.getTkCreateTime())
                .setText(R.id.tv_price,marketListBean.getItemPrice()+"元")
                .setText(R.id.tv_rate,marketListBean.getTotalCommissionRate()+"%")
                .setText(R.id.tv_pub_share_pre,marketListBean.getPubSharePreFee()+"元")
                .setText(R.id.tv_time,CommonUtils.getCourseTime(Integer.parseInt(marketListBean.getTime())));

        // Registers the account label as a child click target, so its clicks go to the adapter's
        // item-child click listener.
        helper.addOnClickListener(R.id.tv_tao_bao_id);


        TextView statusText = helper.getView(R.id.tv_commodity_buy_status);
        // Statuses other than 0, 12, 3, 13 and 14 leave the label untouched, so a recycled row
        // keeps its previous text and colours.
        switch (marketListBean.getTkStatus()){
            case 0:
                setTbStatus(statusText,"待付款",R.color.color_4184ff, R.drawable.bg_70c8e8ff_radius2);
                break;
            case 12:
                setTbStatus(statusText,"已付款",R.color.color_ff9641,R.drawable.bg_70ffe4b0_radius2);
                break;
            case 3:
                setTbStatus(statusText,"已结算",R.color.color_68a296,R.drawable.bg_70bdf4e0_radius2);
                break;
            case 13:
                setTbStatus(statusText,"已关闭",R.color.color_ff5741, R.drawable.bg_70ffd1d1_radius2);
                break;
            case 14:
                setTbStatus(statusText,"已收货",R.color.color_b872ff, R.drawable.bg_70f8c6ff_radius2);
                break;
        }
    }

    /**
     * Sets the label text, text colour and background from resource ids resolved through the
     * adapter's context.
     */
    private void setTbStatus(TextView statusText,String text,int textColor,int background){
        statusText.setText(text);
        statusText.setTextColor(mContext.getResources().getColor(textColor));
        statusText.setBackground(mContext.getResources().getDrawable(background));
    }

    /**
     * 设置头部数据
     * @param marketCollectBean
     */
    public void setHeadData(MarketCollectBean marketCollectBean) {
        // A null bean leaves the header as it was and skips the list notification.
        if(marketCollectBean == null)return;
        // Only an amount of exactly "0" is replaced, so "0" shows as "￥ 0.00" while "12.5" stays
        // "￥ 12.5" and "0.0" is printed as is.
        priceTotal.setText(String.format("￥ %s",
                !"0".equals(marketCollectBean.getAlipayTotalPriceTotal()) ? marketCollectBean.getAlipayTotalPriceTotal() : "0.00"));
        preTotal.setText(String.format("￥ %s",
                !"0".equals(marketCollectBean.getPubSharePreFeeTotal()) ? marketCollectBean.getPubSharePreFeeTotal() : "0.00"));
        // Rates get a space and a literal percent sign, so "3.2" becomes "3.2 %"; no zero
        // substitution is made here.
        refundRate.setText(String.format("%s %%", marketCollectBean.getRefundRate()));
        feeTotal.setText(String.format("￥ %s",
                !"0".equals(marketCollectBean.getPubShareFeeTotal()) ? marketCollectBean.getPubShareFeeTotal() : "0.00"));
        refund.setText(String.format("￥ %s",
                !"0".equals(marketCollectBean.getRefundFeeTotal()) ? marketCollectBean.getRefundFeeTotal() : "0.00"));
        unPayRate.setText(String.format("%s %%", marketCollectBean.getUnPayRate()));
        unPayCount.setText(String.valueOf(marketCollectBean.getUnPayCount()));
        // Notifies the adapter that its data changed, so the visible rows are rebound as well.
        notifyDataSetChanged();
    }

}
