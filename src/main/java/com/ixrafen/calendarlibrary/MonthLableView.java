/*
 * Draws one row of weekday labels split into equal columns, with the first and last column in an
 * edge color and the rest in an inner color. Colors, text size and labels come from styled
 * attributes, falling back to the defaults and the built-in week names. The paint and font metrics
 * built once in initPaints are reused by both measure and draw, and the column width is only set
 * once onSizeChanged has run.
 */
package com.ixrafen.calendarlibrary;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import app.calendar.AttrIds;
import app.calendar.util.DensityUtils;

public class MonthLableView extends View {

    public static final String[] weekLabels = {"周日", "周一", "周二", "周三", "周四", "周五", "周六"};
    public float textSize;
    public RectF cellRect;
    public float columnWidth;
    public int dayCount = 7;
    public int defaultTextSize;
    /**
     * onDraw indexes this from 0 to dayCount - 1, so a custom array from attributes needs at least
     * seven entries.
     */
    public CharSequence[] labels;
    public Paint textPaint;
    public Paint.FontMetrics fontMetrics;
    /**
     * 默认颜色
     */
    public int defaultEdgeColor = Color.parseColor("#FF6E00");
    public int defaultInnerColor = Color.parseColor("#000000");
    public int edgeColor;
    public int innerColor;

    public MonthLableView(Context context) {
        this(context, null);
    }

    public MonthLableView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MonthLableView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        defaultTextSize = DensityUtils.dp(context, 13.0F);
        TypedArray ta = context.obtainStyledAttributes(attrs, AttrIds.monthLabelAttrs);
        edgeColor = ta.getColor(AttrIds.edgeColorAttr, defaultEdgeColor);
        innerColor = ta.getColor(AttrIds.innerColorAttr, defaultInnerColor);
        textSize = ta.getDimension(AttrIds.textSizeAttr, defaultTextSize);
        labels = ta.getTextArray(AttrIds.labelsAttr);
        if (labels == null) {
            labels = weekLabels;
        }
        ta.recycle();
        initPaints();
    }

    public final void initPaints() {
        cellRect = new RectF();
        textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(textSize);
        fontMetrics = new Paint.FontMetrics();
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Despite its name, bottom holds the content height inside the vertical padding, so each
        // cell spans from the top padding down to the bottom padding.
        int start = 0, left = getPaddingLeft(), top = getPaddingTop(), bottom = getHeight() - getPaddingTop() - getPaddingBottom();
        textPaint.getFontMetrics(fontMetrics);
        for (int i = start; i < dayCount; i++) {
            cellRect.set(left, top, left + columnWidth, top + bottom);
            // first and last column use the edge color
            if (i == 0 || i == dayCount - 1) {
                textPaint.setColor(edgeColor);
            } else {
                textPaint.setColor(innerColor);
            }
            // Shifts the baseline so the text box is centered: with ascent -12 and descent 4 the
            // offset is 16 / 2 - 4 = 4, so the text spans from centerY - 8 to centerY + 8.
            float dy = (fontMetrics.descent - fontMetrics.ascent) / 2 - fontMetrics.descent +
                    cellRect.centerY();
            float x = cellRect.centerX();
            canvas.drawText(labels[i].toString(), x, dy, textPaint);
            left += columnWidth;
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        textPaint.getFontMetrics(fontMetrics);
        // Height fits exactly one line of text plus vertical padding.
        int height = (int) (fontMetrics.descent - fontMetrics.ascent) + getPaddingTop() +
                getPaddingBottom();
        setMeasuredDimension(widthMeasureSpec, height);
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Divides the padded width evenly, e.g. 720 px wide with 10 px side padding gives 700 / 7
        // = 100 px per column; until this first runs columnWidth is 0 and every label is drawn at
        // the left padding.
        columnWidth = (w - getPaddingLeft() - getPaddingRight()) / (dayCount * 1.0f);
    }
}
