/*
 * Binds each recharge entry to an item_pay_record row, showing its amount and creation time.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.withdraw_record;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.RechargeListBean;

import java.util.List;

/**
 * @description: 充值Adapter
 */
public class RechargeRecordAdapter extends BaseQuickAdapter<RechargeListBean, BaseViewHolder> {

    public RechargeRecordAdapter(@Nullable List<RechargeListBean> data) {
        super(R.layout.item_pay_record, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, RechargeListBean item) {
        // The amount gets a plus sign and a space in front of it, so an amount of 20 shows as "+
        // 20". The time is shown exactly as the bean returns it.
        helper
                .setText(R.id.tv_record_money, "+ " + item.getMoney())
                .setText(R.id.tv_record_time, item.getCreateTime());
    }

}
