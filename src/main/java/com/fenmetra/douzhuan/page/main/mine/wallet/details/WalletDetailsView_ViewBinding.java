/*
 * Wires the details view's fields to views found by id in the inflated layout, and routes clicks
 * on both tabs to onViewClicked. The constructor looks up each required view in source, casts it
 * to the field's type and stores it. unbind reverses this by clearing the fields and listeners,
 * and it may run only once per binding.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.details;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class WalletDetailsView_ViewBinding implements Unbinder {
  private WalletDetailsView target;

  /**
   * The two clickable views are kept here so unbind can detach their listeners after the target's
   * fields are cleared.
   */
  private View inviteView;
  private View releaseView;

  @UiThread
  public WalletDetailsView_ViewBinding(final WalletDetailsView target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.qtb_about, "field 'topBar'", QMUITopBarLayout.class);
    View invite = Utils.findRequiredView(source, R.id.tv_invite, "field 'invite' and method 'onViewClicked'");
    target.invite = Utils.castView(invite, R.id.tv_invite, "field 'invite'", TextView.class);
    inviteView = invite;
    // The debouncing listener filters out repeated taps that arrive in quick succession before
    // calling the view's click handler.
    invite.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    View rebate = Utils.findRequiredView(source, R.id.tv_release, "field 'rebate' and method 'onViewClicked'");
    target.rebate = Utils.castView(rebate, R.id.tv_release, "field 'rebate'", TextView.class);
    releaseView = rebate;
    rebate.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.detailViewPager = Utils.findRequiredViewAsType(source, R.id.vp_detail, "field 'detailViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletDetailsView target = this.target;
    // A second call finds target already null and throws, so each binding is cleared exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.invite = null;
    target.rebate = null;
    target.detailViewPager = null;

    // Removing the listeners stops the views from keeping references to the cleared target through
    // their anonymous click handlers.
    inviteView.setOnClickListener(null);
    inviteView = null;
    releaseView.setOnClickListener(null);
    releaseView = null;
  }
}
