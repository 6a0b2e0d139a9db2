/*
 * Binds the view fields of SelectDouYinVideoView, including title1, to views found by id in the
 * given source, and clears them on unbind. findRequiredViewAsType throws if an id is missing or
 * has another view type, and the message names the field.
 */
package com.fenmetra.douzhuan.page.commoditydetail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SelectDouYinVideoView_ViewBinding implements Unbinder {
  private SelectDouYinVideoView target;

  @UiThread
  public SelectDouYinVideoView_ViewBinding(SelectDouYinVideoView target, View source) {
    this.target = target;

    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.tvText = Utils.findRequiredViewAsType(source, R.id.tvText, "field 'tvText'", TextView.class);
    target.title1 = Utils.findRequiredViewAsType(source, R.id.title1, "field 'title1'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectDouYinVideoView target = this.target;
    // A second unbind throws, because the first call already nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops this object's references to the views.
    target.topbar = null;
    target.refresh = null;
    target.list = null;
    target.tvText = null;
    target.title1 = null;
  }
}
