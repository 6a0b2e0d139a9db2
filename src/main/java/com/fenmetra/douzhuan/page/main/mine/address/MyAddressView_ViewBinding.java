/*
 * Connects MyAddressView's top bar and swipe list fields to their views in the inflated layout,
 * failing at once if either view is missing or of the wrong type, and clears both fields again on
 * unbind.
 */
package com.fenmetra.douzhuan.page.main.mine.address;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class MyAddressView_ViewBinding implements Unbinder {
  private MyAddressView target;

  @UiThread
  public MyAddressView_ViewBinding(MyAddressView target, View source) {
    this.target = target;

    target.topBar = Utils.findRequiredViewAsType(source, R.id.qtb_about, "field 'topBar'", QMUITopBarLayout.class);
    target.addressRecyclerView = Utils.findRequiredViewAsType(source, R.id.srv_address, "field 'addressRecyclerView'", SwipeRecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyAddressView target = this.target;
    // A second unbind call throws, because the target reference is cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.addressRecyclerView = null;
  }
}
