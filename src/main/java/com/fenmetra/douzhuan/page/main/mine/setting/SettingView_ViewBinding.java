/*
 * Binder that looks up the top bar by id and assigns it to SettingView.appBar, failing if that
 * view is missing or of another type. unbind clears the field and may run only once.
 */
package com.fenmetra.douzhuan.page.main.mine.setting;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class SettingView_ViewBinding implements Unbinder {
  private SettingView target;

  @UiThread
  public SettingView_ViewBinding(SettingView target, View source) {
    this.target = target;

    target.appBar = Utils.findRequiredViewAsType(source, R.id.qtb_setting, "field 'appBar'", QMUITopBarLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBar = null;
  }
}
