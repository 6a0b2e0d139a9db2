/*
 * ButterKnife binding for CommodityDetailView. The constructor looks up the top bar, list,
 * go-to-top image and refresh layout in the source view and assigns them to the target's fields;
 * each lookup needs the id to exist with that type. unbind drops its own target reference first
 * and then nulls the four fields, so the view no longer holds those widgets. Calling unbind a
 * second time throws IllegalStateException.
 */
package com.fenmetra.douzhuan.page.commoditydetail;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CommodityDetailView_ViewBinding implements Unbinder {
  private CommodityDetailView target;

  @UiThread
  public CommodityDetailView_ViewBinding(CommodityDetailView target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.goto_top = Utils.findRequiredViewAsType(source, R.id.goto_top, "field 'goto_top'", ImageView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.list = null;
    target.goto_top = null;
    target.refresh = null;
  }
}
