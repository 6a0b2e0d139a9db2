/*
 * Binds and unbinds the top bar, the TabLayout and the ViewPager of UserRecordView. The
 * constructor finds each id in the source view with a type check. unbind nulls the fields so that
 * the view drops its references to the hierarchy.
 */
package com.fenmetra.douzhuan.page.main.mine.record;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.google.android.material.tabs.TabLayout;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class UserRecordView_ViewBinding implements Unbinder {
  private UserRecordView target;

  @UiThread
  public UserRecordView_ViewBinding(UserRecordView target, View source) {
    this.target = target;

    // Each lookup throws if its id is missing or has the wrong class, and the message names the
    // field.
    target.qmuiTopBarLayout = Utils.findRequiredViewAsType(source, R.id.qtb_record, "field 'qmuiTopBarLayout'", QMUITopBarLayout.class);
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", TabLayout.class);
    target.vpRecord = Utils.findRequiredViewAsType(source, R.id.vp_record, "field 'vpRecord'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserRecordView target = this.target;
    // target is cleared on the first unbind, so calling unbind twice throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.qmuiTopBarLayout = null;
    target.magicIndicator = null;
    target.vpRecord = null;
  }
}
