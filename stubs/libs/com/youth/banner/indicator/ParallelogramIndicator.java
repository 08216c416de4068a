// Stand-in for Banner's ParallelogramIndicator (not in the served banner 2.2.3): one slanted bar per page, the current one highlighted.
package com.youth.banner.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.util.AttributeSet;

public class ParallelogramIndicator extends BaseIndicator {
    private final Path path = new Path();

    public ParallelogramIndicator(Context context) { this(context, null); }

    public ParallelogramIndicator(Context context, AttributeSet attrs) { super(context, attrs); }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) return;
        int width = config.getSelectedWidth() + config.getNormalWidth() * (count - 1) + config.getIndicatorSpace() * (count - 1);
        setMeasuredDimension(width + config.getHeight(), config.getHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int count = config.getIndicatorSize();
        if (count <= 1) return;
        float left = 0, slant = config.getHeight();
        for (int i = 0; i < count; i++) {
            boolean selected = i == config.getCurrentPosition();
            float width = selected ? config.getSelectedWidth() : config.getNormalWidth();
            mPaint.setColor(selected ? config.getSelectedColor() : config.getNormalColor());
            path.reset();
            path.moveTo(left + slant, 0);
            path.lineTo(left + slant + width, 0);
            path.lineTo(left + width, config.getHeight());
            path.lineTo(left, config.getHeight());
            path.close();
            canvas.drawPath(path, mPaint);
            left += width + config.getIndicatorSpace();
        }
    }
}
