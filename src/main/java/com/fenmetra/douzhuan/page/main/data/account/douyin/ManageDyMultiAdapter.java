/*
 * Binds a flat section list for the account screen: header entries use item_account_head and show
 * their header text, while other entries use item_account and show one account's circle-cropped
 * avatar, name and a read-only checkbox. The checkbox mirrors selectAccountBean, which
 * setSelectAccount must set before a redraw for the mark to show. For types 1 and 2 each row also
 * shows whether getTbUid holds a binding, with a label and an icon; other types hide both.
 */
package com.fenmetra.douzhuan.page.main.data.account.douyin;

import android.text.TextUtils;
import android.widget.CheckBox;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.entity.DouYinScreenMultiBean;
import com.fenmetra.douzhuan.utils.ImageUtils;

import java.util.List;

public class ManageDyMultiAdapter extends BaseSectionQuickAdapter<DouYinScreenMultiBean, BaseViewHolder> {

    private DouYinScreenBean selectAccountBean;
    private int type = 0;

    public ManageDyMultiAdapter(List<DouYinScreenMultiBean> data, int type) {
        super(R.layout.item_account, R.layout.item_account_head, data);
        this.type = type;
    }

    @Override
    protected void convertHead(BaseViewHolder holder, DouYinScreenMultiBean data) {
        holder.setText(R.id.tv_title, data.header);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DouYinScreenMultiBean data) {
        DouYinScreenBean item = data.getDouYinScreenBean();
        ImageView icon = holder.getView(R.id.iv_tb_icon);
        ImageUtils.getDefaultImageLoader()
                .load(item.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .fallback(R.mipmap.unlogin))
                .into(icon);
        CheckBox checkBox = holder.getView(R.id.cb_check);
        checkBox.setEnabled(false);
        // Rows with a nickname match the selection by getDyId and show the nickname; rows without
        // one match by getTbUid and show getTbName.
        if (item.getNickname() != null) {
            checkBox.setChecked(selectAccountBean != null && item.getDyId().equals(selectAccountBean.getDyId()));
            holder.setText(R.id.tv_title, item.getNickname());
        } else {
            checkBox.setChecked(selectAccountBean != null && item.getTbUid().equals(selectAccountBean.getTbUid()));
            holder.setText(R.id.tv_title, item.getTbName());
        }
        // Clicks are forwarded with the current adapter position, which counts header rows, so
        // listeners index the same flat list the adapter holds.
        holder.itemView.setOnClickListener(v -> getOnItemClickListener().onItemClick(this, holder.itemView, holder.getAdapterPosition()));
        // An empty tbUid and the value "0" both count as unbound; for example, "0" gives the
        // unbound label and the un_bind_taobao_account icon.
        boolean notBindTaoBao = TextUtils.isEmpty(item.getTbUid()) || TextUtils.equals(item.getTbUid(), "0");
        if (type == 1 || type == 2) {
            holder.setVisible(R.id.tv_bintaobao, true);
            holder.setVisible(R.id.iv_bintaobao, true);
            holder.setText(R.id.tv_bintaobao, notBindTaoBao ? "未绑淘宝联盟" : "已绑淘宝联盟");
            holder.setImageResource(R.id.iv_bintaobao, notBindTaoBao ? R.mipmap.un_bind_taobao_account : R.mipmap.bind_taobao_account);
        } else {
            holder.setVisible(R.id.tv_bintaobao, false);
            holder.setVisible(R.id.iv_bintaobao, false);
        }
    }


    public void setSelectAccount(DouYinScreenBean bean) {
        selectAccountBean = bean;
    }
}
