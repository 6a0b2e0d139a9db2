/*
 * Connects HomepageScreenView's annotated fields and click handler to the views in its layout. The
 * constructor looks up each required view by id, casts it to the field's type, and attaches
 * debouncing click listeners to the cancel, begin and dismiss views that all forward to
 * onViewClicked. unbind reverses this: it clears the target reference, the view fields and the
 * click listeners, so the view tree is no longer reachable through this object.
 */
package com.fenmetra.douzhuan.page.main.homepage;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;

public class HomepageScreenView_ViewBinding implements Unbinder {
  private HomepageScreenView target;

  private View tvAllCancelView;

  private View tvBeginView;

  private View vDismissView;

  @UiThread
  public HomepageScreenView_ViewBinding(HomepageScreenView target) {
    // The single-argument form searches for views inside the target itself, which works because
    // the target is the FrameLayout the layout was inflated into.
    this(target, target);
  }

  @UiThread
  public HomepageScreenView_ViewBinding(final HomepageScreenView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws an error naming the field when the id is missing or the view
    // has another type, so the layout must keep these ids and types.
    target.rgCoupon = Utils.findRequiredViewAsType(source, R.id.rg_coupon, "field 'rgCoupon'", RadioGroup.class);
    target.rbAll = Utils.findRequiredViewAsType(source, R.id.rb_all, "field 'rbAll'", RadioButton.class);
    target.rbHaveCoupon = Utils.findRequiredViewAsType(source, R.id.rb_have_coupon, "field 'rbHaveCoupon'", RadioButton.class);
    target.rbNoCoupon = Utils.findRequiredViewAsType(source, R.id.rb_no_coupon, "field 'rbNoCoupon'", RadioButton.class);
    target.etMinSale = Utils.findRequiredViewAsType(source, R.id.et_min_sale, "field 'etMinSale'", EditText.class);
    target.etMaxSale = Utils.findRequiredViewAsType(source, R.id.et_max_sale, "field 'etMaxSale'", EditText.class);
    target.etMinMoney = Utils.findRequiredViewAsType(source, R.id.et_min_money, "field 'etMinMoney'", EditText.class);
    target.etMaxMoney = Utils.findRequiredViewAsType(source, R.id.et_max_money, "field 'etMaxMoney'", EditText.class);
    target.etMinRatio = Utils.findRequiredViewAsType(source, R.id.et_min_ratio, "field 'etMinRatio'", EditText.class);
    target.etMaxRatio = Utils.findRequiredViewAsType(source, R.id.et_max_ratio, "field 'etMaxRatio'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_all_cancel, "field 'tvAllCancel' and method 'onViewClicked'");
    target.tvAllCancel = Utils.castView(view, R.id.tv_all_cancel, "field 'tvAllCancel'", TextView.class);
    // The raw view is kept so unbind can remove its listener later.
    tvAllCancelView = view;
    // The debouncing listener ignores further clicks until its reset runs on the main thread, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_begin, "field 'tvBegin' and method 'onViewClicked'");
    target.tvBegin = Utils.castView(view, R.id.tv_begin, "field 'tvBegin'", TextView.class);
    tvBeginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // The dismiss view has no field on the target; it is looked up only to receive the click
    // listener.
    view = Utils.findRequiredView(source, R.id.v_dismiss, "method 'onViewClicked'");
    vDismissView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    HomepageScreenView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rgCoupon = null;
    target.rbAll = null;
    target.rbHaveCoupon = null;
    target.rbNoCoupon = null;
    target.etMinSale = null;
    target.etMaxSale = null;
    target.etMinMoney = null;
    target.etMaxMoney = null;
    target.etMinRatio = null;
    target.etMaxRatio = null;
    target.tvAllCancel = null;
    target.tvBegin = null;

    // Listeners are removed before the saved views are dropped, so the views no longer hold
    // references back to the target.
    tvAllCancelView.setOnClickListener(null);
    tvAllCancelView = null;
    tvBeginView.setOnClickListener(null);
    tvBeginView = null;
    vDismissView.setOnClickListener(null);
    vDismissView = null;
  }
}
