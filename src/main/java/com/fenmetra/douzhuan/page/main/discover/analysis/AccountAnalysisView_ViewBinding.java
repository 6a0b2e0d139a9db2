package com.fenmetra.douzhuan.page.main.discover.analysis;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AccountAnalysisView_ViewBinding implements Unbinder {
  private AccountAnalysisView target;

  private View nextView;

  @UiThread
  public AccountAnalysisView_ViewBinding(AccountAnalysisView target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.account_analysis_top_bar, "field 'topBar'", QMUITopBarLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_analysis_tip, "field 'tvTip'", TextView.class);
    target.rvAccount = Utils.findRequiredViewAsType(source, R.id.rv_analysis_account, "field 'rvAccount'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bt_analysis_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AccountAnalysisView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.tvTip = null;
    target.rvAccount = null;

    nextView.setOnClickListener(null);
    nextView = null;
  }
}
