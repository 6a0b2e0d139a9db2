/*
 * Binds the view's top bar and course list fields to the inflated layout, and clears them on
 * unbind.
 */
package com.fenmetra.douzhuan.page.main.course.course_classify;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CourseClassifyView_ViewBinding implements Unbinder {
  private CourseClassifyView target;

  @UiThread
  public CourseClassifyView_ViewBinding(CourseClassifyView target, View source) {
    this.target = target;

    // Each lookup throws when the id is missing from source, so the layout must contain both ids.
    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseClassifyView target = this.target;
    // A second unbind throws, since target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvCourse = null;
  }
}
