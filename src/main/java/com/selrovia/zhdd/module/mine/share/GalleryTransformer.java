/*
 * Dims and shrinks ViewPager pages by their offset from the centre, so the centred page is the
 * largest and least transparent.
 */
package com.selrovia.zhdd.module.mine.share;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class GalleryTransformer implements ViewPager.PageTransformer {

    @Override
    public void transformPage(View page, float position) {
        // 最小半透明alpha
        float minAlpha = 0.1f;
        // 最大半透明alpha
        float maxAlpha = 0.2f;


        // [-1,1] 之外的页面
        if (position < -1 || position > 1) {
            page.setAlpha(0.1f);
            page.setScaleX(0.9f);
            page.setScaleY(0.9f);
        }
        // [-1,0]
        else if (position <= 0) {
            // At position -0.5 the alpha is 0.1 + 0.1 × 0.5 = 0.15, and the centred page at 0 gets
            // 0.2, the highest alpha any page receives.
            page.setAlpha(minAlpha + (maxAlpha - minAlpha) * (1 + position));
            // Scale is 1 minus the offset but never below 0.9, so from an offset of 0.1 outward
            // every page sits at 0.9.
            page.setScaleX(Math.max(0.9f, 1 - Math.abs(position)));
            page.setScaleY(Math.max(0.9f, 1 - Math.abs(position)));
        }
        // （0,1]
        else if (position <= 1) {
            page.setAlpha(minAlpha + (maxAlpha - minAlpha) * (1 - position));
            page.setScaleX(Math.max(0.9f, 1 - Math.abs(position)));
            page.setScaleY(Math.max(0.9f, 1 - Math.abs(position)));
        }
    }


}
