/*
 * Binds the header fields of StoreDetailAdapter to views found by id in the inflated header, and
 * clears them on unbind. A missing id or wrong view type makes findRequiredViewAsType throw, and
 * the message names the field.
 */
package com.fenmetra.douzhuan.page.commoditydetail;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;

public class StoreDetailAdapter_ViewBinding implements Unbinder {
  private StoreDetailAdapter target;

  @UiThread
  public StoreDetailAdapter_ViewBinding(StoreDetailAdapter target, View source) {
    this.target = target;

    target.store_icon = Utils.findRequiredViewAsType(source, R.id.store_icon, "field 'store_icon'", ImageView.class);
    target.store_name = Utils.findRequiredViewAsType(source, R.id.store_name, "field 'store_name'", TextView.class);
    target.count = Utils.findRequiredViewAsType(source, R.id.count, "field 'count'", TextView.class);
    target.tag_content = Utils.findRequiredViewAsType(source, R.id.tag_content, "field 'tag_content'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    StoreDetailAdapter target = this.target;
    // Unbinding twice throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.store_icon = null;
    target.store_name = null;
    target.count = null;
    target.tag_content = null;
  }
}
