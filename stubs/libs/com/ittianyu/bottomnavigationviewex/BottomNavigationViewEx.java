// Stand-in for BottomNavigationViewEx (not served): material's BottomNavigationView with switchable item animation and shifting mode, kept in step with a ViewPager.
package com.ittianyu.bottomnavigationviewex;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Menu;
import android.view.ViewGroup;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.bottomnavigation.BottomNavigationItemView;
import com.google.android.material.bottomnavigation.BottomNavigationView;

public class BottomNavigationViewEx extends BottomNavigationView {
    private OnNavigationItemSelectedListener mListener;
    private ViewPager mViewPager;

    public BottomNavigationViewEx(Context context) {
        super(context);
    }

    public BottomNavigationViewEx(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Off: items keep their place when selected.
    public BottomNavigationViewEx enableAnimation(boolean enable) {
        setItemHorizontalTranslationEnabled(enable);
        return this;
    }

    // Off: every item shows its label, not only the selected one.
    public BottomNavigationViewEx enableShiftingMode(boolean enable) {
        setLabelVisibilityMode(enable ? LABEL_VISIBILITY_SELECTED : LABEL_VISIBILITY_LABELED);
        return this;
    }

    // A page change selects the item at the same position; a selected item shows its page (after the caller's listener agrees).
    public BottomNavigationViewEx setupWithViewPager(ViewPager viewPager) {
        mViewPager = viewPager;
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                Menu menu = getMenu();
                if (position < menu.size() && getSelectedItemId() != menu.getItem(position).getItemId()) {
                    setSelectedItemId(menu.getItem(position).getItemId());
                }
            }
        });
        super.setOnNavigationItemSelectedListener(item -> {
            if (mListener != null && !mListener.onNavigationItemSelected(item)) return false;
            Menu menu = getMenu();
            for (int i = 0; i < menu.size(); i++) {
                if (menu.getItem(i) == item) {
                    if (mViewPager.getCurrentItem() != i) mViewPager.setCurrentItem(i, false);
                    break;
                }
            }
            return true;
        });
        return this;
    }

    @Override
    @SuppressWarnings("deprecation")
    public void setOnNavigationItemSelectedListener(OnNavigationItemSelectedListener listener) {
        mListener = listener;
        if (mViewPager == null) super.setOnNavigationItemSelectedListener(listener);
    }

    public BottomNavigationItemView getBottomNavigationItemView(int position) {
        return (BottomNavigationItemView) ((ViewGroup) getMenuView()).getChildAt(position);
    }
}
