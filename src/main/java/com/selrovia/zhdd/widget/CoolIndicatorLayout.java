/*
 * Serves as the progress indicator for an AgentWeb page: the web view reports load progress
 * through setProgress, which fills a horizontal ProgressBar and hides the whole layout once
 * loading reaches 100.
 */
package com.selrovia.zhdd.widget;

import android.content.Context;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import com.just.agentweb.BaseIndicatorView;

/**
 * The web pages' loading bar: a thin horizontal progress bar over the page, gone when the page has
 * loaded.
 */
public class CoolIndicatorLayout extends BaseIndicatorView {

    private final ProgressBar progressBar;

    public CoolIndicatorLayout(Context context) {
        super(context);
        progressBar = new ProgressBar(context, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        // The bar fills this layout, and offerLayoutParams makes the layout itself 3 dp tall.
        addView(progressBar, new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    @Override
    public void show() {
        setVisibility(VISIBLE);
    }

    @Override
    public void hide() {
        setVisibility(GONE);
    }

    @Override
    public void reset() {
        progressBar.setProgress(0);
    }

    @Override
    public void setProgress(int newProgress) {
        progressBar.setProgress(newProgress);
        // Any value below 100 shows the bar again, so a new load after a finished one makes it
        // reappear.
        if (newProgress >= 100) hide(); else show();
    }

    @Override
    public FrameLayout.LayoutParams offerLayoutParams() {
        // 3 dp in pixels; for example, density 2.75 gives 8 px after truncation.
        int height = (int) (getResources().getDisplayMetrics().density * 3);
        return new FrameLayout.LayoutParams(LayoutParams.MATCH_PARENT, height);
    }
}
