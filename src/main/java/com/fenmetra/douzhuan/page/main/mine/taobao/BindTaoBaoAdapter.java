/*
 * Binds each DouYinScreenBean to an item_bind_tao_bao row. Each row shows a circular avatar and
 * the Taobao name. Unauthorized accounts also get a button that opens the Taobao authorization web
 * page.
 */
package com.fenmetra.douzhuan.page.main.mine.taobao;

import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.DouYinScreenBean;
import com.fenmetra.douzhuan.page.webview.WebViewActivity;
import com.fenmetra.douzhuan.utils.ImageUtils;
import com.fenmetra.douzhuan.utils.UserUtils;

import java.util.List;

public class BindTaoBaoAdapter extends BaseQuickAdapter<DouYinScreenBean, BaseViewHolder> {

    public BindTaoBaoAdapter(@Nullable List<DouYinScreenBean> data) {
        super(R.layout.item_bind_tao_bao, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, DouYinScreenBean item) {
        ImageView imageView = holder.getView(R.id.iv_user_cover);
        Button button = holder.getView(R.id.bt_authorized);

        // Glide crops the avatar to a circle and shows unlogin when the avatar is null.
        ImageUtils.getDefaultImageLoader().load(item.getAvatar())
                .apply(RequestOptions.bitmapTransform(new CircleCrop()).fallback(R.mipmap.unlogin))
                .into(imageView);
        holder.setText(R.id.tv_user_name, item.getTbName());
        // The label and the button share one flag: isTbOauth true hides both, and false shows
        // both.
        holder.setVisible(R.id.tv_authorized, !item.isTbOauth());
        holder.setVisible(R.id.bt_authorized, !item.isTbOauth());
        button.setOnClickListener(v -> {
            // Uses the logged-in user's id, not the row's account, so every row's button starts
            // the same authorization.
            WebViewActivity.taoBaoAuthorization(UserUtils.getUserBean().getUser().getUserId());
        });
    }

}
