/*
 * Animates a pager title's text color and size from scroll progress. onEnter blends the inherited
 * normal color toward the selected color and grows the scale from minScale to full size. onLeave
 * runs the same blend and scaling in reverse.
 */
package net.lucode.hackware.magicindicator.buildins.commonnavigator.titles;

import android.content.Context;

import net.lucode.hackware.magicindicator.buildins.ArgbEvaluatorHolder;

public class ColorScalePagerTitleView extends SimplePagerTitleView {
    /**
     * This is the scale of a fully unselected title; 1 means full size.
     */
    public float minScale = 0.75F;

    public ColorScalePagerTitleView(Context context) {
        super(context);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
        int color = ArgbEvaluatorHolder.eval(enterPercent, this.mNormalColor, this.mSelectedColor);
        // With the default minScale 0.75 and enterPercent 0.5, this gives 0.75 + 0.25 * 0.5 =
        // 0.875. Progress 0 gives 0.75 and progress 1 gives 1.
        this.setScaleX(this.minScale + (1.0F - this.minScale) * enterPercent);
        this.setScaleY(this.minScale + (1.0F - this.minScale) * enterPercent);
        this.setTextColor(color);
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
        int color = ArgbEvaluatorHolder.eval(leavePercent, this.mSelectedColor, this.mNormalColor);
        // This mirrors onEnter: a leavePercent of 0 keeps the scale at 1 and 1 shrinks it to
        // minScale. At the default, 0.5 gives 1 - 0.25 * 0.5 = 0.875.
        this.setScaleX(1.0F + (this.minScale - 1.0F) * leavePercent);
        this.setScaleY(1.0F + (this.minScale - 1.0F) * leavePercent);
        this.setTextColor(color);
    }

    public float getMinScale() {
        return this.minScale;
    }

    /**
     * The new value takes effect only on the next onEnter or onLeave call.
     */
    public void setMinScale(float minScale) {
        this.minScale = minScale;
    }

    // Color and scale follow the scroll progress only, so these do nothing.
    @Override
    public void onDeselected(int index, int totalCount) {}

    @Override
    public void onSelected(int index, int totalCount) {}
}
