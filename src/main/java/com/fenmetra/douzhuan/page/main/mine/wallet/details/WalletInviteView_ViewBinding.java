/*
 * Binds the invite view's refresh layout and record list by id when constructed, and nulls both
 * fields on unbind. It attaches no click handlers, so unbinding only clears fields. A second
 * unbind throws IllegalStateException.
 */
package com.fenmetra.douzhuan.page.main.mine.wallet.details;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class WalletInviteView_ViewBinding implements Unbinder {
  private WalletInviteView target;

  @UiThread
  public WalletInviteView_ViewBinding(WalletInviteView target, View source) {
    this.target = target;

    target.refresh_wallet = Utils.findRequiredViewAsType(source, R.id.refresh_my_wallet, "field 'refresh_wallet'", SmartRefreshLayout.class);
    target.rvWalletDetails = Utils.findRequiredViewAsType(source, R.id.rv_wallet_detail, "field 'rvWalletDetails'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WalletInviteView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refresh_wallet = null;
    target.rvWalletDetails = null;
  }
}
