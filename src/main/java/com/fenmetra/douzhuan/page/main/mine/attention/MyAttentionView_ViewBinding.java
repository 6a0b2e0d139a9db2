/*
 * Fills MyAttentionView's four view fields from a source view and routes taps on the close and
 * customer-service views to onViewClicked. Each tap goes through DebouncingOnClickListener, which
 * drops rapid repeat taps. A missing id makes findRequiredView throw, and the string argument
 * names the field or method in that message. unbind nulls the fields and detaches both listeners,
 * and it can run only once.
 */
package com.fenmetra.douzhuan.page.main.mine.attention;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyAttentionView_ViewBinding implements Unbinder {
  private MyAttentionView target;

  /**
   * Holds the tv_service_kefu view so unbind can detach its listener.
   */
  private View view7f090425;

  /**
   * Holds the iv_close_service view so unbind can detach its listener.
   */
  private View view7f0901b1;

  @UiThread
  public MyAttentionView_ViewBinding(final MyAttentionView target, View source) {
    this.target = target;

    View view;
    target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.attention_appbar_layout, "field 'appBarLayout'", QMUITopBarLayout.class);
    target.rvAttention = Utils.findRequiredViewAsType(source, R.id.rv_my_attention, "field 'rvAttention'", SwipeRecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.flServiceRoot = Utils.findRequiredViewAsType(source, R.id.fl_service_root, "field 'flServiceRoot'", FrameLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_service_kefu, "method 'onViewClicked'");
    view7f090425 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_service, "method 'onViewClicked'");
    view7f0901b1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAttentionView target = this.target;
    // A second unbind throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.appBarLayout = null;
    target.rvAttention = null;
    target.refresh = null;
    target.flServiceRoot = null;

    // Detaching the listeners drops their references to the old target.
    view7f090425.setOnClickListener(null);
    view7f090425 = null;
    view7f0901b1.setOnClickListener(null);
    view7f0901b1 = null;
  }
}
