/*
 * Pager tab title that adds size and weight changes to the base class's colour fade. It uses 17sp
 * bold when selected and 14sp normal when deselected. During swipes, onEnter and onLeave scale it
 * between minScale and full size. With the default minScale of 1, the scale stays at 1.
 */
package com.selrovia.zhdd.widget.indictor;

import android.content.Context;
import android.graphics.Typeface;
import android.util.TypedValue;

import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;

public class ScaleTransitionColorPagerTitleView extends ColorTransitionPagerTitleView {
    /**
     * Smallest scale reached by a fully left tab, where 1 means no shrink.
     */
    public float minScale = 1f;

    public ScaleTransitionColorPagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        super.onDeselected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_SP,14F);
        setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        super.onEnter(index, totalCount, enterPercent, leftToRight);
        // Grows from minScale to 1 as enterPercent goes from 0 to 1; with minScale 0.8 and the tab
        // halfway entered, the scale is 0.8 + 0.2 * 0.5 = 0.9.
        float scale = minScale + (1.0f - minScale) * enterPercent;
        setScaleX(scale);
        setScaleY(scale);

    }

    @Override
    public void onSelected(int index, int totalCount) {
        super.onSelected(index, totalCount);
        setTextSize(TypedValue.COMPLEX_UNIT_SP,17F);
        setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        super.onLeave(index, totalCount, leavePercent, leftToRight);
        // Mirror of onEnter, shrinking from 1 at leavePercent 0 to minScale at leavePercent 1.
        float scale = 1.0f + (minScale - 1.0f) * leavePercent;
        setScaleX(scale);
        setScaleY(scale);
    }

    public float getMinScale() {
        return minScale;
    }

    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }
}
