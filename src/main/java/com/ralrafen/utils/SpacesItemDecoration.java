/*
 * Gives every RecyclerView item a fixed pixel gap on its left, right and bottom, plus a top gap on
 * the first item.
 */
package com.ralrafen.utils;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    public int spacing; // 单位 px


    public SpacesItemDecoration(int spacing) {
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State
            state) {

        outRect.left = spacing;
        outRect.right = spacing;
        outRect.bottom = spacing;

        // Only position 0 gets top spacing, so stacked items are separated by one gap rather than
        // two.
        if (parent.getChildLayoutPosition(view) == 0) {
            outRect.top = spacing;
        }

    }
}
