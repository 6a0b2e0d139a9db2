/*
 * Connects a DouWalletView to the views of its inflated layout. The constructor finds each view by
 * id in source, stores it in the matching field on target, and gives six clickable views a
 * debouncing listener that forwards to onViewClicked. It also keeps those six views so unbind can
 * detach their listeners, including the two that have no field on target. unbind then clears every
 * field it set. A second call fails because target is already null.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.dou_wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.fenmetra.douzhuan.widget.HorizontalVerticalRadioGroup;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class DouWalletView_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and unbind; unbind uses null here to detect a repeated
   * call.
   */
  private DouWalletView target;

  /**
   * Clickable views are kept here separately because unbind has to remove their listeners after
   * the target's fields are nulled.
   */
  private View payNowView;

  private View tvCheckedWithdrawView;

  private View tvCheckedPayView;

  private View tvWithdrawOrPayRecordView;

  private View tvDetailView;

  private View tvWithdrawRecordView;

  @UiThread
  public DouWalletView_ViewBinding(DouWalletView target, View source) {
    this.target = target;

    // Reused for each clickable view, since each one is both cast into a field and given a
    // listener.
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.llTopCheck = Utils.findRequiredViewAsType(source, R.id.ll_top_check, "field 'llTopCheck'", LinearLayout.class);
    target.rbWithdrawNumber1 = Utils.findRequiredViewAsType(source, R.id.rb_withdraw_number1, "field 'rbWithdrawNumber1'", RadioButton.class);
    target.rbWithdrawNumber2 = Utils.findRequiredViewAsType(source, R.id.rb_withdraw_number2, "field 'rbWithdrawNumber2'", RadioButton.class);
    target.rbWithdrawNumber3 = Utils.findRequiredViewAsType(source, R.id.rb_withdraw_number3, "field 'rbWithdrawNumber3'", RadioButton.class);
    target.rbWithdrawNumber4 = Utils.findRequiredViewAsType(source, R.id.rb_withdraw_number4, "field 'rbWithdrawNumber4'", RadioButton.class);
    target.rbWithdrawNumber5 = Utils.findRequiredViewAsType(source, R.id.rb_withdraw_number5, "field 'rbWithdrawNumber5'", RadioButton.class);
    target.rgWithdrawNumber = Utils.findRequiredViewAsType(source, R.id.rg_withdraw_number, "field 'rgWithdrawNumber'", HorizontalVerticalRadioGroup.class);
    target.ivCheckZhifubao = Utils.findRequiredViewAsType(source, R.id.iv_check_zhifubao, "field 'ivCheckZhifubao'", ImageView.class);
    // Looked up untyped first so the same instance can be cast into payNow and kept in payNowView
    // for unbind.
    view = Utils.findRequiredView(source, R.id.pay_now, "field 'payNow' and method 'onViewClicked'");
    target.payNow = Utils.castView(view, R.id.pay_now, "field 'payNow'", TextView.class);
    payNowView = view;
    // The DebouncingOnClickListener drops a click that arrives before the previous debounced click
    // has finished. Every click is forwarded to the same onViewClicked, which tells the views
    // apart by id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWithdrawDesc = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_desc, "field 'tvWithdrawDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_checked_withdraw, "field 'tvCheckedWithdraw' and method 'onViewClicked'");
    target.tvCheckedWithdraw = Utils.castView(view, R.id.tv_checked_withdraw, "field 'tvCheckedWithdraw'", TextView.class);
    tvCheckedWithdrawView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_checked_pay, "field 'tvCheckedPay' and method 'onViewClicked'");
    target.tvCheckedPay = Utils.castView(view, R.id.tv_checked_pay, "field 'tvCheckedPay'", TextView.class);
    tvCheckedPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.rlTop = Utils.findRequiredViewAsType(source, R.id.rl_top, "field 'rlTop'", RelativeLayout.class);
    target.tvLastMoney = Utils.findRequiredViewAsType(source, R.id.tv_last_money, "field 'tvLastMoney'", TextView.class);
    target.tvTypeTitle = Utils.findRequiredViewAsType(source, R.id.tv_type_title, "field 'tvTypeTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_withdraw_or_pay_record, "field 'tvWithdrawOrPayRecord' and method 'onViewClicked'");
    target.tvWithdrawOrPayRecord = Utils.castView(view, R.id.tv_withdraw_or_pay_record, "field 'tvWithdrawOrPayRecord'", TextView.class);
    tvWithdrawOrPayRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvWithdrawDescTitle = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_desc_title, "field 'tvWithdrawDescTitle'", TextView.class);
    target.tvWithdrawOrPay = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_or_pay, "field 'tvWithdrawOrPay'", TextView.class);
    // tv_detail has no field on target; it is bound only to receive clicks, so this class holds
    // the only reference to it.
    view = Utils.findRequiredView(source, R.id.tv_detail, "method 'onViewClicked'");
    tvDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Like tv_detail, tv_withdraw_record is bound only for its click.
    view = Utils.findRequiredView(source, R.id.tv_withdraw_record, "method 'onViewClicked'");
    tvWithdrawRecordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Any override must call this method, so that the fields and listeners set in the constructor
   * are still released.
   */
  @Override
  @CallSuper
  public void unbind() {
    DouWalletView target = this.target;
    // A second unbind fails loudly rather than silently clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so this binding no longer holds the view object even
    // though the click views are released below.
    this.target = null;

    target.topbar = null;
    target.tvMoney = null;
    target.llTopCheck = null;
    target.rbWithdrawNumber1 = null;
    target.rbWithdrawNumber2 = null;
    target.rbWithdrawNumber3 = null;
    target.rbWithdrawNumber4 = null;
    target.rbWithdrawNumber5 = null;
    target.rgWithdrawNumber = null;
    target.ivCheckZhifubao = null;
    target.payNow = null;
    target.tvWithdrawDesc = null;
    target.tvCheckedWithdraw = null;
    target.tvCheckedPay = null;
    target.rlTop = null;
    target.tvLastMoney = null;
    target.tvTypeTitle = null;
    target.tvWithdrawOrPayRecord = null;
    target.tvWithdrawDescTitle = null;
    target.tvWithdrawOrPay = null;

    // Removing each listener drops the anonymous listener's reference to target, so the views no
    // longer keep the wallet view reachable.
    payNowView.setOnClickListener(null);
    payNowView = null;
    tvCheckedWithdrawView.setOnClickListener(null);
    tvCheckedWithdrawView = null;
    tvCheckedPayView.setOnClickListener(null);
    tvCheckedPayView = null;
    tvWithdrawOrPayRecordView.setOnClickListener(null);
    tvWithdrawOrPayRecordView = null;
    tvDetailView.setOnClickListener(null);
    tvDetailView = null;
    tvWithdrawRecordView.setOnClickListener(null);
    tvWithdrawRecordView = null;
  }
}
