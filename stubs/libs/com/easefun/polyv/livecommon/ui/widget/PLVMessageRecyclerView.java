// Stand-in for the Polyv common widgets (not served): a RecyclerView, and its grid spacing decoration.
package com.easefun.polyv.livecommon.ui.widget;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class PLVMessageRecyclerView extends RecyclerView {
    public PLVMessageRecyclerView(Context context) {
        super(context);
    }

    public PLVMessageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // spacing between columns (and at the sides when includeEdge), verticalSpacing between rows.
    public static class GridSpacingItemDecoration extends ItemDecoration {
        private final int spanCount;
        private final int spacing;
        private final boolean includeEdge;
        private final int verticalSpacing;

        public GridSpacingItemDecoration(int spanCount, int spacing, boolean includeEdge, int verticalSpacing) {
            this.spanCount = spanCount;
            this.spacing = spacing;
            this.includeEdge = includeEdge;
            this.verticalSpacing = verticalSpacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, State state) {
            int position = parent.getChildAdapterPosition(view);
            if (position == NO_POSITION) return;
            int column = position % spanCount;
            if (includeEdge) {
                outRect.left = spacing - column * spacing / spanCount;
                outRect.right = (column + 1) * spacing / spanCount;
                if (position < spanCount) outRect.top = verticalSpacing;
            } else {
                outRect.left = column * spacing / spanCount;
                outRect.right = spacing - (column + 1) * spacing / spanCount;
                if (position >= spanCount) outRect.top = verticalSpacing;
            }
            if (includeEdge) outRect.bottom = verticalSpacing;
        }
    }
}
