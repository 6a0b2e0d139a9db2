package com.fenmetra.douzhuan.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Child list inside a RootRecyclerView page. It scrolls itself and passes each scroll first to the
 * root through nested scrolling, which RecyclerView dispatches by default; RootRecyclerView decides
 * how much of it the root takes.
 */
public class InnerRecyclerView extends RecyclerView {

    public InnerRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
