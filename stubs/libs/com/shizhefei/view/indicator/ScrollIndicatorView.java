// Stand-in for shizhefei ViewPagerIndicator (not served): a scrolling row of tabs that keeps the selected one in view.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;

/**
 * No scroll bar is drawn under the selected tab here. The library's indicator takes one through
 * setScrollBar.
 */
public class ScrollIndicatorView extends HorizontalScrollView implements Indicator {
    private final LinearLayout mTabs;
    private IndicatorAdapter mAdapter;
    private OnTransitionListener mTransitionListener;
    private OnIndicatorItemClickListener mClickListener;
    private OnItemSelectedListener mSelectListener;
    private int mCurrent;

    public ScrollIndicatorView(Context context) {
        this(context, null);
    }

    public ScrollIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        mTabs = new LinearLayout(context);
        addView(mTabs, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    @Override
    public void setAdapter(IndicatorAdapter adapter) {
        mAdapter = adapter;
        mTabs.removeAllViews();
        for (int i = 0; i < adapter.getCount(); i++) {
            final int position = i;
            View tab = adapter.getView(i, null, mTabs);
            tab.setOnClickListener(v -> {
                if (mClickListener == null || !mClickListener.onItemClick(v, position)) setCurrentItem(position, true);
            });
            mTabs.addView(tab, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mCurrent = Math.min(mCurrent, Math.max(0, adapter.getCount() - 1));
        onPageScrolled(mCurrent, 0f);
    }

    @Override
    public void setCurrentItem(int item, boolean anim) {
        if (mAdapter == null || item < 0 || item >= mTabs.getChildCount()) return;
        int pre = mCurrent;
        mCurrent = item;
        onPageScrolled(item, 0f);
        View tab = mTabs.getChildAt(item);
        int x = tab.getLeft() + tab.getWidth() / 2 - getWidth() / 2;
        if (anim) smoothScrollTo(x, 0);
        else scrollTo(x, 0);
        if (mSelectListener != null) mSelectListener.onItemSelected(tab, item, pre);
    }

    @Override
    public int getCurrentItem() {
        return mCurrent;
    }

    @Override
    public void setOnTransitionListener(OnTransitionListener listener) {
        mTransitionListener = listener;
        onPageScrolled(mCurrent, 0f);
    }

    @Override
    public void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener) {
        mClickListener = listener;
    }

    @Override
    public void setOnItemSelectListener(OnItemSelectedListener listener) {
        mSelectListener = listener;
    }

    // Each tab's share of the selection: the page at position by 1 - offset, the next by offset.
    @Override
    public void onPageScrolled(int position, float positionOffset) {
        if (mTransitionListener == null) return;
        for (int i = 0; i < mTabs.getChildCount(); i++) {
            float percent = i == position ? 1 - positionOffset : i == position + 1 ? positionOffset : 0f;
            mTransitionListener.onTransition(mTabs.getChildAt(i), i, percent);
        }
    }
}
