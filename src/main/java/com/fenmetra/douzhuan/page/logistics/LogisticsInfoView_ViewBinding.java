package com.fenmetra.douzhuan.page.logistics;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class LogisticsInfoView_ViewBinding implements Unbinder {
  private LogisticsInfoView target;

  @UiThread
  public LogisticsInfoView_ViewBinding(LogisticsInfoView target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.logistics_top_bar, "field 'topBar'", QMUITopBarLayout.class);
    target.tvCompany = Utils.findRequiredViewAsType(source, R.id.tv_logistics_company, "field 'tvCompany'", TextView.class);
    target.tvNumber = Utils.findRequiredViewAsType(source, R.id.tv_logistics_number, "field 'tvNumber'", TextView.class);
    target.rvLogistics = Utils.findRequiredViewAsType(source, R.id.rv_logistics, "field 'rvLogistics'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LogisticsInfoView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvCompany = null;
    target.tvNumber = null;
    target.rvLogistics = null;
  }
}
