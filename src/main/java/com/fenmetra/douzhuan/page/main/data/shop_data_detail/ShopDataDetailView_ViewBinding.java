package com.fenmetra.douzhuan.page.main.data.shop_data_detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.github.mikephil.charting.charts.LineChart;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ShopDataDetailView_ViewBinding implements Unbinder {
  private ShopDataDetailView target;

  private View dateView;

  @UiThread
  public ShopDataDetailView_ViewBinding(ShopDataDetailView target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.shop_detail_top_bar, "field 'topBar'", QMUITopBarLayout.class);
    target.ivCover = Utils.findRequiredViewAsType(source, R.id.iv_shop_cover, "field 'ivCover'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_shop_title, "field 'tvTitle'", TextView.class);
    target.tvAdzone = Utils.findRequiredViewAsType(source, R.id.tv_shop_adzone, "field 'tvAdzone'", TextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_shop_price, "field 'tvPrice'", TextView.class);
    target.tvPreFee = Utils.findRequiredViewAsType(source, R.id.tv_shop_pre_fee, "field 'tvPreFee'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shop_date, "field 'tvDate' and method 'onViewClicked'");
    target.tvDate = Utils.castView(view, R.id.tv_shop_date, "field 'tvDate'", TextView.class);
    dateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvDateCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_date_count, "field 'tvDateCount'", TextView.class);
    target.tvTotalCount = Utils.findRequiredViewAsType(source, R.id.tv_shop_total_count, "field 'tvTotalCount'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.shop_chart, "field 'chart'", LineChart.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ShopDataDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.ivCover = null;
    target.tvTitle = null;
    target.tvAdzone = null;
    target.tvPrice = null;
    target.tvPreFee = null;
    target.tvDate = null;
    target.tvDateCount = null;
    target.tvTotalCount = null;
    target.chart = null;

    dateView.setOnClickListener(null);
    dateView = null;
  }
}
