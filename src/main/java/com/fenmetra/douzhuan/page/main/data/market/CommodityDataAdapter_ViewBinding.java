/*
 * Fills the header fields of a CommodityDataAdapter from a header view, and clears them again on
 * unbind. The constructor is reached through ButterKnife.bind. It looks up each of the seven
 * TextViews by id and fails if one is missing or has another type. unbind nulls every field and
 * throws IllegalStateException when called a second time.
 */
package com.fenmetra.douzhuan.page.main.data.market;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;

public class CommodityDataAdapter_ViewBinding implements Unbinder {
  private CommodityDataAdapter target;

  @UiThread
  public CommodityDataAdapter_ViewBinding(CommodityDataAdapter target, View source) {
    this.target = target;

    target.priceTotal = Utils.findRequiredViewAsType(source, R.id.tv_price_total_data, "field 'priceTotal'", TextView.class);
    target.preTotal = Utils.findRequiredViewAsType(source, R.id.tv_pre_total_data, "field 'preTotal'", TextView.class);
    target.refundRate = Utils.findRequiredViewAsType(source, R.id.tv_refund_rate_data, "field 'refundRate'", TextView.class);
    target.feeTotal = Utils.findRequiredViewAsType(source, R.id.tv_fee_total_data, "field 'feeTotal'", TextView.class);
    target.refund = Utils.findRequiredViewAsType(source, R.id.tv_refund_data, "field 'refund'", TextView.class);
    target.unPayRate = Utils.findRequiredViewAsType(source, R.id.tv_unPay_rate_data, "field 'unPayRate'", TextView.class);
    target.unPayCount = Utils.findRequiredViewAsType(source, R.id.tv_unPay_count_data, "field 'unPayCount'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CommodityDataAdapter target = this.target;
    // The target reference is cleared first, so a repeat call finds null and throws instead of
    // clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.priceTotal = null;
    target.preTotal = null;
    target.refundRate = null;
    target.feeTotal = null;
    target.refund = null;
    target.unPayRate = null;
    target.unPayCount = null;
  }
}
