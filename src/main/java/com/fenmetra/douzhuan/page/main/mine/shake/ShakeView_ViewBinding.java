/*
 * Binds ShakeView's top bar, environment label and wave view by id, and routes clicks on the
 * official and test buttons to ShakeView.onViewClicked through debouncing listeners. The button
 * views are kept in fields so unbind can detach their listeners. unbind nulls every binding and
 * throws if called a second time.
 */
package com.fenmetra.douzhuan.page.main.mine.shake;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.widget.ShadowTextView;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ShakeView_ViewBinding implements Unbinder {
  private ShakeView target;

  private View tvOfficialView;

  private View tvTestView;

  @UiThread
  public ShakeView_ViewBinding(final ShakeView target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.top_bar, "field 'topBar'", QMUITopBarLayout.class);
    target.curApi = Utils.findRequiredViewAsType(source, R.id.cur_api, "field 'curApi'", ShadowTextView.class);
    target.bgWv = Utils.findRequiredViewAsType(source, R.id.bg_wv, "field 'bgWv'", WaveView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_official, "method 'onViewClicked'");
    tvOfficialView = view;
    // The debouncing listener ignores further clicks until the main thread re-enables them, so a
    // quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test, "method 'onViewClicked'");
    tvTestView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ShakeView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind hits the check above.
    this.target = null;

    target.topBar = null;
    target.curApi = null;
    target.bgWv = null;

    tvOfficialView.setOnClickListener(null);
    tvOfficialView = null;
    tvTestView.setOnClickListener(null);
    tvTestView = null;
  }
}
