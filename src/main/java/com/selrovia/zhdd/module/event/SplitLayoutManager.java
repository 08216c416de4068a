/*
 * Lays adapter items out in a single row or column in which each item gets a cell of equal size
 * along the scroll axis. The cell size is the available space divided by spanCount, so spanCount
 * cells fill the view. Each child is centered in its cell and positioned from its index and a
 * shared scrollOffset. Attached items are tracked as the range from firstPosition up to
 * lastPosition. A full layout resets that range and the offset and then fills. A scroll clamps the
 * distance, recycles items that are no longer visible, shifts the remaining children and fills
 * again.
 */
package com.selrovia.zhdd.module.event;

import android.view.View;
import android.view.View.MeasureSpec;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

public
class SplitLayoutManager
        extends RecyclerView.LayoutManager {

    /**
     * The orientation only takes effect through setOrientation, which also builds the
     * OrientationHelper that the size calculations need.
     */
    public int orientation  = RecyclerView.HORIZONTAL;
    public OrientationHelper orientationHelper;
    public int spanCount   = 1;
    /**
     * Distance in pixels from the start of item 0 to the start of the visible area, along the
     * scroll axis.
     */
    public int scrollOffset;
    /**
     * firstPosition is inclusive and lastPosition exclusive: fillAfter adds items from
     * lastPosition and advances it, while fillBefore adds items below firstPosition and lowers it.
     */
    public int firstPosition = 0;
    public int lastPosition  = 0;

    public SplitLayoutManager(int orientation, int spanCount) {
        super();
        setOrientation(orientation);
        setSpanCount(spanCount);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == RecyclerView.HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == RecyclerView.VERTICAL;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // With no items, every view is scrapped and nothing is laid out.
        if (getItemCount() == 0) {
            detachAndScrapAttachedViews(recycler);
            return;
        }
        // A pre-layout pass with nothing attached has no views to animate, so it is skipped.
        if (getChildCount() == 0 && state.isPreLayout()) {
            return;
        }
        detachAndScrapAttachedViews(recycler);
        firstPosition = 0;
        lastPosition  = 0;
        // Every full layout, such as one after a data change or requestLayout, returns the list to
        // its start.
        scrollOffset  = 0;
        fill(recycler, state);
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        if (orientation == RecyclerView.HORIZONTAL) {
            // Children fill the cross axis, while their size along the scroll axis is set by
            // measureChild to the cell size.
            return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.MATCH_PARENT);
        }
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    public final
    void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Items before the current range are added first, then items from lastPosition onward.
        fillBefore(recycler, state);
        fillAfter(recycler, state);
    }

    public final
    void fillBefore(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Unlike fillAfter, this loop does not stop at the first item that is not visible; it
        // checks every index down to 0.
        for (int i = firstPosition - 1; i >= 0; i--) {
            if (isPositionVisible(i)) {
                View child = recycler.getViewForPosition(i);
                addView(child);
                firstPosition--;
                if (orientation == RecyclerView.VERTICAL) {
                    measureChild(child);
                    int width = getDecoratedMeasuredWidth(child);
                    int height = getDecoratedMeasuredHeight(child);
                    int left = 0;
                    // Each child is centered in its cell. With a cell of 300, an item height of
                    // 200, i = 2 and scrollOffset 100, top = 600 + 50 − 100 = 550.
                    int top = i * getCellSize() + (getCellSize() - height) / 2 - scrollOffset;
                    layoutDecoratedWithMargins(child, getPaddingLeft() + left, top, getPaddingLeft() + (left + width), top + height);
                } else {
                    measureChild(child);
                    int width = getDecoratedMeasuredWidth(child);
                    int height = getDecoratedMeasuredHeight(child);
                    int left = i * getCellSize() + (getCellSize() - width) / 2 - scrollOffset;
                    int top = 0;
                    layoutDecoratedWithMargins(child, left, getPaddingTop() + top, left + width, getPaddingTop() + (top + height));
                }
            }
        }
    }

    public final
    void fillAfter(RecyclerView.Recycler recycler, RecyclerView.State state) {
        // Filling stops at the first position that is not visible, so lastPosition ends just past
        // the last visible item.
        for (int i = lastPosition; i < getItemCount(); i++) {
            if (isPositionVisible(i)) {
                View child = recycler.getViewForPosition(i);
                addView(child);
                lastPosition++;
                if (orientation == RecyclerView.VERTICAL) {
                    measureChild(child);
                    int width = getDecoratedMeasuredWidth(child);
                    int height = getDecoratedMeasuredHeight(child);
                    int left = 0;
                    int top = i * getCellSize() + (getCellSize() - height) / 2 - scrollOffset;
                    layoutDecoratedWithMargins(child, getPaddingLeft() + left, top, getPaddingLeft() + (left + width), top + height);
                } else {
                    measureChild(child);
                    int width = getDecoratedMeasuredWidth(child);
                    int height = getDecoratedMeasuredHeight(child);
                    int left = i * getCellSize() + (getCellSize() - width) / 2 - scrollOffset;
                    int top = 0;
                    layoutDecoratedWithMargins(child, left, getPaddingTop() + top, left + width, getPaddingTop() + (top + height));
                }
            } else {
                return;
            }
        }
    }

    public
    int getCellSize() {
        // The total space excludes padding. spanCount must be positive, since zero would divide by
        // zero here.
        return orientationHelper == null ? 0 : orientationHelper.getTotalSpace() / spanCount;
    }

    public final
    boolean isPositionVisible(int idx) {
        // Visible means the cell starts no more than one cell before the offset and before the far
        // edge of the view. With a cell of 300, a total space of 900 and an offset of 100, items 0
        // to 3 (starting at 0 to 900) are visible, and item 4 (starting at 1200) is not.
        int leftPlace = idx * getCellSize();
        return (leftPlace >= scrollOffset - getCellSize() && leftPlace < scrollOffset + orientationHelper.getTotalSpace());
    }

    public final
    void setOrientation(int orientation) {
        // The helper is rebuilt only when the orientation changes or no helper exists yet, which
        // covers the constructor call when the default already matches.
        if (this.orientation == orientation && orientationHelper != null) {
            return;
        }
        orientationHelper = OrientationHelper.createOrientationHelper(this, orientation);
        this.orientation = orientation;
        requestLayout();
    }

    public final
    void setSpanCount(int spanCount) {
        // Changing the span count changes the cell size, so a new layout is requested.
        if (this.spanCount == spanCount) { return; }
        this.spanCount = spanCount;
        requestLayout();
    }

    public final
    void measureChild(View child) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        final int heightUsed = getTopDecorationHeight(child) + getBottomDecorationHeight(child) + lp.topMargin + lp.bottomMargin;
        final int widthUsed = getLeftDecorationWidth(child) + getRightDecorationWidth(child) + lp.leftMargin + lp.rightMargin;

        final int widthSpec;
        final int heightSpec;
        // Along the scroll axis the child is measured EXACTLY to the cell size minus its
        // decorations and margins. Across that axis it gets the parent's size and mode.
        if (orientation == RecyclerView.VERTICAL) {
            widthSpec = getChildMeasureSpec(getWidth(), getWidthMode(), widthUsed, lp.width, canScrollHorizontally());
            heightSpec = getChildMeasureSpec(getCellSize(), MeasureSpec.EXACTLY, heightUsed, lp.height, canScrollVertically());
        } else {
            widthSpec = getChildMeasureSpec(getCellSize(), MeasureSpec.EXACTLY, widthUsed, lp.width, canScrollHorizontally());
            heightSpec = getChildMeasureSpec(getHeight(), getHeightMode(), heightUsed, lp.height, canScrollVertically());
        }
        if (shouldMeasureChild(child, widthSpec, heightSpec, lp)) {
            child.measure(widthSpec, heightSpec);
        }
    }

    public
    boolean shouldMeasureChild(View child, int widthSpec, int heightSpec, RecyclerView.LayoutParams lp) {
        // The child is measured again when it asks for layout, when caching is off, or when the
        // cached size no longer fits the new spec.
        return child.isLayoutRequested() || !isMeasurementCacheEnabled() || !isMeasurementUpToDate(child.getWidth(), widthSpec, lp.width)
                || !isMeasurementUpToDate(child.getHeight(), heightSpec, lp.height);
    }

    public static
    boolean isMeasurementUpToDate(int childSize, int spec, int dimension) {
        final int specMode = MeasureSpec.getMode(spec);
        final int specSize = MeasureSpec.getSize(spec);

        // A fixed size in the layout params that differs from the current size always forces a new
        // measure.
        if (dimension > 0 && childSize != dimension) {
            return false;
        }

        switch (specMode) {
            case MeasureSpec.UNSPECIFIED:
                return true;
            case MeasureSpec.AT_MOST:
                return specSize >= childSize;
            case MeasureSpec.EXACTLY:
                return specSize == childSize;
        }
        // Any other spec mode counts as out of date.
        return false;
    }

    /**
     * 在滑动的时候需要循环判断屏幕中的item，超出的需要回收
     */
    public final
    void recycleViews(RecyclerView.Recycler recycler, int dx) {
        final int childCount = getChildCount();
        // With no children or no movement there is nothing to recycle.
        if (childCount == 0 || dx == 0) {
            return;
        }

        // Walks from the end because removing a child shifts the indices of those after it.
        for (int i = childCount - 1; i >= 0; i--) {
            final View child = getChildAt(i);
            if (!isPositionVisible(getPosition(child))) {
                removeAndRecycleView(child, recycler);
                // A positive delta is taken to remove items from the leading edge, raising
                // firstPosition. Otherwise items are removed from the trailing edge, lowering
                // lastPosition.
                if (dx > 0) {
                    firstPosition = firstPosition + 1;
                } else {
                    lastPosition = lastPosition - 1;
                }
            }
        }
    }

    @Override
    public
    int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (orientation == RecyclerView.VERTICAL) {
            return 0;
        }

        // The content length is the cell size times the item count, but never less than one view.
        // With a total space of 900, a span count of 3 and 10 items, it is 3000, so the offset can
        // reach at most 2100.
        final int totalSpace = Math.max(orientationHelper.getTotalSpace(), (orientationHelper.getTotalSpace() / spanCount) * getItemCount());
        final int consumed;
        if (dx + scrollOffset > totalSpace - orientationHelper.getTotalSpace()) {
            // The scroll is clamped to the end. With the offset at 2000 and dx 300, only 100 is
            // consumed.
            consumed = totalSpace - orientationHelper.getTotalSpace() - scrollOffset;
        } else if (scrollOffset + dx < 0) {
            // The scroll is clamped to the start, so the offset never goes below 0.
            consumed = -scrollOffset;
        } else {
            consumed = dx;
        }
        // The offset is updated before recycling and filling, so both test visibility at the new
        // position. Recycling receives the requested dx, not the consumed amount.
        scrollOffset += consumed;
        recycleViews(recycler, dx);
        offsetChildrenHorizontal(-consumed);
        // After the remaining children are shifted, fill adds items that have just come into view
        // at either end.
        fill(recycler, state);
        return consumed;
    }

    @Override
    public
    int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (orientation == RecyclerView.HORIZONTAL) {
            return 0;
        }
        // Same clamping as the horizontal case, applied to the vertical offset.
        final int totalSpace = Math.max(orientationHelper.getTotalSpace(), (orientationHelper.getTotalSpace() / spanCount) * getItemCount());
        final int consumed;
        if (dy + scrollOffset > totalSpace - orientationHelper.getTotalSpace()) {
            consumed = totalSpace - orientationHelper.getTotalSpace() - scrollOffset;
        } else if (scrollOffset + dy < 0) {
            consumed = -scrollOffset;
        } else {
            consumed = dy;
        }
        scrollOffset += consumed;
        // The vertical case keeps the same order: update the offset, recycle, shift the children,
        // then fill.
        recycleViews(recycler, dy);
        offsetChildrenVertical(-consumed);
        fill(recycler, state);
        return consumed;
    }


}
