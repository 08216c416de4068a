/*
 * Lays out children left to right in rows, wrapping to a new row when the next child and its
 * margins would pass the right padding. Each child after the first in a row is pulled left by
 * horizontalSpacing, so neighbours overlap, and rows are separated by verticalSpacing. onMeasure
 * and onLayout repeat the same wrapping walk over visible children. The first sizes the container
 * and the second places the children.
 */
package com.selrovia.zhdd.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import com.selrovia.zhdd.R;

public class PileLayout extends ViewGroup {

    /**
     * Converts dp to pixels with the display density; 10 dp on a density-3 screen gives 30 px.
     */
    public float dpToPx(float dp) {
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getResources().getDisplayMetrics()
        );
    }

    public PileLayout(Context context) {
        this(context, null, 0);
    }
    /**
     * Pixels added between rows; defaults to 4 dp.
     */
    public float verticalSpacing;
    /**
     * Pixels by which each child after the first in a row overlaps its left neighbour; defaults to
     * 10 dp.
     */
    public float horizontalSpacing;
    public PileLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public PileLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Index 1 of the K1 styleable sets verticalSpacing and index 0 sets horizontalSpacing,
        // both in pixels, with the dp defaults when absent. The TypedArray is pooled, so it is
        // recycled at once.
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.K1);
        verticalSpacing = a.getDimension(1, dpToPx(4));
        horizontalSpacing = a.getDimension(0, dpToPx(10));
        a.recycle();
    }

    /**
     * Children get MarginLayoutParams whether they come from XML, from addView without params or
     * from other params, so the casts in onMeasure and onLayout can read margins.
     */
    @Override
    public LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    public LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }


    /**
     * Uses the sizes set in onMeasure. A child whose right edge plus right padding would pass r -
     * l starts a new row at the left padding. That row is moved down by the previous row's tallest
     * child, margins included, plus verticalSpacing.
     */
    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        //容器宽度
        final int width = r - l;
        //记录摆放控件时，当前行距离左侧padding距离
        int childLeft = getPaddingLeft();
        //记录摆放控件时，ViewGroup距离顶部padding距离
        int childTop = getPaddingTop();
        //获取当前行最高控件高度
        int lineHeight = 0;
        //获取ViewGroup中控件数量
        int childCount = getChildCount();
        //记录当前行有几个控件，当前行控件个数
        int currentLineCount = 0;
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() != View.GONE) {
                MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
                //控件右边的坐标
                int childRight = childLeft + layoutParams.leftMargin + child.getMeasuredWidth() + layoutParams.rightMargin;
                //如果控件的右边坐标超出了容器宽度，就需要移行
                if (childRight + getPaddingRight() > width) {
                    //childLeft为左边距离
                    childLeft = getPaddingLeft();
                    //childTop为顶部距离累加每一行的高度
                    childTop = (int) (childTop + lineHeight + verticalSpacing);
                    //由于是新的一行，所以行高从0开始
                    lineHeight = 0;
                    //由于是新的一行，控件个数从0开始
                    currentLineCount = 0;
                }
                //摆放控件
                child.layout(layoutParams.leftMargin + childLeft, childTop + layoutParams.topMargin,
                        childLeft + layoutParams.leftMargin + child.getMeasuredWidth(), childTop + layoutParams.topMargin + child.getMeasuredHeight());
                //记录左边累加的距离
                childLeft = childLeft + layoutParams.leftMargin + child.getMeasuredWidth() + layoutParams.rightMargin;
                //计算行高
                lineHeight = Math.max(lineHeight, layoutParams.topMargin + child.getMeasuredHeight() + layoutParams.bottomMargin);
                // Pulls the next start back by horizontalSpacing: with 10 px spacing, a 50 px
                // child at x 0 leaves the next at 40. The pull is skipped only when
                // currentLineCount equals childCount - 1.
                if (currentLineCount != childCount - 1) {
                    childLeft = (int) (childLeft - horizontalSpacing);
                }
                //由于同一行可能存在多个控件，每次摆放完控件，记得将当前控件数量 + 1
                currentLineCount++;
            }
        }
    }


    /**
     * Sums each row's widths with margins, less horizontalSpacing for every child after the first.
     * It keeps the widest row and adds row heights with verticalSpacing between rows. An EXACTLY
     * spec keeps the spec size; otherwise the content size plus padding is reported.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        //获取viewGroup宽高参数
        int viewGroupWidth = MeasureSpec.getMode(widthMeasureSpec);
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int viewGroupHeight = MeasureSpec.getMode(heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        //获取子view数量
        int childCount = getChildCount();
        //计算当前行高度、、当前宽度、ViewGroup宽度、ViewGroup高度
        int lineHeight = 0, currentWidth = 0, measuredWidth = 0, measuredHeight = 0;
        //当前行拥有的子view个数
        int currentLineChildCount = 0;
        //测量子view
        for (int i = 0; i < childCount; i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) {
                //如果是最后一个子view，直接返回加上当前行高度
                if (i == childCount - 1) {
                    measuredHeight += lineHeight;
                    measuredWidth = Math.max(measuredWidth, currentWidth);
                }
                continue;
            }
            //测量子view
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams layoutParams = (MarginLayoutParams) child.getLayoutParams();
            //获取子view宽度 包含leftMargin、rightMargin
            int measuredWidthWithMargin = child.getMeasuredWidth() + layoutParams.leftMargin + layoutParams.rightMargin;
            //获取子view宽度 包含topMargin、bottomMargin
            int measuredHeightWithMargin = child.getMeasuredHeight() + layoutParams.topMargin + layoutParams.bottomMargin;
            //基于子view集合后的子view总宽度
            int lineWidthIfAdd = currentWidth + measuredWidthWithMargin;
            // The row width after this child, less the overlap it would get, must fit the content
            // width. With 200 px content, 10 px spacing and a 150 px row, a 60 px child gives 210
            // - 10 = 200, which fits.
            if (lineWidthIfAdd - (currentLineChildCount > 0 ? horizontalSpacing : 0) > width - getPaddingLeft() - getPaddingRight()) {
                //如果添加后宽度超过了ViewGroup宽度就需要移行
                measuredWidth = Math.max(measuredWidth, currentWidth);
                // Closes the row, and this child starts the next one; its count is reset to 0 here
                // and raised to 1 at the end of the loop.
                measuredHeight += (lineHeight + verticalSpacing);
                lineHeight = measuredHeightWithMargin;
                currentWidth = measuredWidthWithMargin;
                currentLineChildCount = 0;
            } else {
                //宽度未超出继续累加该子view
                currentWidth += measuredWidthWithMargin + (currentLineChildCount > 0 ? -horizontalSpacing : 0);
                lineHeight = Math.max(lineHeight, measuredHeightWithMargin);
            }
            // The last row is never closed by a wrap, so its width and height are added here; the
            // GONE branch above does the same when the last child is hidden.
            if (i == childCount - 1) {
                //最后一个子view直接加上当前行宽度即可
                measuredWidth = Math.max(currentWidth, measuredWidth);
                measuredHeight += lineHeight;
            }
            currentLineChildCount++;
        }
        //设置尺寸
        setMeasuredDimension(viewGroupWidth == MeasureSpec.EXACTLY ? width : measuredWidth + getPaddingLeft() + getPaddingRight(),
                viewGroupHeight == MeasureSpec.EXACTLY ? height : measuredHeight + getPaddingTop() + getPaddingBottom());
    }


}
