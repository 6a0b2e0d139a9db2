/*
 * Finds the top bar and recycler view by id in the inflated layout and stores them in the view's
 * fields. It fails if either is missing or has the wrong type.
 */
package com.fenmetra.douzhuan.page.main.discover.report;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ReportHistoryView_ViewBinding implements Unbinder {
  private ReportHistoryView target;

  @UiThread
  public ReportHistoryView_ViewBinding(ReportHistoryView target, View source) {
    this.target = target;

    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.report_history_qtb, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.report_history_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportHistoryView target = this.target;
    // Unbind nulls both fields once. A repeated call throws because the target was already
    // cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRecyclerView = null;
  }
}
