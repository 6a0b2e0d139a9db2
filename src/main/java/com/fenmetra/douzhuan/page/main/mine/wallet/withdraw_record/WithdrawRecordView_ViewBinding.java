/*
 * Connects WithdrawRecordView's three view fields to views found by id in a source view, and
 * clears them again on unbind.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.withdraw_record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WithdrawRecordView_ViewBinding implements Unbinder {
  private WithdrawRecordView target;

  @UiThread
  public WithdrawRecordView_ViewBinding(WithdrawRecordView target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view has a different type. The quoted field
    // name appears in that error.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.rvRecord = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'rvRecord'", RecyclerView.class);
    target.srlRecord = Utils.findRequiredViewAsType(source, R.id.srl_record, "field 'srlRecord'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WithdrawRecordView target = this.target;
    // target is cleared by the first unbind, so any later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the view's references to these widgets once the binding ends.
    target.topbar = null;
    target.rvRecord = null;
    target.srlRecord = null;
  }
}
