/*
 * Feeds image URLs to the picture pager. Each row loads its URL into a ZoomImageView through
 * Glide, using the application context and center-inside scaling from one shared RequestOptions.
 */
package com.fenmetra.douzhuan.page.bigpicture;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.app.App;
import com.fenmetra.douzhuan.widget.ZoomImageView;

import java.util.ArrayList;

public class BigPictureAdpater extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Shared by every row and applied as Glide's default options on each bind, so changing it
     * affects all later loads.
     */
    RequestOptions options = new RequestOptions();

    public BigPictureAdpater() {
        super(R.layout.item_big_picture_layout, new ArrayList<>());
        options.centerInside();
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, String item) {
        ZoomImageView imageView = helper.getView(R.id.image);
        options.centerInside();
        Glide.with(App.getAppContext()).applyDefaultRequestOptions(options).load(item).into(imageView);
    }
}
