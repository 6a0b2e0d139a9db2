/*
 * Assigns AddDouPlusDataView's fields from the inflated layout and routes clicks on the four
 * picker fields and the save button to onViewClicked. Each of those five clickable views is also
 * kept in a field here, so unbind can detach its listener after the target's fields are cleared.
 * The other views are only assigned. unbind nulls every bound field, removes the five listeners,
 * and may run only once.
 */
package com.fenmetra.douzhuan.page.main.data.add_dou_plus_data;

import android.view.View;
import android.widget.EditText;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class AddDouPlusDataView_ViewBinding implements Unbinder {
  private AddDouPlusDataView target;

  /**
   * Holds the tv_verify_date view so unbind can remove its click listener.
   */
  private View view2131297359;

  /**
   * Holds the tv_verify_time view for the same cleanup.
   */
  private View view2131297362;

  /**
   * Holds the tv_income_end_date view for the same cleanup.
   */
  private View view2131297229;

  /**
   * Holds the tv_income_end_time view for the same cleanup.
   */
  private View view2131297230;

  /**
   * Holds the tv_save view for the same cleanup.
   */
  private View view2131297305;

  @UiThread
  public AddDouPlusDataView_ViewBinding(AddDouPlusDataView target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found as a plain View, cast for the field, and then
    // given its listener through the same reference.
    View view;
    target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
    target.rbUser = Utils.findRequiredViewAsType(source, R.id.rb_user, "field 'rbUser'", RadioButton.class);
    target.rbFans = Utils.findRequiredViewAsType(source, R.id.rb_fans, "field 'rbFans'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_verify_date, "field 'tvVerifyDate' and method 'onViewClicked'");
    target.tvVerifyDate = Utils.castView(view, R.id.tv_verify_date, "field 'tvVerifyDate'", TextView.class);
    view2131297359 = view;
    // DebouncingOnClickListener filters rapid repeat clicks before calling doClick, which forwards
    // to the view's single click handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_verify_time, "field 'tvVerifyTime' and method 'onViewClicked'");
    target.tvVerifyTime = Utils.castView(view, R.id.tv_verify_time, "field 'tvVerifyTime'", TextView.class);
    view2131297362 = view;
    // Same routing for the verify time field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_end_date, "field 'tvIncomeEndDate' and method 'onViewClicked'");
    target.tvIncomeEndDate = Utils.castView(view, R.id.tv_income_end_date, "field 'tvIncomeEndDate'", TextView.class);
    view2131297229 = view;
    // Same routing for the income end date field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_income_end_time, "field 'tvIncomeEndTime' and method 'onViewClicked'");
    target.tvIncomeEndTime = Utils.castView(view, R.id.tv_income_end_time, "field 'tvIncomeEndTime'", TextView.class);
    view2131297230 = view;
    // Same routing for the income end time field.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These three edit fields take no clicks; sure reads them directly.
    target.etIncomeMoney = Utils.findRequiredViewAsType(source, R.id.et_income_money, "field 'etIncomeMoney'", EditText.class);
    target.etExpectPlayNum = Utils.findRequiredViewAsType(source, R.id.et_expect_play_num, "field 'etExpectPlayNum'", EditText.class);
    target.etWarningLine = Utils.findRequiredViewAsType(source, R.id.et_warning_line, "field 'etWarningLine'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'onViewClicked'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    view2131297305 = view;
    // Save goes through the same handler, which adds its own double-click check on top of this
    // debounce.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The scroll view is bound but gets no listener, so it needs no stored reference.
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view, "field 'scrollView'", ScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddDouPlusDataView target = this.target;
    // The target is nulled on the first unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.topbar = null;
    target.rbUser = null;
    target.rbFans = null;
    target.tvVerifyDate = null;
    target.tvVerifyTime = null;
    target.tvIncomeEndDate = null;
    target.tvIncomeEndTime = null;
    target.etIncomeMoney = null;
    target.etExpectPlayNum = null;
    target.etWarningLine = null;
    target.tvSave = null;
    target.scrollView = null;

    // Listeners are removed through the references saved on this binding, because the target's own
    // fields were nulled just above.
    view2131297359.setOnClickListener(null);
    view2131297359 = null;
    view2131297362.setOnClickListener(null);
    view2131297362 = null;
    view2131297229.setOnClickListener(null);
    view2131297229 = null;
    view2131297230.setOnClickListener(null);
    view2131297230 = null;
    view2131297305.setOnClickListener(null);
    view2131297305 = null;
  }
}
