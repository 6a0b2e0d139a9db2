/*
 * Binds MutualPraiseView's WebView container field to the layout, and clears it again on unbind.
 */
package com.fenmetra.douzhuan.page.like;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.webview.QMUIWebViewContainer;

public class MutualPraiseView_ViewBinding implements Unbinder {
  private MutualPraiseView target;

  @UiThread
  public MutualPraiseView_ViewBinding(MutualPraiseView target, View source) {
    this.target = target;

    // Throws if the container view is absent or is not a QMUIWebViewContainer.
    target.webViewContainer = Utils.findRequiredViewAsType(source, R.id.webview_container, "field 'webViewContainer'", QMUIWebViewContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MutualPraiseView target = this.target;
    // Unbinding twice throws, because the target is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.webViewContainer = null;
  }
}
