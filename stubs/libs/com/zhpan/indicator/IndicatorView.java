// Stand-in for zhpan's ViewPagerIndicator (not served): one rounded slider per page; the checked one follows the pager as it scrolls.
package com.zhpan.indicator;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

public class IndicatorView extends View {
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mRect = new RectF();
    /**
     * Both slider colours are fixed in this stub; the library lets setSliderColor set the normal
     * and checked colours.
     */
    private final int mNormalColor = 0x8C6C6D72;
    private final int mCheckedColor = 0xFF18171C;
    private float mSliderWidth;
    private float mSliderHeight;
    private int mPageSize;
    private int mCurrentPosition;
    private float mOffset;

    public IndicatorView(Context context) {
        this(context, null);
    }

    public IndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public IndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        float density = getResources().getDisplayMetrics().density;
        mSliderWidth = 8 * density;
        mSliderHeight = 8 * density;
    }

    public void setSliderWidth(float width) {
        mSliderWidth = width;
    }

    public void setSliderHeight(float height) {
        mSliderHeight = height;
    }

    public void setPageSize(int pageSize) {
        mPageSize = pageSize;
    }

    // Takes the sizes and page count set so far.
    public void notifyDataChanged() {
        if (mCurrentPosition >= mPageSize) mCurrentPosition = Math.max(0, mPageSize - 1);
        requestLayout();
        invalidate();
    }

    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        if (mPageSize <= 0) return;
        mCurrentPosition = position % mPageSize;
        mOffset = mCurrentPosition == mPageSize - 1 ? 0f : positionOffset;
        invalidate();
    }

    public void onPageSelected(int position) {
        if (mPageSize <= 0) return;
        mCurrentPosition = position % mPageSize;
        mOffset = 0f;
        invalidate();
    }

    /**
     * The gap always equals the slider width here and has no setter, where the library lets
     * setSliderGap choose it.
     */
    private float gap() {
        return mSliderWidth;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = (int) Math.ceil(mPageSize * mSliderWidth + Math.max(0, mPageSize - 1) * gap()) + getPaddingLeft() + getPaddingRight();
        int height = (int) Math.ceil(mSliderHeight) + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(width, widthMeasureSpec), resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mPageSize <= 1) return;
        float step = mSliderWidth + gap();
        float left = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight() - (mPageSize * step - gap())) / 2f;
        float top = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom() - mSliderHeight) / 2f;
        float radius = Math.min(mSliderWidth, mSliderHeight) / 2f;
        mPaint.setColor(mNormalColor);
        for (int i = 0; i < mPageSize; i++) {
            mRect.set(left + i * step, top, left + i * step + mSliderWidth, top + mSliderHeight);
            canvas.drawRoundRect(mRect, radius, radius, mPaint);
        }
        float checkedLeft = left + (mCurrentPosition + mOffset) * step;
        mPaint.setColor(mCheckedColor);
        mRect.set(checkedLeft, top, checkedLeft + mSliderWidth, top + mSliderHeight);
        canvas.drawRoundRect(mRect, radius, radius, mPaint);
    }
}
