/*
 * Binds the view fields of CourseDetailView in ButterKnife's generated style: the constructor
 * finds each id in the source view and casts it to the field type, passing the field name for the
 * lookup's error message. unbind is the matching teardown and must be called at most once.
 */
package com.fenmetra.douzhuan.page.main.course.coursedetail;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.widget.AliyunVodPlayerView.AliyunVodPlayerView;
import com.google.android.material.appbar.AppBarLayout;

public class CourseDetailView_ViewBinding implements Unbinder {
    private CourseDetailView target;

    @UiThread
    public CourseDetailView_ViewBinding(CourseDetailView target, View source) {
        this.target = target;

        target.mAliYunVodPlayerView = Utils.findRequiredViewAsType(source, R.id.video_course, "field 'mAliYunVodPlayerView'", AliyunVodPlayerView.class);
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'tvWatchNum'", TextView.class);
        target.tvVideoTime = Utils.findRequiredViewAsType(source, R.id.tv_video_time, "field 'tvVideoTime'", TextView.class);
        target.rvTeacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rvTeacher'", RecyclerView.class);
        target.webViewCourse = Utils.findRequiredViewAsType(source, R.id.web_view_course, "field 'webViewCourse'", WebView.class);
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.app_bar, "field 'appBarLayout'", AppBarLayout.class);
        target.ll_detail_info_root = Utils.findRequiredViewAsType(source, R.id.ll_detail_info_root, "field 'll_detail_info_root'", LinearLayout.class);
        target.ll_detail_header_root = Utils.findRequiredViewAsType(source, R.id.ll_detail_header_root, "field 'll_detail_header_root'", LinearLayout.class);
        target.video_c = Utils.findRequiredViewAsType(source, R.id.video_c, "field 'video_c'", FrameLayout.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        CourseDetailView target = this.target;
        // Clearing target before the fields makes a second unbind hit this exception instead of
        // running twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Every bound field is nulled, which is why CourseDetailView checks tvVideoTime and the
        // player for null in its callbacks and lifecycle methods.
        target.mAliYunVodPlayerView = null;
        target.tvTitle = null;
        target.tvWatchNum = null;
        target.tvVideoTime = null;
        target.rvTeacher = null;
        target.webViewCourse = null;
        target.appBarLayout = null;
        target.ll_detail_info_root = null;
        target.ll_detail_header_root = null;
        target.video_c = null;
    }
}
