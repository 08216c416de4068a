/*
 * Reserves space above each month row and draws a title view there. The title is asked from the
 * view provider once per adapter position and then kept in a cache. getItemOffsets sets the gap to
 * the title's measured height, and onDraw paints the cached view into that gap. release empties
 * the cache so that titles are created again.
 */
package com.ixrafen.calendarlibrary;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import app.calendar.ViewProvider;

/**
 * Draws each month's title view (from the {@link ViewProvider}) above the month.
 */
public class MonthTitleDecoration extends RecyclerView.ItemDecoration {

    private ViewProvider viewProvider;
    private boolean fillDays;
    private final SparseArray<View> titles = new SparseArray<>();

    public void setViewProvider(ViewProvider viewProvider) {
        this.viewProvider = viewProvider;
    }

    public void setFillDays(boolean fillDays) {
        this.fillDays = fillDays;
    }

    public void release() {
        titles.clear();
    }

    private View title(RecyclerView parent, int position) {
        View view = titles.get(position);
        // Only a CalendarAdapter can supply the month date, so with any other adapter no title is
        // made and no gap is reserved.
        if (view == null && viewProvider != null && parent.getAdapter() instanceof CalendarAdapter) {
            view = viewProvider.createView(position, ((CalendarAdapter) parent.getAdapter()).getMonth(position));
            if (view != null) {
                int width = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
                view.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // The title gets exactly the parent's inner width and its own natural height; this
                // measurement is made once and kept with the cached view.
                view.measure(View.MeasureSpec.makeMeasureSpec(Math.max(width, 0), View.MeasureSpec.EXACTLY),
                        View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
                view.layout(0, 0, view.getMeasuredWidth(), view.getMeasuredHeight());
                titles.put(position, view);
            }
        }
        return view;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        if (position == RecyclerView.NO_POSITION) return;
        View title = title(parent, position);
        outRect.top = title == null ? 0 : title.getMeasuredHeight();
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position == RecyclerView.NO_POSITION) continue;
            View title = title(parent, position);
            if (title == null) continue;
            c.save();
            // Titles are laid out at 0,0, so the canvas is moved into the gap just above the
            // child.
            c.translate(parent.getPaddingLeft(), child.getTop() - title.getMeasuredHeight());
            title.draw(c);
            c.restore();
        }
    }
}
