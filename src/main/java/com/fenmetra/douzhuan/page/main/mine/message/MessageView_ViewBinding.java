/*
 * Connects MessageView's top bar, RecyclerView and refresh layout fields to views found in source
 * by id, failing if one is missing or of another type, and clears them in unbind.
 */
package com.fenmetra.douzhuan.page.main.mine.message;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;

public class MessageView_ViewBinding implements Unbinder {
  private MessageView target;

  @UiThread
  public MessageView_ViewBinding(MessageView target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.msg_lv, "field 'mListView'", RecyclerView.class);
    target.mRefresh = Utils.findRequiredViewAsType(source, R.id.msg_refresh, "field 'mRefresh'", RefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageView target = this.target;
    // Unbinding twice throws, because the first call sets target to null; this binding has no
    // click listeners to remove.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.mListView = null;
    target.mRefresh = null;
  }
}
