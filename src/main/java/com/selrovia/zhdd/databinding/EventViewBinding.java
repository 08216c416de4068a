/*
 * Base binding for an event layout. It holds the view pager, magic indicator and tab container
 * that the subclass locates, plus a mutable view-model reference that the subclass's setter
 * assigns.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.event.EventViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class EventViewBinding extends ViewDataBinding {

    public final MagicIndicator magicIndicator;
    public final LinearLayout tabContainer;
    public final ViewPager viewPager;
    public EventViewModel viewModel;


    public EventViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager viewPager, MagicIndicator magicIndicator, LinearLayout tabContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.magicIndicator = magicIndicator;
        this.tabContainer = tabContainer;
    }

}
