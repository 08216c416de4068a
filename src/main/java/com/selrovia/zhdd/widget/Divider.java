/*
 * Reserves gaps between RecyclerView items in getItemOffsets and paints them in onDraw. onDraw
 * calls getItemOffsets again for each child, so the painted areas always match the reserved ones.
 * Grids are handled by span index and span group, and any other layout manager is treated as a
 * vertical list unless it is a horizontal LinearLayoutManager.
 */
package com.selrovia.zhdd.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A list divider: {@code Divider.builder().color(c).height(px)|width(px)|size(px).build()}.
 * height is the gap below each item (not the last row), width the gap after each item (not the last
 * column), size sets both, padding insets the drawn line at both ends. The gaps are filled with the
 * colour.
 */
public class Divider extends RecyclerView.ItemDecoration {

    private final Paint paint = new Paint();
    private final int width;
    private final int height;
    /**
     * Unset builder fields stay 0, so an unset width or height reserves no gap, and an unset
     * colour paints transparent.
     */
    private final int padding;

    private Divider(Builder builder) {
        paint.setColor(builder.color);
        width = builder.width;
        height = builder.height;
        padding = builder.padding;
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        private int color;
        private int width;
        private int height;
        private int padding;

        public Builder color(int color) {
            this.color = color;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder height(int height) {
            this.height = height;
            return this;
        }

        public Builder size(int size) {
            this.width = size;
            this.height = size;
            return this;
        }

        public Builder padding(int padding) {
            this.padding = padding;
            return this;
        }

        public Divider build() {
            return new Divider(this);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // Views being removed have no adapter position and get no offset.
        if (position == RecyclerView.NO_POSITION) return;
        int count = state.getItemCount();
        RecyclerView.LayoutManager lm = parent.getLayoutManager();
        if (lm instanceof GridLayoutManager) {
            GridLayoutManager grid = (GridLayoutManager) lm;
            int span = grid.getSpanCount();
            GridLayoutManager.SpanSizeLookup lookup = grid.getSpanSizeLookup();
            int column = lookup.getSpanIndex(position, span);
            // The group is the row in a vertical grid or the column in a horizontal one; comparing
            // it with the last item's group finds the final line.
            int group = lookup.getSpanGroupIndex(position, span);
            int lastGroup = lookup.getSpanGroupIndex(count - 1, span);
            boolean vertical = grid.getOrientation() == RecyclerView.VERTICAL;
            // Example, vertical span 3 with 7 items: position 4 has column 1 and 1 + 1 < 3, so it
            // gets a right gap; position 5 has 2 + 1 ≥ 3, so it gets none; position 6 lies in
            // group 2, the last group, so it gets no bottom gap.
            boolean lastInLine = column + lookup.getSpanSize(position) >= span;
            if (vertical) {
                outRect.set(0, 0, lastInLine ? 0 : width, group == lastGroup ? 0 : height);
            } else {
                // For a horizontal grid the axes swap: width separates groups and height separates
                // the items within a group.
                outRect.set(0, 0, group == lastGroup ? 0 : width, lastInLine ? 0 : height);
            }
        } else {
            // Only the final item gets no gap, so the list never ends with a trailing divider.
            boolean last = position == count - 1;
            boolean horizontal = lm instanceof LinearLayoutManager
                    && ((LinearLayoutManager) lm).getOrientation() == RecyclerView.HORIZONTAL;
            if (horizontal) {
                outRect.set(0, 0, last ? 0 : width, 0);
            } else {
                outRect.set(0, 0, 0, last ? 0 : height);
            }
        }
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        Rect offsets = new Rect();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Reuses the same rect on every pass, because getItemOffsets sets all four sides each
            // time.
            getItemOffsets(offsets, child, parent, state);
            RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
            float tx = child.getTranslationX();
            float ty = child.getTranslationY();
            // The side gap runs down through offsets.bottom as well, so where a right and a bottom
            // gap meet, the corner is filled.
            if (offsets.right > 0) {
                float left = child.getRight() + lp.rightMargin + tx;
                c.drawRect(left, child.getTop() - lp.topMargin + ty + padding, left + offsets.right,
                        child.getBottom() + lp.bottomMargin + offsets.bottom + ty - padding, paint);
            }
            if (offsets.bottom > 0) {
                // Margins and translation are added so the line follows items that are animating;
                // padding shortens the line at both ends.
                float top = child.getBottom() + lp.bottomMargin + ty;
                c.drawRect(child.getLeft() - lp.leftMargin + tx + padding, top,
                        child.getRight() + lp.rightMargin + tx - padding, top + offsets.bottom, paint);
            }
        }
    }
}
