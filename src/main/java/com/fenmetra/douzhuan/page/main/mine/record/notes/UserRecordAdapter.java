/*
 * Binds each CommodityDetailBean to an item_user_record row. A row shows a rounded cover image,
 * the name, price, creation time and reward text, plus a video-status label and a physical-item
 * request label. The visibility of both labels depends on the video apply status. A divider is
 * hidden under the last row, and a sold-out marker is managed only when type is non-zero.
 */
package com.fenmetra.douzhuan.page.main.mine.record.notes;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.CommodityBean;
import com.fenmetra.douzhuan.utils.ImageUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;

import java.util.List;

public class UserRecordAdapter extends BaseQuickAdapter<CommodityBean.CommodityDetailBean, BaseViewHolder> {
    /**
     * The default 0 leaves the sold-out views as they are. Any other value makes convert show or
     * hide them from getCommodityStatus.
     */
    int type;
    public UserRecordAdapter(List<CommodityBean.CommodityDetailBean> list) {
        super(R.layout.item_user_record,
                list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CommodityBean.CommodityDetailBean item) {
        ImageView ivCover = helper.itemView.findViewById(R.id.iv_commodity_cover);
        TextView tvCopyLink = helper.itemView.findViewById(R.id.tv_video_copy_link);
        TextView tvRequest = helper.itemView.findViewById(R.id.tv_request_commodity);
        // dp2px turns 5dp into pixels for the current screen density before the corner
        // transformation is applied.
        ImageUtils.getDefaultImageLoader().load(item.getCommodityCover())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(QMUIDisplayHelper.dp2px(mContext.getApplicationContext(), 5))))
                .into(ivCover);
        helper.setText(R.id.tv_commodity_title, item.getCommodityName());
        helper.setText(R.id.tv_commodity_price, "¥" + item.getCommodityMoney());
        helper.setText(R.id.tv_commodity_create, item.getCreateTime());
        // commodity_reward is a format string, and getVipMoney fills its placeholder.
        helper.setText(R.id.tv_commodity_reward, String.format(mContext.getResources().getString(R.string.commodity_reward), item.getVipMoney()));
        //视频复制链接
        if (item.getVideoComplete() == -1) {
            //申请视频
            tvCopyLink.setText(mContext.getResources().getString(R.string.request_video));
        } else if (item.getVideoComplete() == 0) {
            // A video status outside -1, 0 and 1 sets no text, so the label keeps whatever a
            // recycled row had.
            tvCopyLink.setText(mContext.getResources().getString(R.string.video_making));
        } else if (item.getVideoComplete() == 1) {
            tvCopyLink.setText(mContext.getResources().getString(R.string.video_make_done));
        }

        //实物申请状态
        if (item.getEntityApplyStatus() == 1) {
            //申请实物
            tvRequest.setText(mContext.getResources().getString(R.string.request_real_thing));
        } else if (item.getEntityApplyStatus() == 2) {
            //实物申请中
            tvRequest.setText(mContext.getResources().getString(R.string.requesting_real_thing));
        } else if (item.getEntityApplyStatus() == 3) {
            //实物申请成功
            tvRequest.setText(mContext.getResources().getString(R.string.request_real_thing_success));
        } else if (item.getEntityApplyStatus() == 4) {
            //实物申请失败
            tvRequest.setText(mContext.getResources().getString(R.string.request_real_thing_fall));
        }

        // The video label is hidden only when the video status is -1 and the video apply status is
        // 0; it is shown in every other case.
        if (item.getVideoComplete() == -1) {
            if (item.getVideoApplyStatus() == 0) {
                tvCopyLink.setVisibility(View.GONE);
            } else {
                tvCopyLink.setVisibility(View.VISIBLE);
            }
        } else {
            tvCopyLink.setVisibility(View.VISIBLE);
        }

        // The physical-item label is hidden whenever the video apply status is 0, whatever its own
        // status is.
        if (item.getVideoApplyStatus() == 0) {
            tvRequest.setVisibility(View.GONE);
        } else {
            tvRequest.setVisibility(View.VISIBLE);
        }




        // indexOf finds the first equal item, and matching the last index hides the divider under
        // the final row. This scans the list on each bind.
        if (mData.indexOf(item) == mData.size()-1) {
            helper.setVisible(R.id.view, false);
        } else {
            helper.setVisible(R.id.view, true);
        }

        // With type 0 the sold-out views keep the visibility given by the layout or by a recycled
        // row.
        if (type!=0) {
            if (item.getCommodityStatus()==0) {
                helper.setVisible(R.id.sold_out,true);
                helper.setVisible(R.id.tv_sold_out,true);
            }else {
                helper.setVisible(R.id.sold_out,false);
                helper.setVisible(R.id.tv_sold_out,false);
            }
        }
    }

    public void setType(int type) {
        this.type = type;
    }
}
