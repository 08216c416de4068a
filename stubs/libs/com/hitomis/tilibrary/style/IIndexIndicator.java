// Stand-in for Transferee (not served): shows which page of how many is open.
package com.hitomis.tilibrary.style;

import android.widget.FrameLayout;

import androidx.viewpager.widget.ViewPager;

public interface IIndexIndicator {
    void attach(FrameLayout parent);

    void onShow(ViewPager viewPager);

    void onRemove();
}
