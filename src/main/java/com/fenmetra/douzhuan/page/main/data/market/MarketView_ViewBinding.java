/*
 * Connects MarketView's annotated fields and its click handler to the views of an inflated layout.
 * The constructor finds each required id in source, casts it to the field's type and stores it on
 * target, then hooks the three clickable views to onViewClicked through debouncing listeners. It
 * keeps those three views so unbind can remove their listeners. unbind clears every field and
 * listener once, and any later call throws IllegalStateException.
 */
package com.fenmetra.douzhuan.page.main.data.market;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class MarketView_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which also serves as the already-cleared check.
     */
    private MarketView target;

    /**
     * These three views are held only so unbind can remove the listeners set on them.
     */
    private View screenTodayClickView;
    private View orderStatusClickView;
    private View screenClickView;

    @UiThread
    public MarketView_ViewBinding(final MarketView target, View source) {
        this.target = target;

        View view;
        // The text argument names the field in the error raised when the id is missing or has the
        // wrong type.
        target.screenHead = Utils.findRequiredViewAsType(source, R.id.rl_screen_head, "field 'screenHead'", RelativeLayout.class);
        target.refreshMarket = Utils.findRequiredViewAsType(source, R.id.refresh_market, "field 'refreshMarket'", SmartRefreshLayout.class);
        target.rvData = Utils.findRequiredViewAsType(source, R.id.rv_data, "field 'rvData'", RecyclerView.class);
        // This id is both a field and a click target, so it is looked up once and then cast for
        // the field.
        view = Utils.findRequiredView(source, R.id.tv_screen_today, "field 'screenToday' and method 'onViewClicked'");
        target.screenToday = Utils.castView(view, R.id.tv_screen_today, "field 'screenToday'", TextView.class);
        screenTodayClickView = view;
        // The debouncing listener drops rapid repeat clicks before forwarding to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_order_status, "field 'screenOrderStatus' and method 'onViewClicked'");
        target.screenOrderStatus = Utils.castView(view, R.id.tv_order_status, "field 'screenOrderStatus'", TextView.class);
        orderStatusClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        // tv_screen has no field, only the click handler, so no cast is needed.
        view = Utils.findRequiredView(source, R.id.tv_screen, "method 'onViewClicked'");
        screenClickView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @CallSuper
    @Override
    public void unbind() {
        MarketView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before anything else, so a second unbind call fails the check above.
        this.target = null;

        target.screenHead = null;
        target.refreshMarket = null;
        target.rvData = null;
        target.screenToday = null;
        target.screenOrderStatus = null;

        // Listeners are removed so the views no longer call back into the detached MarketView.
        screenTodayClickView.setOnClickListener(null);
        screenTodayClickView = null;
        orderStatusClickView.setOnClickListener(null);
        orderStatusClickView = null;
        screenClickView.setOnClickListener(null);
        screenClickView = null;


    }
}
