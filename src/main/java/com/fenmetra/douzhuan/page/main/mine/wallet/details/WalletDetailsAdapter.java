/*
 * Binds a wallet detail row's creation time and its amount, shown as a plus sign, the amount and
 * 元, and shows the divider on every row except the last.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.details;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.WalletBean;

import java.util.List;

public class WalletDetailsAdapter extends BaseQuickAdapter<WalletBean.WalletDetailsBean, BaseViewHolder> {
    public WalletDetailsAdapter(@Nullable List<WalletBean.WalletDetailsBean> data) {
        super(R.layout.item_wallet_detail, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, WalletBean.WalletDetailsBean item) {
        helper.setText(R.id.tv_wallet_date,item.getCreateTime());
        helper.setText(R.id.tv_wallet_money,String.format("+%s元",item.getMoney()));
        // With 4 rows, position 3 hides the divider and positions 0 to 2 show it; both branches
        // are set because rows are recycled.
        if(helper.getPosition() == mData.size()-1){
            helper.setVisible(R.id.view_divider,false);
        }else {
            helper.setVisible(R.id.view_divider,true);
        }
    }

}
