/*
 * Assigns the tb_bar and rv_data views from the inflated layout to ManageTbView's fields, and
 * nulls them again on unbind. findRequiredViewAsType fails with the quoted field name if a view is
 * missing or has the wrong type.
 */
package com.fenmetra.douzhuan.page.main.data.account.taobao;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ManageTbView_ViewBinding implements Unbinder {
  private ManageTbView target;

  @UiThread
  public ManageTbView_ViewBinding(ManageTbView target, View source) {
    this.target = target;

    target.appBar = Utils.findRequiredViewAsType(source, R.id.tb_bar, "field 'appBar'", QMUITopBarLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageTbView target = this.target;
    // The target is nulled on the first unbind, so a second call throws here instead of silently
    // doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
    target.rvData = null;
  }
}
