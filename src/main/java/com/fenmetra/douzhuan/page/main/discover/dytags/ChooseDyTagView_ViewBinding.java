/*
 * Binds the tag-picker view's fields to views in the inflated layout and sends confirm-button
 * clicks to onClickEvent through a listener that drops rapid repeat clicks.
 */
package com.fenmetra.douzhuan.page.main.discover.dytags;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class ChooseDyTagView_ViewBinding implements Unbinder {
  private ChooseDyTagView target;

  /**
   * Kept so that unbind can remove the click listener it set.
   */
  private View view7f0900cc;

  @UiThread
  public ChooseDyTagView_ViewBinding(ChooseDyTagView target, View source) {
    this.target = target;

    View view;
    // The required-view lookups throw if an id is missing from the layout or has the wrong type,
    // and they name the field in the message.
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.choose_dy_tag_qtb, "field 'mTopBar'", QMUITopBarLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.choose_dy_tag_rv, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.choose_dy_tag_tv_confirm, "field 'tvConfirm' and method 'onClickEvent'");
    target.tvConfirm = Utils.castView(view, R.id.choose_dy_tag_tv_confirm, "field 'tvConfirm'", TextView.class);
    view7f0900cc = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseDyTagView target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.mRecyclerView = null;
    target.tvConfirm = null;

    view7f0900cc.setOnClickListener(null);
    view7f0900cc = null;
  }
}
