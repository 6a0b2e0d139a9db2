/*
 * Connects TaoBaoLeagueView's five annotated fields to their views in an inflated layout and
 * clears them again. Each lookup requires the view to exist with the stated type, so a layout
 * lacking one of these ids fails when binding rather than at first use. unbind may run once;
 * afterwards the fields are null and a second call throws IllegalStateException.
 */
package com.fenmetra.douzhuan.page.main.mine.binddy.tao;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenmetra.douzhuan.R;

public class TaoBaoLeagueView_ViewBinding implements Unbinder {
    private TaoBaoLeagueView target;

    @UiThread
    public TaoBaoLeagueView_ViewBinding(TaoBaoLeagueView target, View source) {
        this.target = target;

        target.rlHead = Utils.findRequiredViewAsType(source, R.id.rl_head, "field 'rlHead'", RelativeLayout.class);
        target.tvHeadTitle = Utils.findRequiredViewAsType(source, R.id.tv_head_title, "field 'tvHeadTitle'", TextView.class);
        target.tbBindIcon = Utils.findRequiredViewAsType(source, R.id.iv_tb_bind_icon, "field 'tbBindIcon'", ImageView.class);
        target.tbBindTitle = Utils.findRequiredViewAsType(source, R.id.tv_tb_title, "field 'tbBindTitle'", TextView.class);
        target.tbContent = Utils.findRequiredViewAsType(source, R.id.rv_tb_data, "field 'tbContent'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TaoBaoLeagueView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before the fields means any later unbind fails the null check above.
        this.target = null;

        target.rlHead = null;
        target.tvHeadTitle = null;
        target.tbBindIcon = null;
        target.tbBindTitle = null;
        target.tbContent = null;
    }
}
