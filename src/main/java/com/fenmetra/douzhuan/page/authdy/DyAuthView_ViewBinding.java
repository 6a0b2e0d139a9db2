package com.fenmetra.douzhuan.page.authdy;

import android.view.View;
import android.webkit.WebView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class DyAuthView_ViewBinding implements Unbinder {
  private DyAuthView target;

  @UiThread
  public DyAuthView_ViewBinding(DyAuthView target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.dy_auth_top_bar, "field 'topBar'", QMUITopBarLayout.class);
    target.webView = Utils.findRequiredViewAsType(source, R.id.wv_dy_auth, "field 'webView'", WebView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DyAuthView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.webView = null;
  }
}
