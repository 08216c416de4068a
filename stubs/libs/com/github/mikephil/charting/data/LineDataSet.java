// Stand-in for MPAndroidChart (not served): a line's points and how to draw them (colour, width, curve, circles, fill, values, legend form).
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet implements ILineDataSet {
    public enum Mode { LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER }

    private List<Entry> mValues;
    private final String mLabel;
    private int mColor = Color.rgb(140, 234, 255);
    private float mLineWidth = 2.5f;
    private Mode mMode = Mode.LINEAR;
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private boolean mDrawValues = true;
    private boolean mDrawIcons = true;
    private float mValueTextSize = 9f;
    private boolean mDrawFilled;
    private Drawable mFillDrawable;
    private int mFillColor = Color.rgb(140, 234, 255);
    private float[] mHighlightDash;
    private float mFormLineWidth = 1f;
    private DashPathEffect mFormLineDashEffect;
    private float mFormSize = 8f;

    public LineDataSet(List<Entry> values, String label) {
        mValues = values == null ? new ArrayList<>() : values;
        mLabel = label;
    }

    public void setValues(List<Entry> values) {
        mValues = values == null ? new ArrayList<>() : values;
        notifyDataSetChanged();
    }

    // Entries are read afresh on every draw, so there is nothing to recompute here.
    public void notifyDataSetChanged() {
    }

    @Override
    public List<Entry> getValues() {
        return mValues;
    }

    @Override
    public String getLabel() {
        return mLabel;
    }

    public void setColor(int color) {
        mColor = color;
    }

    @Override
    public int getColor() {
        return mColor;
    }

    public void setDrawIcons(boolean enabled) {
        mDrawIcons = enabled;
    }

    @Override
    public boolean isDrawIconsEnabled() {
        return mDrawIcons;
    }

    public void setDrawValues(boolean enabled) {
        mDrawValues = enabled;
    }

    @Override
    public boolean isDrawValuesEnabled() {
        return mDrawValues;
    }

    public void setFormLineDashEffect(DashPathEffect dashPathEffect) {
        mFormLineDashEffect = dashPathEffect;
    }

    public DashPathEffect getFormLineDashEffect() {
        return mFormLineDashEffect;
    }

    public void setFormLineWidth(float formLineWidth) {
        mFormLineWidth = formLineWidth;
    }

    public float getFormLineWidth() {
        return mFormLineWidth;
    }

    public void setFormSize(float formSize) {
        mFormSize = formSize;
    }

    public float getFormSize() {
        return mFormSize;
    }

    /**
     * Stores the size as given, whereas the library converts it from dp to pixels.
     */
    public void setValueTextSize(float size) {
        mValueTextSize = size;
    }

    @Override
    public float getValueTextSize() {
        return mValueTextSize;
    }

    /**
     * Keeps the three numbers for the renderer, where the library builds a DashPathEffect from
     * them at once.
     */
    public void enableDashedHighlightLine(float lineLength, float spaceLength, float phase) {
        mHighlightDash = new float[]{lineLength, spaceLength, phase};
    }

    @Override
    public float[] getHighlightDash() {
        return mHighlightDash;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    public void setFillColor(int color) {
        mFillColor = color;
        mFillDrawable = null;
    }

    @Override
    public int getFillColor() {
        return mFillColor;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    @Override
    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    /**
     * The width is kept unchecked here, while the library clamps it and converts it from dp to
     * pixels.
     */
    public void setLineWidth(float width) {
        mLineWidth = width;
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    @Override
    public Mode getMode() {
        return mMode;
    }
}
