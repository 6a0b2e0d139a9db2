/*
 * Connects RebateView's refresh layout and recycler view fields to the inflated layout, failing at
 * bind time if either id is missing or has another type. unbind clears both fields and throws if
 * called a second time.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class RebateView_ViewBinding implements Unbinder {
  private RebateView target;

  @UiThread
  public RebateView_ViewBinding(RebateView target, View source) {
    this.target = target;

    target.refresh_rebate = Utils.findRequiredViewAsType(source, R.id.refresh_rebate, "field 'refresh_rebate'", SmartRefreshLayout.class);
    target.rvRebate = Utils.findRequiredViewAsType(source, R.id.rv_rebate, "field 'rvRebate'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RebateView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so that a second unbind hits the check above.
    this.target = null;

    target.refresh_rebate = null;
    target.rvRebate = null;
  }
}
