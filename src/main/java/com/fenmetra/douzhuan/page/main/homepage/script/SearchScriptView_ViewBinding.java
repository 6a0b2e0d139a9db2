/*
 * Fills the ButterKnife-annotated fields of a SearchScriptView. The constructor finds each
 * required view in source by id and stores it in the target, and findRequiredViewAsType throws
 * when a view is missing or of the wrong type. unbind clears those fields again.
 */
package com.fenmetra.douzhuan.page.main.homepage.script;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class SearchScriptView_ViewBinding implements Unbinder {
  private SearchScriptView target;

  @UiThread
  public SearchScriptView_ViewBinding(SearchScriptView target, View source) {
    this.target = target;

    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", EditText.class);
    target.cancle = Utils.findRequiredViewAsType(source, R.id.cancle, "field 'cancle'", TextView.class);
    target.list = Utils.findRequiredViewAsType(source, R.id.list, "field 'list'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchScriptView target = this.target;
    // Since target is nulled below, a second unbind call throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.text = null;
    target.cancle = null;
    target.list = null;
    target.refresh = null;
  }
}
