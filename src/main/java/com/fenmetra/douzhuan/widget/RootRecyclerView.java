package com.fenmetra.douzhuan.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.view.NestedScrollingParent2;
import androidx.core.view.ViewCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenmetra.douzhuan.page.main.homepage.MultiTypeAdapter;

/**
 * Outer home list whose last row holds the pager of InnerRecyclerViews. The root scrolls first
 * until its end, where the pager fills the screen; from then on drags over the current inner list
 * go to that list, and the root scrolls back only once the inner list is at its top.
 */
public class RootRecyclerView extends RecyclerView implements NestedScrollingParent2 {

    private final Rect childRect = new Rect();
    private boolean touchInChild;

    public RootRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Sets the vertical layout manager the home rows are laid out with.
     */
    public void initLayoutManager() {
        setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
    }

    private InnerRecyclerView getChildRecyclerView() {
        if (getAdapter() instanceof MultiTypeAdapter) {
            return ((MultiTypeAdapter) getAdapter()).getCurrentChildRecyclerView();
        }
        return null;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) {
            InnerRecyclerView child = getChildRecyclerView();
            touchInChild = child != null && child.getGlobalVisibleRect(childRect)
                    && childRect.contains((int) e.getRawX(), (int) e.getRawY());
            // The down event is always recorded, so a later root drag starts from it.
            return super.onInterceptTouchEvent(e);
        }
        if (touchInChild && !canScrollVertically(1)) {
            return false;
        }
        return super.onInterceptTouchEvent(e);
    }

    @Override
    public boolean onStartNestedScroll(@NonNull View child, @NonNull View target, int axes, int type) {
        return (axes & ViewCompat.SCROLL_AXIS_VERTICAL) != 0;
    }

    @Override
    public void onNestedScrollAccepted(@NonNull View child, @NonNull View target, int axes, int type) {
    }

    @Override
    public void onStopNestedScroll(@NonNull View target, int type) {
    }

    @Override
    public void onNestedScroll(@NonNull View target, int dxConsumed, int dyConsumed, int dxUnconsumed,
                               int dyUnconsumed, int type) {
    }

    /**
     * Upward scrolls go to the root until it reaches its end; downward scrolls go to the root only
     * once the inner list can scroll up no further. Flings arrive here too, as non-touch scrolls.
     */
    @Override
    public void onNestedPreScroll(@NonNull View target, int dx, int dy, @NonNull int[] consumed, int type) {
        boolean rootTakes = dy > 0 ? canScrollVertically(1) : dy < 0 && !target.canScrollVertically(-1);
        if (rootTakes) {
            int before = computeVerticalScrollOffset();
            scrollBy(0, dy);
            consumed[1] = computeVerticalScrollOffset() - before;
        }
    }
}
