/*
 * Assigns ScriptView's annotated view fields by looking up each id in the given root view and
 * checking its type, and clears them again in unbind. unbind sets every field to null and drops
 * the target, so the views are no longer held once the screen is gone.
 */
package com.fenmetra.douzhuan.page.main.homepage.script;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class ScriptView_ViewBinding implements Unbinder {
  private ScriptView target;

  @UiThread
  public ScriptView_ViewBinding(ScriptView target, View source) {
    this.target = target;

    target.tabLabel = Utils.findRequiredViewAsType(source, R.id.tl_data_label, "field 'tabLabel'", MagicIndicator.class);
    target.vpData = Utils.findRequiredViewAsType(source, R.id.vp_data, "field 'vpData'", ViewPager.class);
    target.menu = Utils.findRequiredViewAsType(source, R.id.menu, "field 'menu'", FrameLayout.class);
    target.tl_data_label_group = Utils.findRequiredView(source, R.id.tl_data_label_group, "field 'tl_data_label_group'");
    target.back = Utils.findRequiredView(source, R.id.back, "field 'back'");
    target.search = Utils.findRequiredView(source, R.id.search, "field 'search'");
  }

  @Override
  @CallSuper
  public void unbind() {
    ScriptView target = this.target;
    // unbind nulls target before anything else, so a second call reaches this check and throws
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tabLabel = null;
    target.vpData = null;
    target.menu = null;
    target.tl_data_label_group = null;
    target.back = null;
    target.search = null;
  }
}
