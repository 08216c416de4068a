/*
 * Abstract base for the promotion screen binding. It holds a ViewPager, a MagicIndicator, a
 * RelativeLayout and a PromotionViewMode view model variable. The constructor only stores the
 * views it receives.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.course.hall.PromotionViewMode;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class PromotionBinding extends ViewDataBinding {
    public final ViewPager viewPager;
    public final MagicIndicator magicIndicator;
    public final RelativeLayout containerLayout;
    // variables
    public PromotionViewMode viewModel;

    public PromotionBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,ViewPager viewPager
        ,MagicIndicator magicIndicator
        ,RelativeLayout containerLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.magicIndicator = magicIndicator;
        this.containerLayout = containerLayout;
    }
}
