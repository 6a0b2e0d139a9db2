/*
 * Shows account groups as a list of nested lists: each outer row gets a title, hides itself when
 * its group is empty, and hosts a fresh AccountAdapter for that group's beans. The selected bean
 * is kept here and handed only to the inner adapter whose row position equals the bean's
 * getPosition(). A tap in an inner list toggles that row's checkbox and reports the bean with the
 * outer row position to the registered OnScreenAccountListener. replaceData swaps in the groups
 * and the selection, then redraws every row.
 */
package com.fenmetra.douzhuan.page.main.data.account.douyin;

import android.widget.CheckBox;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.page.main.data.account.AccountAdapter;

import java.util.Collection;
import java.util.List;

public class ManageDyAdapter extends BaseQuickAdapter<List<DouYinScreenBean>, BaseViewHolder> {

    private DouYinScreenBean selectAccountBean;
    private int type;

    public ManageDyAdapter(@Nullable List<List<DouYinScreenBean>> data, int type) {
        super(R.layout.item_manage_dy, data);
        this.type = type;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, List<DouYinScreenBean> data) {
        // Row 0 is titled as the user's own bindings and every later row as leader authorizations,
        // so the group order in mData fixes the titles.
        holder.setText(R.id.tv_title, holder.getAdapterPosition() == 0 ? "我的绑定" : "团长授权");
        holder.setVisible(R.id.rl_root, mData.get(holder.getAdapterPosition()).size() > 0);

        RecyclerView rvType = holder.getView(R.id.rv_type);

        rvType.setLayoutManager(new LinearLayoutManager(mContext));

        AccountAdapter adapter = new AccountAdapter(data, type);
        // Only one group can show the selection: with no bean, or with a bean whose position
        // points at another row, the inner adapter gets null.
        if (selectAccountBean == null || selectAccountBean.getPosition() != holder.getAdapterPosition()) {
            adapter.setSelectAccount(null);
        } else {
            adapter.setSelectAccount(selectAccountBean);
        }
        rvType.setAdapter(adapter);
        adapter.setOnItemClickListener((ad, view, pos) -> {
            CheckBox checkBox = view.findViewById(R.id.cb_check);
            checkBox.setChecked(!checkBox.isChecked());
            if (mOnScreenAccountListener != null) {
                mOnScreenAccountListener.onSelectItem(data.get(pos), holder.getAdapterPosition());
            }
        });
    }

    public void replaceData(@NonNull Collection<? extends List<DouYinScreenBean>> data, DouYinScreenBean bean) {
        selectAccountBean = bean;
        if (data != mData) {
            mData.clear();
            mData.addAll(data);
        }
        notifyDataSetChanged();
    }

    private OnScreenAccountListener mOnScreenAccountListener;

    public void setOnScreenAccountListener(OnScreenAccountListener onStatisticsListener) {
        mOnScreenAccountListener = onStatisticsListener;
    }

    public interface OnScreenAccountListener{
        void onSelectItem(DouYinScreenBean data,int position);
    }
}
