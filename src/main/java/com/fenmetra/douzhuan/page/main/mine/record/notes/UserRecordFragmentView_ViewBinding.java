/*
 * Binds and unbinds the refresh layout and the RecyclerView of UserRecordFragmentView. The
 * constructor finds each id in the source view with a type check. unbind nulls both fields so that
 * the view releases the hierarchy.
 */
package com.fenmetra.douzhuan.page.main.mine.record.notes;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class UserRecordFragmentView_ViewBinding implements Unbinder {
  private UserRecordFragmentView target;

  @UiThread
  public UserRecordFragmentView_ViewBinding(UserRecordFragmentView target, View source) {
    this.target = target;

    // A missing id or a view of another class throws, and the message names the field.
    target.refresh = Utils.findRequiredViewAsType(source, R.id.sfl_refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.records = Utils.findRequiredViewAsType(source, R.id.rv_record, "field 'records'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRecordFragmentView target = this.target;
    // A repeated unbind throws here because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh = null;
    target.records = null;
  }
}
