/*
 * Binds each bound account to a row with a circular avatar, the nickname and a label with an icon
 * that shows whether a union account is linked. An account counts as unbound when getTbUid is
 * empty or "0"; for example "0" gives "未绑联盟" with the unbind_tb icon, and any other value gives
 * "已绑联盟" with bound_tb.
 */
package com.fenmetra.douzhuan.page.main.mine.attention;

import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.utils.ImageUtils;

import java.util.List;

public class MyAttentionAdapter extends BaseQuickAdapter<DouYinScreenBean, BaseViewHolder> {


    public MyAttentionAdapter(@Nullable List<DouYinScreenBean> data) {
        super(R.layout.item_my_attention, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, DouYinScreenBean item) {
        ImageView imageView = helper.getView(R.id.iv_user_cover);
        TextView tvUserTbType = helper.getView(R.id.tv_user_tb_type);

        // The avatar is cropped to a circle, and the unlogin image is shown in its place when the
        // avatar value is null.
        ImageUtils.getDefaultImageLoader()
                .load(item.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop())
                        .fallback(R.mipmap.unlogin))
                .into(imageView);
        helper.setText(R.id.tv_user_name, item.getNickname());
        tvUserTbType.setText(TextUtils.isEmpty(item.getTbUid()) || "0".equals(item.getTbUid()) ? "未绑联盟" : "已绑联盟");
        Drawable drawable;
        drawable = ContextCompat.getDrawable(mContext, TextUtils.isEmpty(item.getTbUid()) || "0".equals(item.getTbUid()) ? R.mipmap.unbind_tb : R.mipmap.bound_tb);
        // setCompoundDrawables uses the drawable's bounds as they are, so they are set to its
        // minimum size first; without this the icon may not show.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvUserTbType.setCompoundDrawables(drawable, null, null, null);
    }
}
