/*
 * ImageView that clips its drawing to a rectangle with rounded corners the size of the view.
 * onMeasure rebuilds the clip path and onDraw applies it before the image is drawn, so the clip
 * always follows the last measure.
 */
package com.selrovia.zhdd.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

public class RoundedRectangleImageView extends AppCompatImageView {

    public float cornerRadius; //圆角大小

    public Path roundPath; //圆角Path

    public RectF bounds; //图片大小

    public RoundedRectangleImageView(Context context) {
        super(context);
        initCorners(context);
    }

    /**
     * The radius is 2 dp in pixels, so 6 px at density 3; a changed cornerRadius takes effect only
     * at the next measure.
     */
    public final void initCorners(Context context) {
        //默认圆角大小为2dp
        cornerRadius = context.getResources().getDisplayMetrics().density * 2;
        roundPath = new Path();
        bounds = new RectF();
    }

    @Override
    public void onDraw(Canvas canvas) {
        // Clipping comes before super.onDraw so the image content is cut at the corners; the
        // background is drawn before onDraw and is not clipped.
        canvas.clipPath(roundPath);
        super.onDraw(canvas);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        bounds.set(0,0,getMeasuredWidth(),getMeasuredHeight());
        roundPath.reset();
        roundPath.addRoundRect(bounds,cornerRadius,cornerRadius, Path.Direction.CW);
    }

    public RoundedRectangleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initCorners(context);
    }

    public RoundedRectangleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initCorners(context);
    }
}
