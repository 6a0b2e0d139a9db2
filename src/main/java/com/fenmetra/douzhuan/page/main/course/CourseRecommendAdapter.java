/*
 * Binds CourseBean items to the item_course_recommend layout through a Holder whose view fields
 * are filled by ButterKnife, so no lookups happen on each bind. Each bind loads the cover with
 * 10-pixel rounded corners, then sets the title, the formatted watch count and the teacher name
 * directly on the holder's views.
 */
package com.fenmetra.douzhuan.page.main.course;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.CourseBean;
import com.fenmetra.douzhuan.utils.CommonUtils;
import com.fenmetra.douzhuan.utils.ImageUtils;

import java.util.List;

/**
 * Rows are typed as Holder, which lets convert use the bound fields directly.
 */
public class CourseRecommendAdapter extends BaseQuickAdapter<CourseBean, CourseRecommendAdapter.Holder> {

    public CourseRecommendAdapter(@Nullable List<CourseBean> data, Context context) {
        super(R.layout.item_course_recommend, data);
        ButterKnife.bind(this, View.inflate(context, R.layout.item_course_recommend, null));
    }

    @Override
    protected void convert(@NonNull Holder helper, CourseBean item) {
        RequestOptions requestOptions = RequestOptions
                .bitmapTransform(new RoundedCorners(10));
        ImageUtils.getDefaultImageLoader()
                .load(item.getClassesCover())
                .apply(requestOptions)
                .into(helper.ivCourseRecommend);
        helper.tvCourseRecommendTitle.setText(item.getClassesName());
        // numInt2String turns the raw watch count into display text, the same way CourseAdapter
        // does.
        helper.tvWatchNum.setText(CommonUtils.numInt2String(item.getWatched()));
        helper.tvCourseRecommendTeacher.setText(item.getTeacherName());
    }

    class Holder extends BaseViewHolder {

        @BindView(R.id.iv_course_recommend)
        ImageView ivCourseRecommend;
        @BindView(R.id.tv_course_recommend_title)
        TextView tvCourseRecommendTitle;
        @BindView(R.id.tv_watch_num)
        TextView tvWatchNum;
        @BindView(R.id.tv_course_recommend_teacher)
        TextView tvCourseRecommendTeacher;

        public Holder(View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
