/*
 * Binds each withdrawal entry to an item_withdraw_record row, showing a status label with its own
 * colour, the amount and the creation time.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.withdraw_record;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.WithdrawListBean;

import java.util.List;

/**
 * @description: 提现Adapter
 */
public class WithdrawRecordAdapter extends BaseQuickAdapter<WithdrawListBean, BaseViewHolder> {

    public WithdrawRecordAdapter(@Nullable List<WithdrawListBean> data) {
        super(R.layout.item_withdraw_record, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WithdrawListBean item) {
        TextView tv_record_status = helper.getView(R.id.tv_record_status);
        // Status 0 shows "waiting", 1 shows "paid" and 2 shows "not approved", and each has its
        // own colour resource. Any other value matches no case, so the label keeps the text and
        // colour left by the layout or by an earlier item bound to this recycled row.
        switch (item.getDepositStatus()) {
            case 0:
                tv_record_status.setText("等待中");
                tv_record_status.setTextColor(mContext.getResources().getColor(R.color.color_ff8f1f));
                break;
            case 1:
                tv_record_status.setText("已打款");
                tv_record_status.setTextColor(mContext.getResources().getColor(R.color.color_1677ff));
                break;
            case 2:
                tv_record_status.setText("未通过");
                tv_record_status.setTextColor(mContext.getResources().getColor(R.color.color_ff3b30));
                break;
        }
        // The amount is followed by 元, so a deposit of 50 shows as "50元".
        helper
                .setText(R.id.tv_record_money, item.getDepositMoney() + "元")
                .setText(R.id.tv_record_time, item.getCreateTime());
    }

}
