/*
 * Binds the top bar, list and refresh layout of StoreDetailView by id, and clears them on unbind.
 * Field names differ from the ids, so error messages use the field names.
 */
package com.fenmetra.douzhuan.page.commoditydetail;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class StoreDetailView_ViewBinding implements Unbinder {
  private StoreDetailView target;

  @UiThread
  public StoreDetailView_ViewBinding(StoreDetailView target, View source) {
    this.target = target;

    target.qmuiTopBarLayout = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'qmuiTopBarLayout'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBarLayout = null;
    target.list = null;
    target.refreshLayout = null;
  }
}
