package com.fenmetra.douzhuan.page.vip;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;

public class VipActivityView_ViewBinding implements Unbinder {
  private VipActivityView target;

  @UiThread
  public VipActivityView_ViewBinding(VipActivityView target, View source) {
    this.target = target;

    target.flVipContainer = Utils.findRequiredViewAsType(source, R.id.fl_vip_container, "field 'flVipContainer'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipActivityView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.flVipContainer = null;
  }
}
