/*
 * Butter Knife binding for DataView. The constructor finds the four views by id in the inflated
 * layout and assigns them to the view's fields, failing if one is missing or of the wrong type.
 * unbind clears them again.
 */
package com.fenmetra.douzhuan.page.main.data;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.google.android.material.tabs.TabLayout;

public class DataView_ViewBinding implements Unbinder {
  private DataView target;

  @UiThread
  public DataView_ViewBinding(DataView target, View source) {
    this.target = target;

    // The description string names the field in the error raised when the view is absent or has
    // another type.
    target.search = Utils.findRequiredViewAsType(source, R.id.search_data_input, "field 'search'", TextView.class);
    target.helpNotes = Utils.findRequiredViewAsType(source, R.id.iv_help_notes, "field 'helpNotes'", ImageView.class);
    target.tabLabel = Utils.findRequiredViewAsType(source, R.id.tl_data_label, "field 'tabLabel'", TabLayout.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DataView target = this.target;
    // A second unbind call fails here, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.search = null;
    target.helpNotes = null;
    target.tabLabel = null;
    target.vpData = null;
  }
}
