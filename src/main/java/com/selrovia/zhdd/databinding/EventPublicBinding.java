/*
 * Base binding for an event-public layout. It holds the view pager and magic indicator that the
 * subclass locates, plus a mutable view-model reference that the subclass's setter assigns.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.event.EventPublicViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class EventPublicBinding extends ViewDataBinding {

    public final MagicIndicator magicIndicator;
    public final ViewPager viewPager;
    public EventPublicViewModel viewModel;


    public EventPublicBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ViewPager viewPager, MagicIndicator magicIndicator) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.magicIndicator = magicIndicator;
    }

}
