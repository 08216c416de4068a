/*
 * Abstract base for the post share screen binding. It holds the page indicator, the included
 * toolbar binding, a ViewPager2 pager, its ViewPager2Container and the view model variable. The
 * implementation fills these final fields from its bindings array in its constructor.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.share.PostShareViewModel;

public abstract class PostShareBinding extends ViewDataBinding {
    public final com.zhpan.indicator.IndicatorView indicator;
    public final LayoutToolbarBinding toolbar;
    public final androidx.viewpager2.widget.ViewPager2 pager;
    public final com.selrovia.zhdd.widget.viewpage.ViewPager2Container container;
    // variables
    public PostShareViewModel viewModel;

    public PostShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        ,com.zhpan.indicator.IndicatorView indicator
        ,LayoutToolbarBinding toolbar
        ,androidx.viewpager2.widget.ViewPager2 pager
        ,com.selrovia.zhdd.widget.viewpage.ViewPager2Container container
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.indicator = indicator;
        this.toolbar = toolbar;
        this.pager = pager;
        this.container = container;
    }
}
