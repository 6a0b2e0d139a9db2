package com.fenmetra.douzhuan.page.main.discover;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DiscoverView_ViewBinding implements Unbinder {
  private DiscoverView target;

  @UiThread
  public DiscoverView_ViewBinding(DiscoverView target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_discover, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvDiscover = Utils.findRequiredViewAsType(source, R.id.rv_discover, "field 'rvDiscover'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DiscoverView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rvDiscover = null;
  }
}
