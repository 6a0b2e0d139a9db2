/*
 * Connects VipView's webViewContainer field to the inflated layout, and clears it on unbind.
 */
package com.fenmetra.douzhuan.page.vip;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;

public class VipView_ViewBinding implements Unbinder {
  private VipView target;

  @UiThread
  public VipView_ViewBinding(VipView target, View source) {
    this.target = target;

    // Throws if the layout has no webview_container, so the view can rely on the field being
    // non-null.
    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webview_container, "field 'webViewContainer'", QMUIWebViewContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    VipView target = this.target;
    // A second unbind throws rather than passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewContainer = null;
  }
}
