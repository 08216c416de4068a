// Stand-in for MPAndroidChart (not served): draws line data sets over x/y axes with grid, fill, circles, values, legend and a marker at the touched point.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.text.DecimalFormat;
import java.util.List;

public class LineChart extends Chart<LineData> {
    private final XAxis mXAxis = new XAxis();
    private final YAxis mAxisLeft = new YAxis();
    private final YAxis mAxisRight = new YAxis();
    private boolean mDrawGridBackground;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mPinchZoom;
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mContent = new RectF();
    private final DecimalFormat mFormat = new DecimalFormat("#.#");
    private float mXMin, mXMax, mYMin, mYMax;

    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public LineChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public XAxis getXAxis() {
        return mXAxis;
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    /**
     * In this stub the value is stored but never read; in MPAndroidChart it makes a pinch zoom
     * scale both axes together.
     */
    public void setPinchZoom(boolean enabled) {
        mPinchZoom = enabled;
    }

    private float dp(float v) {
        return v * getResources().getDisplayMetrics().density;
    }

    private boolean hasEntries() {
        if (mData == null) return false;
        for (ILineDataSet set : mData.getDataSets()) {
            if (set != null && !set.getValues().isEmpty()) return true;
        }
        return false;
    }

    @Override
    protected Entry entryNearest(float x, int dataSetIndex) {
        if (mData == null) return null;
        ILineDataSet set = mData.getDataSetByIndex(dataSetIndex);
        if (set == null) return null;
        Entry best = null;
        for (Entry e : set.getValues()) {
            if (best == null || Math.abs(e.getX() - x) < Math.abs(best.getX() - x)) best = e;
        }
        return best;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!mTouchEnabled || !hasEntries()) return super.onTouchEvent(event);
        int action = event.getActionMasked();
        // In this stub a touch never zooms or pans, and the scale flags are ignored. A down, or a
        // move while dragging is enabled, highlights the entry of data set 0 nearest the touched
        // x. MPAndroidChart instead zooms and pans by gesture and picks the nearest entry across
        // all data sets.
        if (action == MotionEvent.ACTION_DOWN || (action == MotionEvent.ACTION_MOVE && mDragEnabled)) {
            float range = mXMax - mXMin;
            float x = mContent.width() <= 0 || range == 0 ? mXMin
                    : mXMin + (event.getX() - mContent.left) / mContent.width() * range;
            highlightValue(x, 0);
        }
        return true;
    }

    private float px(float x) {
        float range = mXMax - mXMin;
        return range == 0 ? mContent.centerX() : mContent.left + (x - mXMin) / range * mContent.width();
    }

    private float py(float y) {
        float range = mYMax - mYMin;
        return range == 0 ? mContent.centerY() : mContent.bottom - (y - mYMin) / range * mContent.height();
    }

    private static float niceStep(float raw) {
        if (raw <= 0) return 1f;
        double magnitude = Math.pow(10, Math.floor(Math.log10(raw)));
        double n = raw / magnitude;
        double nice = n <= 1 ? 1 : n <= 2 ? 2 : n <= 5 ? 5 : 10;
        return (float) (nice * magnitude);
    }

    private String label(AxisBase axis, float value) {
        return axis.getValueFormatter() != null ? axis.getValueFormatter().getAxisLabel(value, axis) : mFormat.format(value);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        mTextPaint.setStyle(Paint.Style.FILL);
        if (!hasEntries()) {
            mTextPaint.setColor(Color.rgb(247, 189, 51));
            mTextPaint.setTextSize(dp(12));
            mTextPaint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText("No chart data available.", getWidth() / 2f, getHeight() / 2f, mTextPaint);
            return;
        }
        List<ILineDataSet> sets = mData.getDataSets();
        // Bounds of the data.
        mXMin = Float.MAX_VALUE;
        mXMax = -Float.MAX_VALUE;
        float dataYMin = Float.MAX_VALUE, dataYMax = -Float.MAX_VALUE;
        for (ILineDataSet set : sets) {
            if (set == null) continue;
            for (Entry e : set.getValues()) {
                mXMin = Math.min(mXMin, e.getX());
                mXMax = Math.max(mXMax, e.getX());
                dataYMin = Math.min(dataYMin, e.getY());
                dataYMax = Math.max(dataYMax, e.getY());
            }
        }
        // Y ticks: a nice step that fits the label count, from 0 when nothing is negative.
        float yLow = dataYMin >= 0 ? 0 : dataYMin;
        float yHigh = dataYMax <= yLow ? yLow + 1 : dataYMax + (dataYMax - yLow) * 0.1f;
        float yStep = niceStep((yHigh - yLow) / (mAxisLeft.getLabelCount() - 1));
        if (mAxisLeft.isGranularityEnabled()) yStep = Math.max(yStep, mAxisLeft.getGranularity());
        mYMin = (float) (Math.floor(yLow / yStep) * yStep);
        mYMax = (float) (Math.ceil(yHigh / yStep) * yStep);

        // Content area inside the axis labels and the legend.
        mTextPaint.setTextSize(dp(mAxisLeft.getTextSize()));
        float yLabelWidth = 0;
        for (float v = mYMin; v <= mYMax + yStep / 2; v += yStep) {
            yLabelWidth = Math.max(yLabelWidth, mTextPaint.measureText(label(mAxisLeft, v)));
        }
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        float xLabelHeight = mTextPaint.getFontSpacing();
        boolean xBottom = mXAxis.getPosition() != XAxis.XAxisPosition.TOP;
        boolean xTop = mXAxis.getPosition() == XAxis.XAxisPosition.TOP || mXAxis.getPosition() == XAxis.XAxisPosition.BOTH_SIDED;
        float legendHeight = mLegend.isEnabled() ? dp(mLegend.getTextSize()) * 1.6f + dp(4) : 0;
        float pad = dp(8);
        mContent.set(pad + (mAxisLeft.isEnabled() ? yLabelWidth + dp(4) : 0),
                pad + (mXAxis.isEnabled() && xTop ? xLabelHeight + dp(4) : 0),
                getWidth() - pad - (mAxisRight.isEnabled() ? yLabelWidth + dp(4) : 0),
                getHeight() - pad - (mXAxis.isEnabled() && xBottom ? xLabelHeight + dp(4) : 0) - legendHeight);
        if (mContent.width() <= 0 || mContent.height() <= 0) return;

        if (mDrawGridBackground) {
            mPaint.setStyle(Paint.Style.FILL);
            mPaint.setColor(Color.rgb(240, 240, 240));
            canvas.drawRect(mContent, mPaint);
        }
        drawYAxis(canvas, mAxisLeft, yStep, true);
        drawYAxis(canvas, mAxisRight, yStep, false);
        drawXAxis(canvas, xTop, xBottom);

        float xLimit = mXMin + (mXMax - mXMin) * mPhaseX;
        for (ILineDataSet set : sets) {
            if (set != null) drawDataSet(canvas, set, xLimit);
        }
        drawHighlight(canvas);
        drawLegend(canvas, sets);
        if (mDescription.isEnabled() && !mDescription.getText().isEmpty()) {
            mTextPaint.setColor(mDescription.getTextColor());
            mTextPaint.setTextSize(dp(mDescription.getTextSize()));
            mTextPaint.setTextAlign(Paint.Align.RIGHT);
            canvas.drawText(mDescription.getText(), getWidth() - pad, getHeight() - pad, mTextPaint);
        }
    }

    private void gridPaint(AxisBase axis) {
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(axis.getGridColor());
        // In this stub grid and axis lines are always 0.5 dp wide, unlike MPAndroidChart's default
        // width of 1 dp.
        mPaint.setStrokeWidth(dp(1) / 2);
        float[] dash = axis.getGridDash();
        mPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
    }

    private void drawYAxis(Canvas canvas, YAxis axis, float step, boolean left) {
        if (!axis.isEnabled()) return;
        mTextPaint.setColor(axis.getTextColor());
        mTextPaint.setTextSize(dp(axis.getTextSize()));
        mTextPaint.setTextAlign(left ? Paint.Align.RIGHT : Paint.Align.LEFT);
        float labelX = left ? mContent.left - dp(4) : mContent.right + dp(4);
        for (float v = mYMin; v <= mYMax + step / 2; v += step) {
            float y = py(v);
            if (axis.isDrawGridLinesEnabled()) {
                gridPaint(axis);
                canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
            }
            canvas.drawText(label(axis, v), labelX, y + mTextPaint.getTextSize() / 3, mTextPaint);
        }
        if (axis.isDrawAxisLineEnabled()) {
            gridPaint(axis);
            mPaint.setPathEffect(null);
            float x = left ? mContent.left : mContent.right;
            canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        }
    }

    private void drawXAxis(Canvas canvas, boolean top, boolean bottom) {
        if (!mXAxis.isEnabled()) return;
        float step = mXAxis.isGranularityEnabled() ? mXAxis.getGranularity() : niceStep((mXMax - mXMin) / (mXAxis.getLabelCount() - 1));
        if (step <= 0) step = 1;
        int perLabel = (int) Math.ceil((mXMax - mXMin) / step / (mXAxis.getLabelCount() - 1));
        step *= Math.max(1, perLabel);
        mTextPaint.setColor(mXAxis.getTextColor());
        mTextPaint.setTextSize(dp(mXAxis.getTextSize()));
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        for (float v = mXMin; v <= mXMax + step / 2; v += step) {
            float x = px(v);
            if (mXAxis.isDrawGridLinesEnabled()) {
                gridPaint(mXAxis);
                canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
            }
            String text = label(mXAxis, v);
            if (bottom) canvas.drawText(text, x, mContent.bottom + dp(4) + mTextPaint.getTextSize(), mTextPaint);
            if (top) canvas.drawText(text, x, mContent.top - dp(4), mTextPaint);
        }
        if (mXAxis.isDrawAxisLineEnabled()) {
            gridPaint(mXAxis);
            mPaint.setPathEffect(null);
            if (bottom) canvas.drawLine(mContent.left, mContent.bottom, mContent.right, mContent.bottom, mPaint);
            if (top) canvas.drawLine(mContent.left, mContent.top, mContent.right, mContent.top, mPaint);
        }
    }

    private void drawDataSet(Canvas canvas, ILineDataSet set, float xLimit) {
        List<Entry> entries = set.getValues();
        Path line = new Path();
        float firstX = 0, lastX = 0, prevX = 0, prevY = 0;
        int drawn = 0;
        for (Entry e : entries) {
            if (e.getX() > xLimit) break;
            float x = px(e.getX()), y = py(e.getY());
            if (drawn == 0) {
                line.moveTo(x, y);
                firstX = x;
            } else if (set.getMode() == LineDataSet.Mode.LINEAR) {
                line.lineTo(x, y);
            } else if (set.getMode() == LineDataSet.Mode.STEPPED) {
                line.lineTo(x, prevY);
                line.lineTo(x, y);
            } else {
                float mid = (prevX + x) / 2;
                line.cubicTo(mid, prevY, mid, y, x, y);
            }
            prevX = x;
            prevY = y;
            lastX = x;
            drawn++;
        }
        if (drawn == 0) return;
        mPaint.setPathEffect(null);
        if (set.isDrawFilledEnabled() && drawn > 1) {
            Path fill = new Path(line);
            fill.lineTo(lastX, mContent.bottom);
            fill.lineTo(firstX, mContent.bottom);
            fill.close();
            Drawable drawable = set.getFillDrawable();
            if (drawable != null) {
                int save = canvas.save();
                canvas.clipPath(fill);
                drawable.setBounds((int) mContent.left, (int) mContent.top, (int) mContent.right, (int) mContent.bottom);
                drawable.draw(canvas);
                canvas.restoreToCount(save);
            } else {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getFillColor());
                mPaint.setAlpha(85);
                canvas.drawPath(fill, mPaint);
            }
        }
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(set.getColor());
        mPaint.setStrokeWidth(dp(Math.max(0.2f, Math.min(10f, set.getLineWidth()))));
        canvas.drawPath(line, mPaint);

        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mTextPaint.setColor(set.getColor());
        mTextPaint.setTextSize(dp(set.getValueTextSize()));
        for (int i = 0; i < drawn; i++) {
            Entry e = entries.get(i);
            float x = px(e.getX()), y = py(e.getY());
            if (set.isDrawCirclesEnabled()) {
                mPaint.setStyle(Paint.Style.FILL);
                mPaint.setColor(set.getColor());
                canvas.drawCircle(x, y, dp(4), mPaint);
                if (set.isDrawCircleHoleEnabled()) {
                    mPaint.setColor(Color.WHITE);
                    canvas.drawCircle(x, y, dp(2), mPaint);
                }
            }
            if (set.isDrawIconsEnabled() && e.getIcon() != null) {
                Drawable icon = e.getIcon();
                int half = (int) dp(4);
                icon.setBounds((int) x - half, (int) y - half, (int) x + half, (int) y + half);
                icon.draw(canvas);
            }
            // In this stub values always use the fixed "#.#" format, unlike MPAndroidChart, which
            // formats these labels with the data set's value formatter.
            if (set.isDrawValuesEnabled()) canvas.drawText(mFormat.format(e.getY()), x, y - dp(6), mTextPaint);
        }
    }

    private void drawHighlight(Canvas canvas) {
        if (mHighlight == null || mData == null) return;
        ILineDataSet set = mData.getDataSetByIndex(mHighlight.getDataSetIndex());
        if (set == null) return;
        Entry e = entryNearest(mHighlight.getX(), mHighlight.getDataSetIndex());
        if (e == null) return;
        float x = px(e.getX()), y = py(e.getY());
        mPaint.setStyle(Paint.Style.STROKE);
        mPaint.setColor(Color.rgb(255, 187, 115));
        mPaint.setStrokeWidth(dp(0.5f));
        float[] dash = set.getHighlightDash();
        mPaint.setPathEffect(dash == null ? null : new DashPathEffect(new float[]{dash[0], dash[1]}, dash[2]));
        canvas.drawLine(x, mContent.top, x, mContent.bottom, mPaint);
        canvas.drawLine(mContent.left, y, mContent.right, y, mPaint);
        mPaint.setPathEffect(null);
        if (mMarker != null) {
            mMarker.refreshContent(e, mHighlight);
            mMarker.draw(canvas, x, y);
        }
    }

    private void drawLegend(Canvas canvas, List<ILineDataSet> sets) {
        if (!mLegend.isEnabled()) return;
        float size = dp(mLegend.getTextSize());
        float x = mContent.left;
        float y = getHeight() - dp(8) - size / 2;
        mTextPaint.setTextSize(size);
        mTextPaint.setTextAlign(Paint.Align.LEFT);
        mTextPaint.setColor(mLegend.getTextColor());
        for (ILineDataSet set : sets) {
            if (set == null || set.getLabel() == null || set.getLabel().isEmpty()) continue;
            LineDataSet lineSet = set instanceof LineDataSet ? (LineDataSet) set : null;
            float form = dp(lineSet != null ? lineSet.getFormSize() : 8f);
            mPaint.setColor(set.getColor());
            mPaint.setPathEffect(lineSet != null ? lineSet.getFormLineDashEffect() : null);
            Legend.LegendForm shape = mLegend.getForm();
            if (shape == Legend.LegendForm.LINE) {
                mPaint.setStyle(Paint.Style.STROKE);
                mPaint.setStrokeWidth(dp(lineSet != null ? lineSet.getFormLineWidth() : 1f));
                canvas.drawLine(x, y, x + form, y, mPaint);
                mPaint.setPathEffect(null);
            } else if (shape == Legend.LegendForm.CIRCLE) {
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawCircle(x + form / 2, y, form / 2, mPaint);
            } else if (shape == Legend.LegendForm.SQUARE || shape == Legend.LegendForm.DEFAULT) {
                mPaint.setStyle(Paint.Style.FILL);
                canvas.drawRect(x, y - form / 2, x + form, y + form / 2, mPaint);
            }
            x += form + dp(4);
            canvas.drawText(set.getLabel(), x, y + size / 3, mTextPaint);
            x += mTextPaint.measureText(set.getLabel()) + dp(12);
        }
    }
}
