/*
 * Connects SpecialAttentionView to its inflated layout. The constructor looks up the four required
 * views into the view's fields and wires the tv_screen_attention view to onViewClicked. unbind
 * reverses this by clearing those fields and the click listener. A non-null target field means the
 * binding is still active.
 */
package com.fenmetra.douzhuan.page.main.data.attention;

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

public class SpecialAttentionView_ViewBinding implements Unbinder {
    private SpecialAttentionView target;

    private View tvScreenAttentionView;

    @UiThread
    public SpecialAttentionView_ViewBinding(final SpecialAttentionView target, View source) {
        this.target = target;

        // Each lookup throws, naming the field, if the id is missing or has another type, so the
        // layout must contain all four views.
        target.rvSpecialAttention = Utils.findRequiredViewAsType(source, R.id.rv_special_attention, "field 'rvSpecialAttention'", RecyclerView.class);
        target.refreshSpecial = Utils.findRequiredViewAsType(source, R.id.refresh_special, "field 'refreshSpecial'", SmartRefreshLayout.class);
        target.specialHead = Utils.findRequiredViewAsType(source, R.id.rl_screen_special_head, "field 'specialHead'", RelativeLayout.class);
        target.specialName = Utils.findRequiredViewAsType(source, R.id.tv_screen_today, "field 'specialName'", TextView.class);
        View view;
        view = Utils.findRequiredView(source, R.id.tv_screen_attention, "method 'onViewClicked'");
        tvScreenAttentionView = view;
        // The debouncing listener ignores a tap that follows another within its debounce window,
        // so rapid taps reach onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        SpecialAttentionView target = this.target;
        // A second unbind throws, because the first one already cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rvSpecialAttention = null;
        target.refreshSpecial = null;
        target.specialHead = null;
        target.specialName = null;

        // Removing the listener drops the last click path that reaches the target.
        tvScreenAttentionView.setOnClickListener(null);
        tvScreenAttentionView = null;
    }
}
