package com.fenmetra.douzhuan.page.main;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;

public class MainView_ViewBinding implements Unbinder {
  private MainView target;

  @UiThread
  public MainView_ViewBinding(MainView target, View source) {
    this.target = target;

    target.llMainTabs = Utils.findRequiredViewAsType(source, R.id.ll_main_tabs, "field 'llMainTabs'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.llMainTabs = null;
  }
}
