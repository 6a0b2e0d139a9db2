/*
 * Connects BindAliPayView's annotated fields to views in the inflated layout and routes clicks on
 * the account text, the name text and the withdraw button to onViewClicked. The constructor must
 * run before the view uses any of these fields. unbind clears every field and listener, after
 * which this object cannot be used again.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class BindAliPayView_ViewBinding implements Unbinder {
  private BindAliPayView target;

  /**
   * The three clickable views are kept here so that unbind can remove their listeners after the
   * target's fields are cleared.
   */
  private View tvAliPayAccountView;

  private View tvNameView;

  private View tvWithdrawView;

  @UiThread
  public BindAliPayView_ViewBinding(final BindAliPayView target, View source) {
    this.target = target;

    View view;
    // Each findRequired call throws if the id is missing from source or the view has another type,
    // so a layout change fails at bind time rather than later.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.etAliPayAccount = Utils.findRequiredViewAsType(source, R.id.et_ali_pay_account, "field 'etAliPayAccount'", EditText.class);
    // Clickable views are looked up untyped first, so the same reference serves both the typed
    // field and the listener.
    view = Utils.findRequiredView(source, R.id.tv_ali_pay_account, "field 'tvAliPayAccount' and method 'onViewClicked'");
    target.tvAliPayAccount = Utils.castView(view, R.id.tv_ali_pay_account, "field 'tvAliPayAccount'", TextView.class);
    tvAliPayAccountView = view;
    // The debouncing listener drops clicks that arrive before its posted re-enable runs, so a
    // quick double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'etName'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_name, "field 'tvName' and method 'onViewClicked'");
    target.tvName = Utils.castView(view, R.id.tv_name, "field 'tvName'", TextView.class);
    tvNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_withdraw, "field 'tvWithdraw' and method 'onViewClicked'");
    target.tvWithdraw = Utils.castView(view, R.id.tv_withdraw, "field 'tvWithdraw'", TextView.class);
    tvWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llAccountData = Utils.findRequiredViewAsType(source, R.id.ll_account_data, "field 'llAccountData'", LinearLayout.class);
    target.llWithdrawSuccess = Utils.findRequiredViewAsType(source, R.id.ll_withdraw_success, "field 'llWithdrawSuccess'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    BindAliPayView target = this.target;
    // A second unbind throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.tvTip = null;
    target.etAliPayAccount = null;
    target.tvAliPayAccount = null;
    target.etName = null;
    target.tvName = null;
    target.tvWithdraw = null;
    target.llAccountData = null;
    target.llWithdrawSuccess = null;

    // The listeners hold the target, so they are detached as well as the fields being nulled.
    tvAliPayAccountView.setOnClickListener(null);
    tvAliPayAccountView = null;
    tvNameView.setOnClickListener(null);
    tvNameView = null;
    tvWithdrawView.setOnClickListener(null);
    tvWithdrawView = null;
  }
}
