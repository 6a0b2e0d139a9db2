/*
 * Connects WeChatCustomerView's annotated fields and click handler to the inflated layout, and
 * later disconnects them. The constructor looks up each view by id and assigns it into the target.
 * unbind reverses this and must be called at most once, since the first call clears the target
 * reference.
 */
package com.fenmetra.douzhuan.page.main.mine.customer;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class WeChatCustomerView_ViewBinding implements Unbinder {
  private WeChatCustomerView target;

  private View copyWeChatView;

  @UiThread
  public WeChatCustomerView_ViewBinding(WeChatCustomerView target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing from source or the view found there has a different
    // type.
    target.top_bar = Utils.findRequiredViewAsType(source, R.id.qtb_customer, "field 'top_bar'", QMUITopBarLayout.class);
    target.weChatIma = Utils.findRequiredViewAsType(source, R.id.iv_customer_img, "field 'weChatIma'", ImageView.class);
    target.weChatId = Utils.findRequiredViewAsType(source, R.id.tv_we_chat, "field 'weChatId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.bt_copy_we_chat, "method 'onViewClicked'");
    copyWeChatView = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a rapid double tap
    // triggers one copy.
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
    WeChatCustomerView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.top_bar = null;
    target.weChatIma = null;
    target.weChatId = null;

    copyWeChatView.setOnClickListener(null);
    copyWeChatView = null;
  }
}
