/*
 * Declares a binding for a layout with a state container and a view pager, keeping both as final
 * view fields. mModel holds the GroupEventViewModel that the implementing subclass assigns.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.group.details.child.GroupEventViewModel;

public abstract class GroupEventBinding extends ViewDataBinding {

    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final com.zy.multistatepage.MultiStateContainer stateContainer;
    public GroupEventViewModel mModel;

    /**
     * The subclass passes in views it has already found. This constructor only stores them after
     * the parent setup.
     */
    public GroupEventBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.zy.multistatepage.MultiStateContainer stateContainer
            , androidx.viewpager.widget.ViewPager viewPager
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateContainer = stateContainer;
        this.viewPager = viewPager;
    }
}
