/*
 * Spaces a grid whose sections are divided by items that take the full span count; those
 * full-width items get no offsets. For every other item, it scans backwards and forwards through
 * the span sizes to find the first and last item of its section. The item's column and row then
 * come from its position inside that section. Horizontal offsets are sized so each cell gives up
 * the same width while the outer sides get the edge padding. The first row gets vertical edge
 * padding above, the last row gets it below, and the other rows get the vertical gap above. The dp
 * values are converted to pixels on every call.
 */
package com.selrovia.zhdd.widget;

import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Gaps for a grid split into sections by full-width headers: inside a section the cells get
 * {@code gapHorizontalDp}/{@code gapVerticalDp} between them and the section edges get
 * {@code sectionEdgeHPaddingDp}/{@code sectionEdgeVPaddingDp}; every cell gets the same width.
 */
public class GridSectionAverageGapItemDecoration extends RecyclerView.ItemDecoration {

    private final float gapHorizontalDp;
    private final float gapVerticalDp;
    private final float sectionEdgeHPaddingDp;
    private final float sectionEdgeVPaddingDp;

    public GridSectionAverageGapItemDecoration(float gapHorizontalDp, float gapVerticalDp,
                                               float sectionEdgeHPaddingDp, float sectionEdgeVPaddingDp) {
        this.gapHorizontalDp = gapHorizontalDp;
        this.gapVerticalDp = gapVerticalDp;
        this.sectionEdgeHPaddingDp = sectionEdgeHPaddingDp;
        this.sectionEdgeVPaddingDp = sectionEdgeVPaddingDp;
    }

    private static int px(View view, float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                view.getResources().getDisplayMetrics());
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION || !(parent.getLayoutManager() instanceof GridLayoutManager)) return;
        GridLayoutManager grid = (GridLayoutManager) parent.getLayoutManager();
        int span = grid.getSpanCount();
        GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
        if (lookup.getSpanSize(position) == span) return; // a section header
        int start = position;
        while (start > 0 && lookup.getSpanSize(start - 1) != span) start--;
        int end = position;
        int count = state.getItemCount();
        while (end < count - 1 && lookup.getSpanSize(end + 1) != span) end++;
        // The column and row assume every item in a section takes one span.
        int index = position - start;
        int column = index % span;
        int row = index / span;
        // The row of the section's last item. For example, 7 items in 3 columns give rows 0 to 2,
        // so lastRow is 2.
        int lastRow = (end - start) / span;

        int gapH = px(view, gapHorizontalDp);
        int edgeH = px(view, sectionEdgeHPaddingDp);
        // The width each cell gives up. With 3 columns, a 16 px edge and an 8 px gap: (32 + 16) /
        // 3 = 16.
        int each = (2 * edgeH + (span - 1) * gapH) / span;
        // With those numbers, the columns get left/right of 16/0, 8/8 and 0/16. The outer edges
        // are 16 px and each inner gap adds up to 8 px.
        outRect.left = edgeH + column * (gapH - each);
        outRect.right = each - outRect.left;
        outRect.top = row == 0 ? px(view, sectionEdgeVPaddingDp) : px(view, gapVerticalDp);
        // A section with a single row gets the edge padding both above and below.
        outRect.bottom = row == lastRow ? px(view, sectionEdgeVPaddingDp) : 0;
    }
}
