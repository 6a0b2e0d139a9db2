/*
 * Binds the top bar, record list and refresh layout fields of the watch record view to the
 * inflated layout, and nulls them again on unbind.
 */
package com.fenmetra.douzhuan.page.main.course.course_watch_record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MyWatchRecordView_ViewBinding implements Unbinder {
  private MyWatchRecordView target;

  @UiThread
  public MyWatchRecordView_ViewBinding(MyWatchRecordView target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent from source, so all three ids must exist in the
    // layout.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.srlRecord = Utils.findRequiredViewAsType(source, R.id.srl_record, "field 'srlRecord'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyWatchRecordView target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.rvRecord = null;
    target.srlRecord = null;
  }
}
