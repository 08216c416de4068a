/*
 * Scrolls the list by STEP pixels every DELAY ms through a self-reposting Runnable, jumping back
 * to position 0 once it cannot scroll further. enabled records whether the caller wants polling.
 * running records whether the Runnable chain is live, so a touch can pause it and lifting the
 * finger can resume it.
 */
package com.selrovia.zhdd.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView that, once enabled, keeps scrolling slowly on its own (back to the start at the
 * end), and pauses while the user touches it.
 */
public class AutoPollRecyclerView extends RecyclerView {

    /**
     * About one frame at 60 fps, so 2 px per tick is roughly 125 px per second.
     */
    private static final long DELAY = 16;
    private static final int STEP = 2;
    private boolean enabled;
    private boolean running;

    private final Runnable poll = new Runnable() {
        @Override
        public void run() {
            if (!running) return;
            // Direction follows the layout manager; without one, the list is scrolled vertically.
            boolean horizontal = getLayoutManager() != null && getLayoutManager().canScrollHorizontally();
            boolean more = horizontal ? canScrollHorizontally(1) : canScrollVertically(1);
            if (more) {
                scrollBy(horizontal ? STEP : 0, horizontal ? 0 : STEP);
            } else {
                scrollToPosition(0);
            }
            // Reposts itself, so the loop runs until stop removes it or running turns false.
            postDelayed(this, DELAY);
        }
    };

    public AutoPollRecyclerView(Context context) {
        super(context);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoPollRecyclerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void enableFling() {
        enabled = true;
        start();
    }

    public void disableFling() {
        enabled = false;
        stop();
    }

    private void start() {
        // Removing the pending run first keeps only one chain alive, so a restart cannot double
        // the speed.
        if (running) removeCallbacks(poll);
        running = true;
        postDelayed(poll, DELAY);
    }

    private void stop() {
        running = false;
        removeCallbacks(poll);
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        switch (e.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (running) stop();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // Resumes only if enableFling was called, so a disabled list stays still after a
                // touch.
                if (enabled) start();
                break;
        }
        return super.onTouchEvent(e);
    }

    @Override
    protected void onDetachedFromWindow() {
        // Stops the loop so that the Runnable is not reposted once the view has left the window.
        stop();
        super.onDetachedFromWindow();
    }
}
