/*
 * Abstract base for the YouLiao layout binding. It holds the view model plus a pager, an image
 * view, a tab indicator and a container layout, which the subclass pulls from its bindings array.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.youliao.YouLiaoViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class YouLiaoBinding extends ViewDataBinding {



    // variables
    public YouLiaoViewModel viewModel;

    // views
    public final ViewPager viewPager;
    public final ImageView ivCamera;
    public final MagicIndicator indicator;
    public final LinearLayout containerLayout;

    /**
     * Views are taken positionally; the subclass passes slots 4, 3, 2 and 1 in this order.
     */
    public YouLiaoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager viewPager
        , ImageView ivCamera
        , MagicIndicator indicator
        , LinearLayout containerLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.ivCamera = ivCamera;
        this.indicator = indicator;
        this.containerLayout = containerLayout;
    }
}
