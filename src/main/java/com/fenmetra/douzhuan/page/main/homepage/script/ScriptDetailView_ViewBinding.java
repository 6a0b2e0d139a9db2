package com.fenmetra.douzhuan.page.main.homepage.script;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ScriptDetailView_ViewBinding implements Unbinder {
  private ScriptDetailView target;

  @UiThread
  public ScriptDetailView_ViewBinding(ScriptDetailView target, View source) {
    this.target = target;

    target.qmuiTopBarLayout = Utils.findRequiredViewAsType(source, R.id.qtb_about, "field 'qmuiTopBarLayout'", QMUITopBarLayout.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ScriptDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBarLayout = null;
    target.list = null;
  }
}
