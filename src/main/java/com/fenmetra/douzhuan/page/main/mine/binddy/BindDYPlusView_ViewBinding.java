/*
 * Connects BindDYPlusView's top bar field to its view in an inflated layout and clears it again.
 * The lookup requires the view to exist with the stated type. unbind may run only once.
 */
package com.fenmetra.douzhuan.page.main.mine.binddy;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;

public class BindDYPlusView_ViewBinding implements Unbinder {
    private BindDYPlusView target;

    @UiThread
    public BindDYPlusView_ViewBinding(BindDYPlusView target, View source) {
        this.target = target;

        target.top_Bar = Utils.findRequiredViewAsType(source, R.id.bind_top_bar, "field 'top_Bar'", QMUITopBarLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BindDYPlusView target = this.target;
        // Because target is nulled right after this check, a repeated unbind throws instead of
        // clearing the field twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.top_Bar = null;
    }
}
