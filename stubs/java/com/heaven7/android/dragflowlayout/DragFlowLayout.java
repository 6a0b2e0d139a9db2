/* Stand-in for heaven7 DragFlowLayout (not served): a small working replacement written from this app's call sites. */
package com.heaven7.android.dragflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

import java.util.List;

/**
 * Lays its item views out left to right in rows that wrap, and reports taps on an item. Drag
 * state is kept and passed on, but items are not reordered by dragging.
 */
public class DragFlowLayout extends ViewGroup {
    private static final int DRAG_STATE_IDLE = 1;
    private static final int DRAG_STATE_DRAGGABLE = 3;

    private final DragItemManager dragItemManager = new DragItemManager();
    private final int touchSlop;
    private DragAdapter<?> dragAdapter;
    private OnItemClickListener onItemClickListener;
    private boolean draggable;
    private int dragState = DRAG_STATE_IDLE;
    private View downChild;
    private float downX;
    private float downY;

    public interface OnItemClickListener {
        boolean performClick(DragFlowLayout dragFlowLayout, View child, MotionEvent event, int dragState);
    }

    /**
     * Adds item views for data items through the adapter.
     */
    public class DragItemManager {

        public void addItems(List<?> items) {
            for (Object item : items) {
                View view = LayoutInflater.from(getContext()).inflate(dragAdapter.getItemLayoutId(), DragFlowLayout.this, false);
                bind(view, item);
                addView(view);
            }
        }

        public void replaceAll(List<?> items) {
            removeAllViews();
            addItems(items);
        }

        @SuppressWarnings("unchecked")
        private <T> void bind(View view, Object item) {
            ((DragAdapter<T>) dragAdapter).onBindData(view, dragState, (T) item);
        }
    }

    public DragFlowLayout(Context context) {
        this(context, null);
    }

    public DragFlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public <T> void setDragAdapter(DragAdapter<T> dragAdapter) {
        this.dragAdapter = dragAdapter;
    }

    public DragItemManager getDragItemManager() {
        return dragItemManager;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    /**
     * Enters the draggable state (when dragging is allowed); items bound from now on get it.
     */
    public void beginDrag() {
        if (draggable) {
            dragState = DRAG_STATE_DRAGGABLE;
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int maxWidth = widthMode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec);
        int lineRight = maxWidth - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        int usedWidth = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x + w > lineRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            x += w;
            rowHeight = Math.max(rowHeight, h);
            usedWidth = Math.max(usedWidth, x);
        }
        int width = widthMode == MeasureSpec.EXACTLY ? maxWidth : Math.min(maxWidth, usedWidth + getPaddingRight());
        int height = y + rowHeight + getPaddingBottom();
        setMeasuredDimension(width, resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int lineRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int rowHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                continue;
            }
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            if (x + w > lineRight && x > getPaddingLeft()) {
                x = getPaddingLeft();
                y += rowHeight;
                rowHeight = 0;
            }
            int left = x + lp.leftMargin;
            int top = y + lp.topMargin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
            x += w;
            rowHeight = Math.max(rowHeight, h);
        }
    }

    /**
     * A tap is a press and release on the same item without moving past the touch slop.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean handled = super.dispatchTouchEvent(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downChild = childAt(event.getX(), event.getY());
                downX = event.getX();
                downY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getX() - downX) > touchSlop || Math.abs(event.getY() - downY) > touchSlop) {
                    downChild = null;
                }
                break;
            case MotionEvent.ACTION_UP:
                View child = downChild;
                downChild = null;
                if (child != null && onItemClickListener != null && child == childAt(event.getX(), event.getY())) {
                    onItemClickListener.performClick(this, child, event, dragState);
                }
                return true;
            default:
                downChild = null;
                break;
        }
        return handled || downChild != null;
    }

    private View childAt(float x, float y) {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            View child = getChildAt(i);
            if (child.getVisibility() == VISIBLE && x >= child.getLeft() && x < child.getRight()
                    && y >= child.getTop() && y < child.getBottom()) {
                return child;
            }
        }
        return null;
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }
}
