/*
 * Copies each view the commodity-detail adapter uses out of a given root view into the adapter's
 * fields, and clears those fields again on unbind. The constructor does every lookup at once: a
 * missing id or a view of the wrong type makes the ButterKnife Utils lookup throw right there, not
 * later when the field is used. unbind works only once per binding object, and the adapter's
 * fields stay null from then on.
 */
package com.fenmetra.douzhuan.page.commoditydetail;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.github.mikephil.charting.charts.LineChart;
import com.stx.xhb.xbanner.XBanner;

public class CoommodityDetailAdpater_ViewBinding implements Unbinder {
  /**
   * The adapter whose fields are filled in. It is set to null by unbind, and that null marks this
   * binding as already cleared.
   */
  private CoommodityDetailAdpater target;

  /**
   * Must run on the UI thread, and the source view must already contain every id listed below.
   */
  @UiThread
  public CoommodityDetailAdpater_ViewBinding(CoommodityDetailAdpater target, View source) {
    this.target = target;

    // The quoted text names the field in the exception message if the id is not found in source.
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.text_commission = Utils.findRequiredViewAsType(source, R.id.text_commission, "field 'text_commission'", TextView.class);
    target.text_commission_ = Utils.findRequiredViewAsType(source, R.id.text_commission_, "field 'text_commission_'", TextView.class);
    target.text_price = Utils.findRequiredViewAsType(source, R.id.text_price, "field 'text_price'", TextView.class);
    target.text_merchant_name = Utils.findRequiredViewAsType(source, R.id.text_merchant_name, "field 'text_merchant_name'", TextView.class);
    target.get_res = Utils.findRequiredViewAsType(source, R.id.get_res, "field 'get_res'", TextView.class);
    target.get_goods = Utils.findRequiredViewAsType(source, R.id.get_goods, "field 'get_goods'", TextView.class);
    target.get_video = Utils.findRequiredViewAsType(source, R.id.get_video, "field 'get_video'", TextView.class);
    target.store_icon = Utils.findRequiredViewAsType(source, R.id.store_icon, "field 'store_icon'", ImageView.class);
    // The field xBanner is filled from the view with id banner, so a layout change must keep that
    // id and not the field's name.
    target.xBanner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'xBanner'", XBanner.class);
    target.xbanner_text = Utils.findRequiredViewAsType(source, R.id.xbanner_text, "field 'xbanner_text'", TextView.class);
    target.copy_url = Utils.findRequiredViewAsType(source, R.id.copy_url, "field 'copy_url'", FrameLayout.class);
    target.go_to_store_info = Utils.findRequiredViewAsType(source, R.id.go_to_store_info, "field 'go_to_store_info'", TextView.class);
    target.coupon_price = Utils.findRequiredViewAsType(source, R.id.coupon_price, "field 'coupon_price'", TextView.class);
    // This lookup has no type check, so coupon_group gets a plain View. The same goes for
    // store_view and click_get_video_detail further down.
    target.coupon_group = Utils.findRequiredView(source, R.id.coupon_group, "field 'coupon_group'");
    target.tv_sales = Utils.findRequiredViewAsType(source, R.id.tv_sales, "field 'tv_sales'", TextView.class);
    target.tv_video = Utils.findRequiredViewAsType(source, R.id.tv_video, "field 'tv_video'", TextView.class);
    target.tv_promote = Utils.findRequiredViewAsType(source, R.id.tv_promote, "field 'tv_promote'", TextView.class);
    target.boom_video_title = Utils.findRequiredViewAsType(source, R.id.boom_video_title, "field 'boom_video_title'", FrameLayout.class);
    // llChart is taken from ll_chart. tvRefreshTime, tvDate and chart belong to the same chart
    // area by id.
    target.llChart = Utils.findRequiredViewAsType(source, R.id.ll_chart, "field 'llChart'", LinearLayout.class);
    target.tvRefreshTime = Utils.findRequiredViewAsType(source, R.id.tv_refresh_time, "field 'tvRefreshTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    target.chart = Utils.findRequiredViewAsType(source, R.id.chart, "field 'chart'", LineChart.class);
    target.fl_go2taobao_detail = Utils.findRequiredViewAsType(source, R.id.fl_go2taobao_detail, "field 'fl_go2taobao_detail'", FrameLayout.class);
    target.store_view = Utils.findRequiredView(source, R.id.store_view, "field 'store_view'");
    target.click_get_video_detail = Utils.findRequiredView(source, R.id.click_get_video_detail, "field 'click_get_video_detail'");
    target.rebate_price = Utils.findRequiredViewAsType(source, R.id.rebate_price, "field 'rebate_price'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local first lets this method clear the shared field before it touches
    // the adapter.
    CoommodityDetailAdpater target = this.target;
    // A second unbind call lands here, because the first call set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each field is set to null so the adapter no longer holds the views and they can be freed
    // with the view tree.
    target.title = null;
    target.text_commission = null;
    target.text_commission_ = null;
    target.text_price = null;
    target.text_merchant_name = null;
    target.get_res = null;
    target.get_goods = null;
    target.get_video = null;
    target.store_icon = null;
    target.xBanner = null;
    target.xbanner_text = null;
    target.copy_url = null;
    target.go_to_store_info = null;
    target.coupon_price = null;
    target.coupon_group = null;
    target.tv_sales = null;
    target.tv_video = null;
    target.tv_promote = null;
    target.boom_video_title = null;
    target.llChart = null;
    target.tvRefreshTime = null;
    target.tvDate = null;
    target.chart = null;
    target.fl_go2taobao_detail = null;
    target.store_view = null;
    target.click_get_video_detail = null;
    target.rebate_price = null;
  }
}
