/*
 * Finds the RecyclerView and refresh layout by id in the inflated source view and assigns them to
 * DouPlusView's fields; unbind sets those fields back to null. findRequiredViewAsType throws if an
 * id is missing or has the wrong type.
 */
package com.fenmetra.douzhuan.page.main.data.dou;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DouPlusView_ViewBinding implements Unbinder {
  private DouPlusView target;

  @UiThread
  public DouPlusView_ViewBinding(DouPlusView target, View source) {
    this.target = target;

    target.rvDPlus = Utils.findRequiredViewAsType(source, R.id.rv_dou_plus, "field 'rvDPlus'", RecyclerView.class);
    target.refreshDou = Utils.findRequiredViewAsType(source, R.id.refresh_dou, "field 'refreshDou'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DouPlusView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind fails the check above.
    this.target = null;

    target.rvDPlus = null;
    target.refreshDou = null;
  }
}
