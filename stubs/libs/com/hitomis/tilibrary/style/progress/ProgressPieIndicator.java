// Stand-in for Transferee (not served): a spinner in the middle of each page while its picture loads.
package com.hitomis.tilibrary.style.progress;

import android.util.SparseArray;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.hitomis.tilibrary.style.IProgressIndicator;

public class ProgressPieIndicator implements IProgressIndicator {
    private final SparseArray<ProgressBar> mBars = new SparseArray<>();

    @Override
    public void attach(int position, FrameLayout parent) {
        // An indeterminate spinner, where the library draws a pie that fills with the page's load
        // percentage.
        ProgressBar bar = new ProgressBar(parent.getContext());
        bar.setVisibility(View.GONE);
        parent.addView(bar, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
        mBars.put(position, bar);
    }

    @Override
    public void onStart(int position) {
        ProgressBar bar = mBars.get(position);
        if (bar != null) bar.setVisibility(View.VISIBLE);
    }

    @Override
    public void onFinish(int position) {
        ProgressBar bar = mBars.get(position);
        if (bar != null) bar.setVisibility(View.GONE);
    }
}
