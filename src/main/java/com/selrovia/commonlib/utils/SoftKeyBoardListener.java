/*
 * Watches the activity's decor view on every global layout and compares the window's visible
 * display height with a stored baseline. The first layout only records the baseline. Later changes
 * over 200 px are reported as keyboard shown or hidden, with the size of the change, and become
 * the new baseline. Smaller changes are ignored without moving it. setListener is the only way to
 * create an instance.
 */
package com.selrovia.commonlib.utils;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Tells when the soft keyboard opens or closes, from the change of the window's visible height.
 */
public class SoftKeyBoardListener {
    private final View rootView;
    private int rootViewVisibleHeight;
    private OnSoftKeyBoardChangeListener listener;

    public interface OnSoftKeyBoardChangeListener {
        void keyBoardShow(int height);

        void keyBoardHide(int height);
    }

    private SoftKeyBoardListener(Activity activity) {
        rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                Rect r = new Rect();
                rootView.getWindowVisibleDisplayFrame(r);
                int visibleHeight = r.height();
                // A baseline of 0 means no layout has been seen yet.
                if (rootViewVisibleHeight == 0) {
                    rootViewVisibleHeight = visibleHeight;
                    return;
                }
                if (rootViewVisibleHeight == visibleHeight) {
                    return;
                }
                // A drop of more than 200 px is the keyboard opening, a rise of as much its closing.
                if (rootViewVisibleHeight - visibleHeight > 200) {
                    if (listener != null) {
                        // Example: baseline 2000 and visible 1200 report keyBoardShow(800) and
                        // move the baseline to 1200. Two drops of 150 each report nothing on the
                        // first but 300 on the second, since the baseline stays at 2000.
                        listener.keyBoardShow(rootViewVisibleHeight - visibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                } else if (visibleHeight - rootViewVisibleHeight > 200) {
                    if (listener != null) {
                        listener.keyBoardHide(visibleHeight - rootViewVisibleHeight);
                    }
                    rootViewVisibleHeight = visibleHeight;
                }
            }
        });
    }

    public static void setListener(Activity activity, OnSoftKeyBoardChangeListener listener) {
        // The instance is not returned. The observer holding the anonymous layout listener keeps
        // it reachable.
        new SoftKeyBoardListener(activity).listener = listener;
    }
}
