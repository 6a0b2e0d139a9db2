package com.fenmetra.douzhuan.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Pixel spacing for a GridLayoutManager list: horizontalSpacing between columns, verticalSpacing
 * between rows and, with includeEdge, the same spacing around the outside. The first skip items
 * (headers) get none and are not counted as grid cells.
 */
public class GridSpacingItemDecoration2 extends RecyclerView.ItemDecoration {

    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean includeEdge;
    private int skip;

    private GridSpacingItemDecoration2(Builder builder) {
        horizontalSpacing = builder.horizontalSpacing;
        verticalSpacing = builder.verticalSpacing;
        includeEdge = builder.includeEdge;
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public void setSkip(int skip) {
        this.skip = skip;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view) - skip;
        if (position < 0 || !(parent.getLayoutManager() instanceof GridLayoutManager)) {
            return;
        }
        int spanCount = ((GridLayoutManager) parent.getLayoutManager()).getSpanCount();
        int column = position % spanCount;
        // Each cell gives up the same width, so the columns stay equal; with 2 columns, a 10 px
        // spacing and edges, the cells get 10 + 5 and 5 + 10.
        if (includeEdge) {
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;
            outRect.top = position < spanCount ? verticalSpacing : 0;
            outRect.bottom = verticalSpacing;
        } else {
            outRect.left = column * horizontalSpacing / spanCount;
            outRect.right = horizontalSpacing - (column + 1) * horizontalSpacing / spanCount;
            outRect.top = position < spanCount ? 0 : verticalSpacing;
        }
    }

    public static class Builder {
        private int horizontalSpacing;
        private int verticalSpacing;
        private boolean includeEdge;

        public Builder horizontalSpacing(int horizontalSpacing) {
            this.horizontalSpacing = horizontalSpacing;
            return this;
        }

        public Builder verticalSpacing(int verticalSpacing) {
            this.verticalSpacing = verticalSpacing;
            return this;
        }

        public Builder includeEdge(boolean includeEdge) {
            this.includeEdge = includeEdge;
            return this;
        }

        public GridSpacingItemDecoration2 build() {
            return new GridSpacingItemDecoration2(this);
        }
    }
}
