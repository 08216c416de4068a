/*
 * Declares a binding for a group square screen with a view pager and a tab indicator, keeping both
 * as final fields. mModel holds the GroupSquareViewModel that the subclass assigns.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.group.square.GroupSquareViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class GroupSquareV2Binding extends ViewDataBinding {

    @NonNull
    public final ViewPager viewPager;
    @NonNull
    public final MagicIndicator tabIndicator;
    public GroupSquareViewModel mModel;

    /**
     * The subclass supplies the pager and the indicator. This constructor only stores them after
     * the parent setup.
     */
    public GroupSquareV2Binding(Object _bindingComponent, View _root, int _localFieldCount
            , androidx.viewpager.widget.ViewPager viewPager
            , net.lucode.hackware.magicindicator.MagicIndicator tabIndicator
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.viewPager = viewPager;
        this.tabIndicator = tabIndicator;
    }
}
