/*
 * Connects MakeMoneyView's fields and click handler to the inflated layout. The constructor looks
 * up each view, stores it in the target and installs debouncing click listeners that call
 * onClickEvent. unbind reverses this once, nulling the target fields and detaching the listeners;
 * the clickable views are kept in private fields only so unbind can reach them.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.makemoney;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class MakeMoneyView_ViewBinding implements Unbinder {
  private MakeMoneyView target;

  private View view7f090217;

  private View view7f090216;

  @UiThread
  public MakeMoneyView_ViewBinding(MakeMoneyView target, View source) {
    this.target = target;

    View view;
    target.mTopBar = Utils.findRequiredViewAsType(source, R.id.make_money_qtb, "field 'mTopBar'", QMUITopBarLayout.class);
    // The invite view is both the ivInvite field and a click source, so it is looked up once and
    // then cast for the field.
    view = Utils.findRequiredView(source, R.id.make_money_iv_invite, "field 'ivInvite' and method 'onClickEvent'");
    target.ivInvite = Utils.castView(view, R.id.make_money_iv_invite, "field 'ivInvite'", ImageView.class);
    view7f090217 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickEvent(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.make_money_iv_earn, "method 'onClickEvent'");
    view7f090216 = view;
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
    MakeMoneyView target = this.target;
    // A second unbind call fails here because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTopBar = null;
    target.ivInvite = null;

    view7f090217.setOnClickListener(null);
    view7f090217 = null;
    view7f090216.setOnClickListener(null);
    view7f090216 = null;
  }
}
