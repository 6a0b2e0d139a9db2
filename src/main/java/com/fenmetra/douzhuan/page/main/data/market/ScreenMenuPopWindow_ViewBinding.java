/*
 * Binds the menu's seven injected fields to views found by id in a source view, and clears them on
 * unbind. findRequiredViewAsType throws, naming the field, when an id is absent or has the wrong
 * view type, so the inflated layout must contain all seven ids.
 */
package com.fenmetra.douzhuan.page.main.data.market;

import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;

public class ScreenMenuPopWindow_ViewBinding implements Unbinder {
	
	private ScreenMenuPopWindow target;
	
	@UiThread
	public ScreenMenuPopWindow_ViewBinding(ScreenMenuPopWindow target) {
		// The target serves as its own source because the menu inflates its layout into its own
		// children.
		this(target, target);
	}
	
	@UiThread
	public ScreenMenuPopWindow_ViewBinding(ScreenMenuPopWindow target, View source) {
		this.target = target;
		
		target.rgMenu = Utils.findRequiredViewAsType(source, R.id.rg_screen_menu, "field 'rgMenu'", RadioGroup.class);
		target.rbToday = Utils.findRequiredViewAsType(source, R.id.rb_today, "field 'rbToday'", RadioButton.class);
		target.rbYesterday = Utils.findRequiredViewAsType(source, R.id.rb_yesterday, "field 'rbYesterday'", RadioButton.class);
		target.rbThisWeek = Utils.findRequiredViewAsType(source, R.id.rb_this_week, "field 'rbThisWeek'", RadioButton.class);
		target.rbThisMonth = Utils.findRequiredViewAsType(source, R.id.rb_this_month, "field 'rbThisMonth'", RadioButton.class);
		target.rbFive = Utils.findRequiredViewAsType(source, R.id.rb_five, "field 'rbFive'", RadioButton.class);
		target.rbSix = Utils.findRequiredViewAsType(source, R.id.rb_six, "field 'rbSix'", RadioButton.class);
	}
	
	@CallSuper
	@Override
	public void unbind() {
		ScreenMenuPopWindow target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// target is cleared before the fields, so a second unbind hits the check above and throws.
		this.target = null;
		
		target.rgMenu = null;
		target.rbToday = null;
		target.rbYesterday = null;
		target.rbThisWeek = null;
		target.rbThisMonth = null;
		target.rbFive = null;
		target.rbSix = null;
	}
}
