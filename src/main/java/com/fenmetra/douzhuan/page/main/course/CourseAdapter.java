/*
 * Binds each CourseBean to one row of the item_course layout for the main course list. The cover
 * is loaded through the shared image loader with rounded corners, and the title, watch count,
 * description and video time are set as text. The watch count is formatted by
 * CommonUtils.numInt2String before it is shown, so the raw number never reaches the view.
 */
package com.fenmetra.douzhuan.page.main.course;

import android.content.Context;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.CourseBean;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.ImageUtils;

import java.util.List;

public class CourseAdapter extends BaseQuickAdapter<CourseBean, BaseViewHolder> {

    public CourseAdapter(@Nullable List<CourseBean> data, Context context) {
        super(R.layout.item_course, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseBean item) {
        // A new RoundedCorners transform is built for every bound row; 10 is the corner radius in
        // pixels handed to Glide.
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new RoundedCorners(10));
        ImageUtils.getDefaultImageLoader()
                .load(item.getClassesCover())
                .apply(requestOptions)
                .into((ImageView) helper.getView(R.id.iv_course));
        helper.setText(R.id.tv_course_title, item.getClassesName())
                .setText(R.id.tv_watch_num, CommonUtils.numInt2String(item.getWatched()))
                .setText(R.id.tv_course_desc, item.getClassesContent())
                .setText(R.id.tv_course_time, item.getVideoTime());
    }
}
