/*
 * Binds GuideView's banner and button fields to views in the inflated layout, and clears them
 * again on unbind.
 */
package com.fenmetra.douzhuan.page.guide;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.stx.xhb.xbanner.XBanner;

public class GuideView_ViewBinding implements Unbinder {
  private GuideView target;

  @UiThread
  public GuideView_ViewBinding(GuideView target, View source) {
    this.target = target;

    // Fails at once if either view is missing or is of another type.
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.tvTurnMain = Utils.findRequiredViewAsType(source, R.id.tv_turn_main, "field 'tvTurnMain'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GuideView target = this.target;
    // A second unbind is rejected rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tvTurnMain = null;
  }
}
