/*
 * Adds pixel gaps between grid cells so that every cell gives up the same total width. The span
 * count is read from the list's GridLayoutManager on each call, or taken as 1 for any other
 * manager. A cell's column is its adapter position modulo the span count, which assumes every item
 * takes one span. With includeEdge, the outer sides also get full gaps; without it, only the inner
 * gaps are set.
 */
package com.selrovia.zhdd.widget;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps between the cells of a grid: {@code horizontalSpace} px between columns, {@code verticalSpace}
 * px between rows; {@code includeEdge} adds them around the outside too.
 */
public class GridDividerItemDecoration extends RecyclerView.ItemDecoration {

    private final int horizontalSpace;
    private final int verticalSpace;
    private final boolean includeEdge;

    public GridDividerItemDecoration(Context context, int horizontalSpace, int verticalSpace, boolean includeEdge) {
        this.horizontalSpace = horizontalSpace;
        this.verticalSpace = verticalSpace;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        int span = parent.getLayoutManager() instanceof GridLayoutManager
                ? ((GridLayoutManager) parent.getLayoutManager()).getSpanCount() : 1;
        int column = position % span;
        if (includeEdge) {
            // With 3 columns and 30 px, the columns get left/right of 30/10, 20/20 and 10/30. Each
            // cell loses 40 px, and neighbouring cells add up to a 30 px gap.
            outRect.left = horizontalSpace - column * horizontalSpace / span;
            outRect.right = (column + 1) * horizontalSpace / span;
            // Only the first row gets a top gap. Every row's bottom gap then serves as the gap
            // above the next row.
            if (position < span) outRect.top = verticalSpace;
            outRect.bottom = verticalSpace;
        } else {
            // With 3 columns and 30 px, the columns get 0/20, 10/10 and 20/0. Inner gaps are 30 px
            // and the outer edges are 0.
            outRect.left = column * horizontalSpace / span;
            outRect.right = horizontalSpace - (column + 1) * horizontalSpace / span;
            // Rows after the first get their gap above; nothing is added below any row.
            if (position >= span) outRect.top = verticalSpace;
        }
    }
}
