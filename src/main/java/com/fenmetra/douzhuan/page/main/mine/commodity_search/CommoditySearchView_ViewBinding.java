/*
 * Connects CommoditySearchView to its layout: the constructor fills the two annotated fields from
 * the source view and wires ll_out_click to onViewClicked, and unbind undoes each of these steps.
 * The lookups are required, so a missing id fails at bind time with the field or method name in
 * the error.
 */
package com.fenmetra.douzhuan.page.main.mine.commodity_search;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class CommoditySearchView_ViewBinding implements Unbinder {
  private CommoditySearchView target;

  private View llOutClick;

  @UiThread
  public CommoditySearchView_ViewBinding(CommoditySearchView target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
    target.rvSearchResult = Utils.findRequiredViewAsType(source, R.id.rv_search_result, "field 'rvSearchResult'", RecyclerView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.ll_out_click, "method 'onViewClicked'");
    llOutClick = view;
    // DebouncingOnClickListener drops rapid repeat clicks, so onViewClicked runs once per burst of
    // taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CommoditySearchView target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of clearing the
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.rvSearchResult = null;

    // Removes the listener so the view no longer holds a reference to the target.
    llOutClick.setOnClickListener(null);
    llOutClick = null;
  }
}
