/*
 * Draws an image view's content inside a circle, then strokes a ring on that circle's edge.
 * onSizeChanged rebuilds the circular clip from the shorter side of the view. onDraw draws the
 * image through that clip, restores the canvas and draws the ring on top. The ring is transparent
 * until setBorderOutsideColor gives it a colour.
 */
package com.selrovia.zhdd.widget.round;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

/**
 * A round ImageView with a ring around it in the outside border colour.
 */
public class RoundImageView extends AppCompatImageView {

    private final Path clip = new Path();
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final float borderWidth;

    public RoundImageView(Context context) {
        this(context, null);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // A 2 dp ring width in pixels; it also insets the ring's radius.
        borderWidth = context.getResources().getDisplayMetrics().density * 2;
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setStrokeWidth(borderWidth);
        borderPaint.setColor(Color.TRANSPARENT);
    }

    public void setBorderOutsideColor(int color) {
        borderPaint.setColor(color);
        invalidate();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        clip.reset();
        // A centred circle with half the shorter side as its radius. For example, 200 by 120 px
        // gives a radius of 60.
        clip.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        canvas.save();
        canvas.clipPath(clip);
        super.onDraw(canvas);
        // The canvas is restored before the ring is drawn, so the ring itself is not clipped.
        canvas.restore();
        // Inset by half the stroke width so the ring's outer edge meets the clip circle. For
        // example, a radius of 60 with a 6 px stroke gives 57.
        float radius = Math.min(getWidth(), getHeight()) / 2f - borderWidth / 2f;
        canvas.drawCircle(getWidth() / 2f, getHeight() / 2f, radius, borderPaint);
    }
}
