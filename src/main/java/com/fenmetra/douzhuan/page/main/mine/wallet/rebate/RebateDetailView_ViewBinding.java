/*
 * Connects RebateDetailView's thirteen view fields and its onViewClicked handler to the inflated
 * layout. The constructor looks up each required view by id and casts it to the field's type. The
 * three clickable views (the service link and both thumbnails) also get a debouncing listener that
 * forwards to onViewClicked, and they are kept in private fields. unbind may run only once: it
 * clears the target's fields and detaches those listeners.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.rebate;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class RebateDetailView_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind; unbind uses null to detect a repeated call.
   */
  private RebateDetailView target;

  private View view7f090424;

  private View view7f0900f8;

  private View view7f0900f9;

  @UiThread
  public RebateDetailView_ViewBinding(RebateDetailView target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when the id is missing from the layout or the view has another
    // type, and the quoted field name goes into its message.
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.ivRebateCover = Utils.findRequiredViewAsType(source, R.id.iv_rebate_cover, "field 'ivRebateCover'", ImageView.class);
    target.tvRebateTitle = Utils.findRequiredViewAsType(source, R.id.tv_rebate_title, "field 'tvRebateTitle'", TextView.class);
    target.tvPayStatus = Utils.findRequiredViewAsType(source, R.id.tv_pay_status, "field 'tvPayStatus'", TextView.class);
    target.tvStarDate = Utils.findRequiredViewAsType(source, R.id.tv_star_date, "field 'tvStarDate'", TextView.class);
    target.tvRebateMoney = Utils.findRequiredViewAsType(source, R.id.tv_rebate_money, "field 'tvRebateMoney'", TextView.class);
    target.tvVerifyTime = Utils.findRequiredViewAsType(source, R.id.tv_verify_time, "field 'tvVerifyTime'", TextView.class);
    target.llVerifyTime = Utils.findRequiredViewAsType(source, R.id.ll_verify_time, "field 'llVerifyTime'", RelativeLayout.class);
    target.tvVerifyStatus = Utils.findRequiredViewAsType(source, R.id.tv_verify_status, "field 'tvVerifyStatus'", TextView.class);
    target.tvVerifyStatusDesc = Utils.findRequiredViewAsType(source, R.id.tv_verify_status_desc, "field 'tvVerifyStatusDesc'", TextView.class);
    // tvService is both a bound field and a click source, so one lookup serves the field, the
    // saved reference and the listener; cover1 and cover2 below follow the same pattern.
    view = Utils.findRequiredView(source, R.id.tv_service, "field 'tvService' and method 'onViewClicked'");
    target.tvService = Utils.castView(view, R.id.tv_service, "field 'tvService'", TextView.class);
    view7f090424 = view;
    // DebouncingOnClickListener ignores clicks that come before the main thread resets it, so a
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cover1, "field 'cover1' and method 'onViewClicked'");
    target.cover1 = Utils.castView(view, R.id.cover1, "field 'cover1'", ImageView.class);
    view7f0900f8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cover2, "field 'cover2' and method 'onViewClicked'");
    target.cover2 = Utils.castView(view, R.id.cover2, "field 'cover2'", ImageView.class);
    view7f0900f9 = view;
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
    RebateDetailView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.ivRebateCover = null;
    target.tvRebateTitle = null;
    target.tvPayStatus = null;
    target.tvStarDate = null;
    target.tvRebateMoney = null;
    target.tvVerifyTime = null;
    target.llVerifyTime = null;
    target.tvVerifyStatus = null;
    target.tvVerifyStatusDesc = null;
    target.tvService = null;
    target.cover1 = null;
    target.cover2 = null;

    // Listeners are detached from the saved views, which stay referenced only until these fields
    // are nulled.
    view7f090424.setOnClickListener(null);
    view7f090424 = null;
    view7f0900f8.setOnClickListener(null);
    view7f0900f8 = null;
    view7f0900f9.setOnClickListener(null);
    view7f0900f9 = null;
  }
}
