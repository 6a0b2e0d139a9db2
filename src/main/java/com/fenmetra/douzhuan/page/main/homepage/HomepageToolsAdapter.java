/*
 * Fills each item_homepage_tool row from a BannerBean in the tools list: the bean's banner image
 * is loaded through the app's default image loader into iv_tool_img, and the banner name fills
 * tv_tool_title.
 */
package com.fenmetra.douzhuan.page.main.homepage;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.BannerBean;
import com.fenmetra.douzhuan.utils.ImageUtils;

import java.util.List;

public class HomepageToolsAdapter extends BaseQuickAdapter<BannerBean, BaseViewHolder> {
    public HomepageToolsAdapter(@Nullable List<BannerBean> data) {
        super(R.layout.item_homepage_tool, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, BannerBean item) {
        ImageView imageView = helper.itemView.findViewById(R.id.iv_tool_img);
        ImageUtils.getDefaultImageLoader().load(item.getBannerImg()).into(imageView);
        helper.setText(R.id.tv_tool_title, item.getBannerName());
    }
}
