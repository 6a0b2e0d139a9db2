/*
 * Connects AddAddressView to its layout. It looks up the top bar, the area text, the save button
 * and the three inputs, and puts a debouncing click listener on the two clickable controls, both
 * calling onViewClicked. unbind nulls every bound field and detaches both listeners, and throws if
 * called twice.
 */
package com.fenmetra.douzhuan.page.main.mine.address;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AddAddressView_ViewBinding implements Unbinder {
  private AddAddressView target;

  private View view2131297216;

  private View view2131296428;

  @UiThread
  public AddAddressView_ViewBinding(final AddAddressView target, View source) {
    this.target = target;

    View view;
    target.topBar = Utils.findRequiredViewAsType(source, R.id.qtb_about, "field 'topBar'", QMUITopBarLayout.class);
    // One lookup serves both the area field and its click listener. castView then checks that the
    // view is a TextView.
    view = Utils.findRequiredView(source, R.id.tv_fact_area, "field 'area' and method 'onViewClicked'");
    target.area = Utils.castView(view, R.id.tv_fact_area, "field 'area'", TextView.class);
    view2131297216 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.bt_select_address, "field 'bt_select_address' and method 'onViewClicked'");
    target.bt_select_address = view;
    view2131296428 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These inputs are plain fields with no listener, so unbind only nulls them.
    target.name = Utils.findRequiredViewAsType(source, R.id.name, "field 'name'", EditText.class);
    target.et_phone_number = Utils.findRequiredViewAsType(source, R.id.et_phone_number, "field 'et_phone_number'", EditText.class);
    target.et_address = Utils.findRequiredViewAsType(source, R.id.et_address, "field 'et_address'", EditText.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddAddressView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topBar = null;
    target.area = null;
    target.bt_select_address = null;
    target.name = null;
    target.et_phone_number = null;
    target.et_address = null;

    // Only the two clickable controls had listeners to detach.
    view2131297216.setOnClickListener(null);
    view2131297216 = null;
    view2131296428.setOnClickListener(null);
    view2131296428 = null;
  }
}
