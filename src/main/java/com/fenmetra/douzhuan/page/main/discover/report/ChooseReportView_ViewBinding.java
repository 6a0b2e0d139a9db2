/*
 * Binds the history-list view's top bar, refresh layout and list to views in the inflated layout,
 * and clears them again on unbind.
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
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ChooseReportView_ViewBinding implements Unbinder {
  private ChooseReportView target;

  @UiThread
  public ChooseReportView_ViewBinding(ChooseReportView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or the view has the wrong type, and the field name
    // goes into the error message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.choose_report_qtb, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.choose_report_refresh, "field 'mRefresh'", SmartRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.choose_report_rv, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseReportView target = this.target;
    // A second unbind throws, since the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRefresh = null;
    target.mRecyclerView = null;
  }
}
