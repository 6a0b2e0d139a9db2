package com.fenmetra.douzhuan.page.main.discover.dytags;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;

import java.util.List;

/**
 * Grid adapter that shows one tag string per cell. The selected state is kept on the item view
 * itself, not in the adapter data.
 */
public class ChooseDyTagAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    public ChooseDyTagAdapter(@Nullable List<String> data) {
        super(R.layout.item_choose_dy_tag, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        helper.setText(R.id.item_choose_dy_tag_tv_tag, item);
    }
}
