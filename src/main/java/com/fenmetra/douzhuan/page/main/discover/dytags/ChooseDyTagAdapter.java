package com.fenmetra.douzhuan.page.main.discover.dytags;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;

import java.util.List;

/**
 * Grid adapter that shows one tag string per cell. The selected state is shown on the item view,
 * set from the controller's selection each time a cell is bound to a tag.
 */
public class ChooseDyTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private final ChooseDyTagActivity controller;

    public ChooseDyTagAdapter(@Nullable List<String> data, ChooseDyTagActivity controller) {
        super(R.layout.item_choose_dy_tag, data);
        this.controller = controller;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.item_choose_dy_tag_tv_tag, item);
        helper.itemView.setSelected(controller.getSelectList().contains(item));
    }
}
