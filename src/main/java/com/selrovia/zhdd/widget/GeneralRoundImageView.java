/*
 * Clips an image view's content to a rounded rectangle with 6 dp corners, converted to pixels once
 * at construction. onSizeChanged rebuilds the clip path from the view's new size, and onDraw
 * applies that path before the base ImageView draws. Drawing therefore relies on onSizeChanged
 * having already run.
 */
package com.selrovia.zhdd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * An ImageView whose picture is clipped to a rounded rectangle (6dp corners).
 */
public class GeneralRoundImageView extends AppCompatImageView {

    private final Path roundPath = new Path();
    private final RectF bounds = new RectF();
    private float cornerRadius;

    public GeneralRoundImageView(Context context) {
        this(context, null);
    }

    public GeneralRoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GeneralRoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // 6 dp in pixels, for example 18 px at density 3.
        cornerRadius = context.getResources().getDisplayMetrics().density * 6;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        bounds.set(0, 0, w, h);
        roundPath.reset();
        roundPath.addRoundRect(bounds, cornerRadius, cornerRadius, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // Only the image content is clipped. The background is drawn before onDraw, so its corners
        // stay square.
        canvas.clipPath(roundPath);
        super.onDraw(canvas);
    }
}
