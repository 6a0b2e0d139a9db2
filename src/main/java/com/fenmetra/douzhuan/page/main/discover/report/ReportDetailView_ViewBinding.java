/*
 * Finds the root layout, top bar and web view by id in the inflated layout and assigns them to the
 * view's fields. It fails at once if any view is missing or has another type.
 */
package com.fenmetra.douzhuan.page.main.discover.report;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.widget.X5WebView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ReportDetailView_ViewBinding implements Unbinder {
  private ReportDetailView target;

  @UiThread
  public ReportDetailView_ViewBinding(ReportDetailView target, View source) {
    this.target = target;

    target.llRoot = Utils.findRequiredViewAsType(source, R.id.report_detail_ll_root, "field 'llRoot'", LinearLayout.class);
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.report_detail_qtb, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.report_detail_web_container, "field 'mWebView'", X5WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReportDetailView target = this.target;
    // Unbinding may run once. A second call throws because the target reference was cleared the
    // first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llRoot = null;
    target.mTopBar = null;
    target.mWebView = null;
  }
}
