/*
 * Declares the view-pager view and the view model field for a layout; a subclass supplies the
 * looked-up view through the constructor and does the binding.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.douyinapi.TiktokViewModel;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public abstract class TiktokBinding extends ViewDataBinding {
    public final VerticalViewPager viewPager;
    public TiktokViewModel viewModel;

    public TiktokBinding(Object _bindingComponent, View _root, int _localFieldCount
        , VerticalViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
    }

}
