/*
 * Binds watched-course items to item_course_my_watch: it loads the cover with rounded corners and
 * sets the title, intro and a progress label.
 */
package com.fenmetra.douzhuan.page.main.course.coursedetail;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.entity.MyWatchDataBean;
import com.fenmetra.douzhuan.utils.ImageUtils;

import java.util.List;

public class MyWatchAdapter extends BaseQuickAdapter<MyWatchDataBean.Bean, BaseViewHolder> {
    public MyWatchAdapter(@Nullable List<MyWatchDataBean.Bean> data) {
        super(R.layout.item_course_my_watch, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder helper, MyWatchDataBean.Bean item) {
        ImageView iv_course = (ImageView) helper.itemView.findViewById(R.id.iv_course);

        ImageUtils.getDefaultImageLoader()
                .load(item.getClassesCover())
                .apply(RequestOptions.bitmapTransform(new RoundedCorners(10)))
                .into(iv_course);

        // When the last watched time text equals the duration, the item is marked finished;
        // otherwise it shows the two times, such as "05:00/12:30".
        String result = item.getVideoTime().equals(item.getLastTimeStr()) ? "已看完" : item.getLastTimeStr() + "/" + item.getVideoTime();

        // The three text setters are chained on the holder, which each setText returns.
        helper.setText(R.id.tv_course_title, item.getClassesName())
                .setText(R.id.tv_course_desc, item.getClassesIntro())
                .setText(R.id.tv_watch_time, result);

    }
}
