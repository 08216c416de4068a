package com.selrovia.zhdd.widget.chart;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.charts.LineChart;

/**
 * A line chart that keeps the touch while a finger is on it, so the scrolling page around it does
 * not take over a drag along the line.
 */
public class TouchLineChart extends LineChart {

    public TouchLineChart(Context context) {
        super(context);
    }

    public TouchLineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public TouchLineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        int action = ev.getActionMasked();
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL);
        }
        return super.dispatchTouchEvent(ev);
    }
}
