/*
 * Wires CourseView's list, refresh layout and top icon from its inflated layout, and undoes that
 * wiring in unbind. A click on the icon goes through a debouncing listener to onViewClicked. The
 * icon view is kept in a field so that unbind can remove the listener.
 */
package com.fenmetra.douzhuan.page.main.course;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CourseView_ViewBinding implements Unbinder {
  private CourseView target;

  private View view7f0901b6;

  @UiThread
  public CourseView_ViewBinding(final CourseView target, View source) {
    this.target = target;

    View view;
    // Both lookups throw if the id is missing or the view is of the wrong type.
    target.rvCourse = Utils.findRequiredViewAsType(source, R.id.rv_course, "field 'rvCourse'", RecyclerView.class);
    target.srlCourse = Utils.findRequiredViewAsType(source, R.id.srl_course, "field 'srlCourse'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.iv_course, "method 'onViewClicked'");
    view7f0901b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseView target = this.target;
    // Because target is cleared first, a second unbind call fails.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvCourse = null;
    target.srlCourse = null;

    // Removing the listener cuts the click path from the icon back to the CourseView.
    view7f0901b6.setOnClickListener(null);
    view7f0901b6 = null;
  }
}
