/* Stand-in for SmartRefreshLayout's MaterialHeader (served only in the support-library 2.x build, which
   cannot run beside AndroidX): a small working replacement, a refresh header that shows a spinning
   progress circle while the layout refreshes. */
package com.scwang.smart.refresh.header;

import android.content.Context;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;

import com.scwang.smart.refresh.layout.api.RefreshHeader;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.constant.RefreshState;
import com.scwang.smart.refresh.layout.simple.SimpleComponent;

public class MaterialHeader extends SimpleComponent implements RefreshHeader {

    private final ProgressBar progress;

    public MaterialHeader(Context context) {
        super(context, null, 0);
        progress = new ProgressBar(context);
        int size = (int) (36 * context.getResources().getDisplayMetrics().density);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(size, size);
        params.addRule(CENTER_IN_PARENT);
        addView(progress, params);
        progress.setVisibility(GONE);
    }

    @Override
    public void onStateChanged(@NonNull RefreshLayout refreshLayout, @NonNull RefreshState oldState, @NonNull RefreshState newState) {
        progress.setVisibility(newState == RefreshState.None ? GONE : VISIBLE);
    }
}
