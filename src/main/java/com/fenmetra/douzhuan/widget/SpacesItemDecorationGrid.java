package com.fenmetra.douzhuan.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.qmuiteam.qmui.util.QMUIDisplayHelper;

/**
 * Spacing for a grid of spanCount equal columns, all in dp: columnSpacing between columns,
 * rowSpacing between rows, leftEdge and rightEdge outside the first and last column. Each column
 * gives up the same total width, so the cells stay equally wide.
 */
public class SpacesItemDecorationGrid extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int columnSpacing;
    private final int rowSpacing;
    private final int leftEdge;
    private final int rightEdge;

    public SpacesItemDecorationGrid(Context context, int spanCount, int columnSpacing, int rowSpacing,
                                    int leftEdge, int rightEdge) {
        this.spanCount = spanCount;
        this.columnSpacing = QMUIDisplayHelper.dp2px(context, columnSpacing);
        this.rowSpacing = QMUIDisplayHelper.dp2px(context, rowSpacing);
        this.leftEdge = QMUIDisplayHelper.dp2px(context, leftEdge);
        this.rightEdge = QMUIDisplayHelper.dp2px(context, rightEdge);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        int column = position % spanCount;
        // Every column gives up the same share of the total; with R(c) + L(c + 1) = columnSpacing
        // this gives L(c) = leftEdge + c * (columnSpacing - share), and the last R is rightEdge.
        int share = (leftEdge + rightEdge + columnSpacing * (spanCount - 1)) / spanCount;
        outRect.left = leftEdge + column * (columnSpacing - share);
        outRect.right = share - outRect.left;
        outRect.top = position < spanCount ? 0 : rowSpacing;
    }
}
