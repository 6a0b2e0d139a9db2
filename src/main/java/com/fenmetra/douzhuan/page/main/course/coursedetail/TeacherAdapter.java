/*
 * Binds each teacher entry to a row with a circle-cropped photo, a prefixed name, a description
 * and content text. Row width depends on the whole list: with more than one teacher each row is
 * three quarters of the screen width, otherwise it fills its parent.
 */
package com.fenmetra.douzhuan.page.main.course.coursedetail;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.TeacherBean;
import com.fenmetra.douzhuan.utils.ImageUtils;

import java.util.List;

public class TeacherAdapter extends BaseQuickAdapter<TeacherBean, BaseViewHolder> {
    /**
     * Held as passed to the constructor; its size at bind time, not the row's position, picks the
     * width of every row.
     */
    private List<TeacherBean> teacherBeans;
    private Activity context;

    public TeacherAdapter(@Nullable List<TeacherBean> data, Activity context) {
        super(R.layout.item_teacher, data);
        this.teacherBeans = data;
        this.context = context;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, TeacherBean item) {
        ImageView icon = helper.itemView.findViewById(R.id.iv_teacher);
        ImageUtils.getDefaultImageLoader().load(item.getTeacherImg()).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(icon);
        helper.setText(R.id.tv_teacher_name, String.format("老师：%s", item.getTeacherName()))
                .setText(R.id.tv_teacher_desc, item.getTeacherDesc())
                .setText(R.id.tv_teacher_content, item.getTeacherContent());
        DisplayMetrics metrics = new DisplayMetrics();
        // Screen metrics are read from the activity's default display again on each bind, so the
        // width follows the current display size.
        context.getWindowManager().getDefaultDisplay().getMetrics(metrics);
        LinearLayout.LayoutParams linearLayout;
        if (teacherBeans.size() > 1) {
            // Example: a screen 1080 pixels wide gives rows of (int) (1080 * 0.75) = 810 pixels.
            linearLayout = new LinearLayout.LayoutParams((int) (metrics.widthPixels * 0.75), ViewGroup.LayoutParams.WRAP_CONTENT);
        } else {
            linearLayout = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        // The new params replace whatever the layout declared for this container, so the width
        // rule above always wins.
        LinearLayout ll_teacher = helper.getView(R.id.ll_teacher);
        ll_teacher.setLayoutParams(linearLayout);
    }
}
