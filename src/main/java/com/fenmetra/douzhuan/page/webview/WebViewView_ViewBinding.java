/*
 * Fills WebViewView's two view fields from the inflated layout by id, and fails if either view is
 * missing or has the wrong type. unbind nulls them and clears its own target, so a second call
 * throws IllegalStateException.
 */
package com.fenmetra.douzhuan.page.webview;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;

public class WebViewView_ViewBinding implements Unbinder {
  private WebViewView target;

  @UiThread
  public WebViewView_ViewBinding(WebViewView target, View source) {
    this.target = target;

    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webview_container, "field 'webViewContainer'", QMUIWebViewContainer.class);
    target.qtb_about = Utils.findRequiredViewAsType(source, R.id.qtb_about, "field 'qtb_about'", QMUITopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WebViewView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the target null check rejects any later call.
    this.target = null;

    target.webViewContainer = null;
    target.qtb_about = null;
  }
}
