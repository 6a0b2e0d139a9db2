/*
 * Looks up the three views of DouPlusDataView by id in the given root view and assigns them to its
 * fields. Utils.findRequiredViewAsType throws if a view is missing or has the wrong type. unbind
 * nulls those fields and the stored target, and a second call throws IllegalStateException.
 */
package com.fenmetra.douzhuan.page.main.data.dou_plus_data;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.qmuiteam.qmui.widget.QMUITopBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class DouPlusDataView_ViewBinding implements Unbinder {
    private DouPlusDataView target;

    @UiThread
    public DouPlusDataView_ViewBinding(DouPlusDataView target, View source) {
        this.target = target;

        target.topbar = Utils.findRequiredViewAsType(source, R.id.topbar, "field 'topbar'", QMUITopBarLayout.class);
        target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
        target.srlDouPlus = Utils.findRequiredViewAsType(source, R.id.srl_dou_plus, "field 'srlDouPlus'", SmartRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DouPlusDataView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared before the fields, so a repeated unbind fails the null check
        // above.
        this.target = null;

        target.topbar = null;
        target.rvList = null;
        target.srlDouPlus = null;
    }
}
