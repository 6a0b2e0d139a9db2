/*
 * Butterknife binding for BindTaoBaoView. The constructor looks up the four required views in
 * source and wires tv_service_kefu to onViewClicked. unbind reverses both steps. The constructor
 * must run before any bound field is used, and unbind can be called only once.
 */
package com.fenmetra.douzhuan.page.main.mine.taobao;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class BindTaoBaoView_ViewBinding implements Unbinder {
  private BindTaoBaoView target;

  private View view7f090425;

  @UiThread
  public BindTaoBaoView_ViewBinding(final BindTaoBaoView target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.attention_appbar_layout, "field 'appBarLayout'", QMUITopBarLayout.class);
    target.rvAttention = Utils.findRequiredViewAsType(source, R.id.rv_my_attention, "field 'rvAttention'", SwipeRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.flServiceRoot = Utils.findRequiredViewAsType(source, R.id.fl_service_root, "field 'flServiceRoot'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_service_kefu, "method 'onViewClicked'");
    view7f090425 = view;
    // DebouncingOnClickListener drops rapid repeat clicks before they reach onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BindTaoBaoView target = this.target;
    // A second unbind throws because target has already been cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.rvAttention = null;
    target.refresh = null;
    target.flServiceRoot = null;

    // Removing the listener drops the click handler's reference to target.
    view7f090425.setOnClickListener(null);
    view7f090425 = null;
  }
}
