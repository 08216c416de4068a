/*
 * Snaps a horizontally scrolling RecyclerView so the chosen item's start edge lands on the list's
 * padded start. findSnapView picks the target: the first visible item, or the one after it,
 * depending on how much of the first is still on screen. calculateDistanceToFinalSnap turns that
 * target into a scroll distance. Both use one cached horizontal OrientationHelper, rebuilt
 * whenever a different layout manager is passed in. Managers that are not linear or not horizontal
 * get LinearSnapHelper's own snap view, and a vertical manager gets a zero distance.
 */
package com.selrovia.zhdd.widget;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Snaps a horizontal list so that an item lines up with the start edge, like a gallery.
 */
public class GallerySnapHelper extends LinearSnapHelper {

    private OrientationHelper helper;

    @Override
    public int[] calculateDistanceToFinalSnap(RecyclerView.LayoutManager layoutManager, View targetView) {
        int[] out = new int[2];
        if (layoutManager.canScrollHorizontally()) {
            OrientationHelper h = helper(layoutManager);
            // Positive when the target sits past the padded start. For example, a decorated start
            // at 120 px with 16 px padding gives a 104 px scroll.
            out[0] = h.getDecoratedStart(targetView) - h.getStartAfterPadding();
        }
        return out;
    }

    @Override
    public View findSnapView(RecyclerView.LayoutManager layoutManager) {
        if (!(layoutManager instanceof LinearLayoutManager) || !layoutManager.canScrollHorizontally()) {
            return super.findSnapView(layoutManager);
        }
        LinearLayoutManager lm = (LinearLayoutManager) layoutManager;
        int first = lm.findFirstVisibleItemPosition();
        if (first == RecyclerView.NO_POSITION) return null;
        // At the end of the list the last item stays fully shown.
        if (lm.findLastCompletelyVisibleItemPosition() == lm.getItemCount() - 1) return null;
        View firstView = lm.findViewByPosition(first);
        if (firstView == null) return null;
        OrientationHelper h = helper(layoutManager);
        int end = h.getDecoratedEnd(firstView);
        int size = h.getDecoratedMeasurement(firstView);
        // Keeps the first item while at least half of it still shows. A 300 px item ending at 160
        // px stays; ending at 140 px, the next item is chosen. The end > 0 test stops an item that
        // has fully left the screen from being picked.
        if (end >= size / 2 && end > 0) return firstView;
        // Returns null when the next item is not laid out, and null means no snap.
        return lm.findViewByPosition(first + 1);
    }

    /**
     * Reuses the cached helper only while it belongs to the same layout manager, because its
     * measurements are read through that manager.
     */
    private OrientationHelper helper(RecyclerView.LayoutManager layoutManager) {
        if (helper == null || helper.getLayoutManager() != layoutManager) {
            helper = OrientationHelper.createHorizontalHelper(layoutManager);
        }
        return helper;
    }
}
