/*
 * Connects the four views of one recommend row to the Holder's fields, and releases them again.
 * The constructor looks up each view by id in the row view and casts it, failing if an id is
 * missing. unbind clears the references and may run only once per binding.
 */
package com.fenmetra.douzhuan.page.main.course;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;

public class CourseRecommendAdapter$Holder_ViewBinding implements Unbinder {
  private CourseRecommendAdapter.Holder target;

  @UiThread
  public CourseRecommendAdapter$Holder_ViewBinding(CourseRecommendAdapter.Holder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent or the view has a different type; the
    // quoted field name appears in that error message.
    target.ivCourseRecommend = Utils.findRequiredViewAsType(source, R.id.iv_course_recommend, "field 'ivCourseRecommend'", ImageView.class);
    target.tvCourseRecommendTitle = Utils.findRequiredViewAsType(source, R.id.tv_course_recommend_title, "field 'tvCourseRecommendTitle'", TextView.class);
    target.tvWatchNum = Utils.findRequiredViewAsType(source, R.id.tv_watch_num, "field 'tvWatchNum'", TextView.class);
    target.tvCourseRecommendTeacher = Utils.findRequiredViewAsType(source, R.id.tv_course_recommend_teacher, "field 'tvCourseRecommendTeacher'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseRecommendAdapter.Holder target = this.target;
    // A second unbind call is rejected with an exception instead of being ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCourseRecommend = null;
    target.tvCourseRecommendTitle = null;
    target.tvWatchNum = null;
    target.tvCourseRecommendTeacher = null;
  }
}
