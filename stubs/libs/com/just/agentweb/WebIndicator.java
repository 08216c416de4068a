// Stand-in for AgentWeb (not served): the default indicator, a thin bar as wide as the load progress.
package com.just.agentweb;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class WebIndicator extends BaseIndicatorView {
    private final Paint mPaint = new Paint();
    private int mProgress;

    public WebIndicator(Context context, int color) {
        super(context);
        mPaint.setColor(color);
        setWillNotDraw(false);
    }

    @Override
    public void setProgress(int newProgress) {
        // Jumps straight to the new width; AgentWeb's own indicator animates toward it.
        mProgress = Math.max(0, Math.min(100, newProgress));
        invalidate();
    }

    @Override
    public void reset() {
        mProgress = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mPaint);
    }

    @Override
    public FrameLayout.LayoutParams offerLayoutParams() {
        int height = (int) (3 * getResources().getDisplayMetrics().density + 0.5f);
        return new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
    }
}
