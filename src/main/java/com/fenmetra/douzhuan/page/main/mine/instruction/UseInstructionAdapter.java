/*
 * Renders each guide entry as one row of item_instruction that shows only its title; the owning
 * view attaches the click handling.
 */
package com.fenmetra.douzhuan.page.main.mine.instruction;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.UseInstructionBean;

import java.util.List;

public class UseInstructionAdapter extends BaseQuickAdapter<UseInstructionBean, BaseViewHolder> {

    public UseInstructionAdapter(@Nullable List<UseInstructionBean> data) {
        super(R.layout.item_instruction, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, UseInstructionBean item) {
        // Called for each bound row; item is the entry at that row's position in the adapter's
        // data.
        helper.setText(R.id.tv_use_instruction_title, item.getGuideTitle());
    }
}
