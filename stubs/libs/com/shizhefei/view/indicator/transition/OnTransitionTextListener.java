// Stand-in for shizhefei ViewPagerIndicator (not served): blends a tab's text colour and size by how selected it is.
package com.shizhefei.view.indicator.transition;

import android.util.TypedValue;
import android.view.View;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

public class OnTransitionTextListener implements Indicator.OnTransitionListener {
    private int mSelectColor;
    private int mUnSelectColor;
    private float mSelectSize;
    private float mUnSelectSize;
    private boolean mSized;

    public OnTransitionTextListener setColor(int selectColor, int unSelectColor) {
        mSelectColor = selectColor;
        mUnSelectColor = unSelectColor;
        return this;
    }

    // Sizes in sp.
    public OnTransitionTextListener setSize(float selectSize, float unSelectSize) {
        mSelectSize = selectSize;
        mUnSelectSize = unSelectSize;
        mSized = true;
        return this;
    }

    @Override
    public void onTransition(View view, int position, float selectPercent) {
        // A tab that is not itself a TextView is left unchanged here. The library's listener finds
        // the text through getTextView, which a subclass can override.
        if (!(view instanceof TextView)) return;
        TextView text = (TextView) view;
        text.setTextColor(blend(mUnSelectColor, mSelectColor, selectPercent));
        if (mSized) text.setTextSize(TypedValue.COMPLEX_UNIT_SP, mUnSelectSize + (mSelectSize - mUnSelectSize) * selectPercent);
    }

    private static int blend(int from, int to, float f) {
        int a = (int) ((from >>> 24) + ((to >>> 24) - (from >>> 24)) * f);
        int r = (int) (((from >> 16) & 0xff) + (((to >> 16) & 0xff) - ((from >> 16) & 0xff)) * f);
        int g = (int) (((from >> 8) & 0xff) + (((to >> 8) & 0xff) - ((from >> 8) & 0xff)) * f);
        int b = (int) ((from & 0xff) + ((to & 0xff) - (from & 0xff)) * f);
        return (a << 24) | (r << 16) | (g << 8) | b;
    }
}
