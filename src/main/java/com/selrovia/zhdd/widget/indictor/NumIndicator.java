/*
 * Draws a banner page counter such as "3/5": a translucent dark rounded box of fixed dp size with
 * white centred text. onMeasure sizes the view and onDraw paints it, both reading the page count
 * and current position from the banner config. With one page or none, both stop after the
 * superclass call, so no counter is drawn.
 */
package com.selrovia.zhdd.widget.indictor;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.youth.banner.indicator.BaseIndicator;
import com.youth.banner.util.BannerUtils;

public class NumIndicator extends BaseIndicator {

    /**
     * Sizes in pixels, converted from dp in the constructor; being public, they can be changed
     * before the next measure and draw.
     */
    public int indicatorWidth;
    public int indicatorHeight;
    public int cornerRadius;

    public NumIndicator(Context context) {
        this(context, null);
    }

    public NumIndicator(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NumIndicator(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Centre alignment makes the x passed to drawText the middle of the text rather than its
        // left edge.
        mPaint.setTextSize(BannerUtils.dp2px(10));
        mPaint.setTextAlign(Paint.Align.CENTER);

        indicatorWidth = BannerUtils.dp2px(30);
        indicatorHeight = BannerUtils.dp2px(15);
        cornerRadius = BannerUtils.dp2px(20);
    }

    @Override
    public void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }
        int current = config.getCurrentPosition();
        int childWidth = indicatorWidth;
        int childHeight = indicatorHeight;

        RectF rectF = new RectF(0, 0, childWidth, childHeight);

        mPaint.setColor(Color.parseColor("#70000000"));
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, mPaint);

        // Position is zero-based, so the first of 4 pages reads "1/4".
        String index = (current + 1) + "/" + count;
        mPaint.setColor(Color.WHITE);

        // The baseline sits at 70% of the height: for the default 15dp box that is 10.5dp, which
        // puts 10dp text roughly in the vertical middle.
        canvas.drawText(index, childWidth / 2, (float) (childHeight * 0.7), mPaint);
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int count = config.getIndicatorSize();
        if (count <= 1) {
            return;
        }

        setMeasuredDimension(indicatorWidth, indicatorHeight);
    }
}
