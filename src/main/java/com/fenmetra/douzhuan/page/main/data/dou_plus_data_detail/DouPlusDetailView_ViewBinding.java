/*
 * Generated ButterKnife binding: the constructor finds each required view in source, casts it and
 * assigns it to the matching field of DouPlusDetailView. The status-with-image, share and date
 * views also get click listeners that all call the target's onViewClicked. unbind clears those
 * fields, detaches the three listeners and marks the binding as used, so it can run only once.
 */
package com.fenmetra.douzhuan.page.main.data.dou_plus_data_detail;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.github.mikephil.charting.charts.LineChart;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class DouPlusDetailView_ViewBinding implements Unbinder {
  private DouPlusDetailView target;

  /**
   * Kept so unbind can remove this view's click listener after the target's fields are cleared.
   */
  private View tvDataStatusWithImgView;

  private View tvShareView;

  private View tvDateView;

  @UiThread
  public DouPlusDetailView_ViewBinding(final DouPlusDetailView target, View source) {
    this.target = target;

    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.tvMoneyNum = Utils.findRequiredViewAsType(source, R.id.tv_money_num, "field 'tvMoneyNum'", TextView.class);
    target.tvDataStatus = Utils.findRequiredViewAsType(source, R.id.tv_data_status, "field 'tvDataStatus'", TextView.class);
    // findRequiredView throws if the id is missing from the layout; castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_data_status_with_img, "field 'tvDataStatusWithImg' and method 'onViewClicked'");
    target.tvDataStatusWithImg = Utils.castView(view, R.id.tv_data_status_with_img, "field 'tvDataStatusWithImg'", TextView.class);
    tvDataStatusWithImgView = view;
    // ButterKnife's debouncing listener drops rapid repeat clicks before calling onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_share, "field 'tvShare' and method 'onViewClicked'");
    target.tvShare = Utils.castView(view, R.id.tv_share, "field 'tvShare'", TextView.class);
    tvShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_date, "field 'tvDate'", TextView.class);
    tvDateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.tvOut = Utils.findRequiredViewAsType(source, R.id.tv_out, "field 'tvOut'", TextView.class);
    target.tvIn = Utils.findRequiredViewAsType(source, R.id.tv_in, "field 'tvIn'", TextView.class);
    target.llChart = Utils.findRequiredViewAsType(source, R.id.ll_chart, "field 'llChart'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DouPlusDetailView target = this.target;
    // A second unbind throws, because the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvMoneyNum = null;
    target.tvDataStatus = null;
    target.tvDataStatusWithImg = null;
    target.tvShare = null;
    target.tvDate = null;
    target.chart = null;
    target.tvOut = null;
    target.tvIn = null;
    target.llChart = null;

    // Listeners are detached so the views no longer hold references back to the target.
    tvDataStatusWithImgView.setOnClickListener(null);
    tvDataStatusWithImgView = null;
    tvShareView.setOnClickListener(null);
    tvShareView = null;
    tvDateView.setOnClickListener(null);
    tvDateView = null;
  }
}
