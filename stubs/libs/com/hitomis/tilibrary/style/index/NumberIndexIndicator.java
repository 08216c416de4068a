// Stand-in for Transferee (not served): "page/count" at the top of the preview.
package com.hitomis.tilibrary.style.index;

import android.graphics.Color;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.hitomis.tilibrary.style.IIndexIndicator;

public class NumberIndexIndicator implements IIndexIndicator {
    private TextView mText;

    @Override
    public void attach(FrameLayout parent) {
        mText = new TextView(parent.getContext());
        mText.setTextColor(Color.WHITE);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.CENTER_HORIZONTAL);
        lp.topMargin = (int) (24 * parent.getResources().getDisplayMetrics().density);
        parent.addView(mText, lp);
    }

    @Override
    public void onShow(ViewPager viewPager) {
        if (mText == null || viewPager.getAdapter() == null) return;
        final int count = viewPager.getAdapter().getCount();
        mText.setText((viewPager.getCurrentItem() + 1) + "/" + count);
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                mText.setText((position + 1) + "/" + count);
            }
        });
    }

    @Override
    public void onRemove() {
        if (mText != null && mText.getParent() instanceof ViewGroup) ((ViewGroup) mText.getParent()).removeView(mText);
        mText = null;
    }
}
