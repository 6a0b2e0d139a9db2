/*
 * Binds a sectioned course list. The constructor gives the base section adapter the recommend
 * layout for content rows and the classify-head layout for headers. convertHead fills a header's
 * title and click target, and convert fills a course row from the CourseBean held in each content
 * item.
 */
package com.fenmetra.douzhuan.entity;

import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseSectionQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.ImageUtils;

import java.util.List;

public class CourseClassifyAdapter extends BaseSectionQuickAdapter<CourseClassifyMultiBean, BaseViewHolder> {

    public CourseClassifyAdapter(List<CourseClassifyMultiBean> data) {
        super(R.layout.item_course_recommend, R.layout.item_course_classify_head, data);
    }

    @Override
    protected void convertHead(BaseViewHolder helper, CourseClassifyMultiBean item) {
        // Only the header at index 0 of the data hides its divider, so the first section has no
        // line above it.
        if(getData().indexOf(item) == 0){
            helper.setGone(R.id.view_course_divider, false);
        }

        helper.setText(R.id.tv_classify_name, item.header);
        // Registers the all label as a child view, so its clicks go to the adapter's child click
        // listener rather than to the row.
        helper.addOnClickListener(R.id.tv_classify_all);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, CourseClassifyMultiBean item) {
        CourseBean courseBean = item.getCourseBean();
        ImageView imageView = helper.getView(R.id.iv_course_recommend);
        // RoundedCorners takes its radius in pixels, here 10.
        RequestOptions requestOptions = RequestOptions.bitmapTransform(new RoundedCorners(10));
        ImageUtils.getDefaultImageLoader().load(courseBean.getClassesCover()).apply(requestOptions).into(imageView);

        helper.setText(R.id.tv_course_recommend_title, courseBean.getClassesName())
                .setText(R.id.tv_watch_num, CommonUtils.numInt2String(courseBean.getWatched()))
                .setText(R.id.tv_course_recommend_teacher, courseBean.getTeacherName());
    }
}
