/*
 * Binds AddressBean items to rows showing name, phone and detail. Each row has a check control and
 * an editor control, and both share this adapter as their click listener, with the row position
 * stored as a tag. An editor click is forwarded to the item click listener. A check click toggles
 * single selection across all items, and an optional button's selected state shows whether any
 * item is checked. type decides whether check controls are visible.
 */
package com.fenmetra.douzhuan.page.main.mine.address;

import android.content.Context;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.AddressBean;

import java.util.List;

public class MyAddressAdapter extends BaseQuickAdapter<AddressBean, BaseViewHolder> implements View.OnClickListener {

    private Context mContext;

    public void setType(int type) {
        this.type = type;
    }

    //0为正常状态   1 为选择状态
    int type;

    public MyAddressAdapter(Context mContext, @Nullable List<AddressBean> data) {
        super(R.layout.item_address, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, AddressBean item) {
        helper.setText(R.id.tv_address_user, item.getUserName());
        helper.setText(R.id.tv_address_phone, item.getUserPhone());
        helper.setText(R.id.tv_address, item.getAddressDetail());

        View view = helper.getView(R.id.iv_check);
        // The row position is stored as a tag so the shared onClick knows which row was hit.
        view.setTag(R.id.iv_vip_tag, helper.getPosition());
        view.setSelected(item.isSelect());
        view.setOnClickListener(this);
        // In normal mode the check is INVISIBLE, so it still takes space and keeps its listener.
        if (type == 0) {
            view.setVisibility(View.INVISIBLE);
        } else {
            view.setVisibility(View.VISIBLE);
        }
        view = helper.getView(R.id.tv_address_editor);
        view.setOnClickListener(this);
        view.setTag(R.id.iv_vip_tag, helper.getPosition());

    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag(R.id.iv_vip_tag);
        if (v.getId() == R.id.tv_address_editor) {
            // Editor clicks rely on an item click listener having been set on the adapter.
            getOnItemClickListener().onItemClick(this, v, position);
        } else {
            List<AddressBean> data = getData();
            boolean hasCheck = false;
            // Single-choice toggle: if A is selected and B is tapped, A is cleared and B is set;
            // tapping B again clears everything and hasCheck stays false.
            for (int i = 0; i < data.size(); i++) {
                AddressBean addressBean = data.get(i);
                if (i == position) {
                    addressBean.setSelect(!addressBean.isSelect());
                    if (addressBean.isSelect()) {
                        hasCheck = true;
                    }
                } else {
                    addressBean.setSelect(false);
                }
            }
            notifyDataSetChanged();

            // The button is null until setButton is called.
            if (button != null) {
                button.setSelected(hasCheck);
            }
        }
    }

    public void setButton(View button) {
        this.button = button;
    }

    private View button;
}
