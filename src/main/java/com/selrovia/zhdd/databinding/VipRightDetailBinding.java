/*
 * Base holder for the VipRight details screen: it keeps a ViewPager2, a MagicIndicator and the
 * included toolbar binding handed in by the subclass, plus the view model that the subclass binds.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.vip.details.VipRightDetailsViewModel;

public abstract class VipRightDetailBinding extends ViewDataBinding {

	public VipRightDetailBinding(Object bindingComponent, View root, int localFieldCount
        , androidx.viewpager2.widget.ViewPager2 viewPager
        , net.lucode.hackware.magicindicator.MagicIndicator indicator
        , com.selrovia.zhdd.databinding.LayoutToolbarBinding layoutToolbar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.viewPager = viewPager;
        this.indicator = indicator;
        this.layoutToolbar = layoutToolbar;
    }

    public final androidx.viewpager2.widget.ViewPager2 viewPager;
    public final net.lucode.hackware.magicindicator.MagicIndicator indicator;
    /**
     * The subclass registers this as its contained child binding and passes the view model on to
     * it.
     */
    public final com.selrovia.zhdd.databinding.LayoutToolbarBinding layoutToolbar;
    public VipRightDetailsViewModel mViewModel;

}
