/*
 * Looks up ManageDyView's three bound views in the inflated layout and assigns them, then clears
 * them again on unbind.
 */
package com.fenmetra.douzhuan.page.main.data.account.douyin;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ManageDyView_ViewBinding implements Unbinder {
  private ManageDyView target;

  @UiThread
  public ManageDyView_ViewBinding(ManageDyView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if an id is missing or the view has another type, naming the
    // field in its message.
    target.appBar = Utils.findRequiredViewAsType(source, R.id.dy_bar, "field 'appBar'", QMUITopBarLayout.class);
    target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
    target.tv_request_video_tips = Utils.findRequiredViewAsType(source, R.id.tv_request_video_tips, "field 'tv_request_video_tips'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManageDyView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target makes a second unbind throw instead of clearing the fields twice.
    this.target = null;

    target.appBar = null;
    target.rvData = null;
    target.tv_request_video_tips = null;
  }
}
