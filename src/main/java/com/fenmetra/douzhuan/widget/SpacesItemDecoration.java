package com.fenmetra.douzhuan.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Puts the given dp spacing around every item of a linear list; the last item gets no trailing
 * spacing in the scroll direction (bottom for VERTICAL = 1, right for HORIZONTAL = 0).
 */
public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int left;
    private final int top;
    private final int right;
    private final int bottom;

    public SpacesItemDecoration(Context context, int orientation, int left, int top, int right, int bottom) {
        this.orientation = orientation;
        this.left = QMUIDisplayHelper.dp2px(context, left);
        this.top = QMUIDisplayHelper.dp2px(context, top);
        this.right = QMUIDisplayHelper.dp2px(context, right);
        this.bottom = QMUIDisplayHelper.dp2px(context, bottom);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        outRect.set(left, top, right, bottom);
        boolean last = parent.getChildAdapterPosition(view) == state.getItemCount() - 1;
        if (last && orientation == RecyclerView.VERTICAL) {
            outRect.bottom = 0;
        } else if (last && orientation == RecyclerView.HORIZONTAL) {
            outRect.right = 0;
        }
    }
}
