/*
 * Declares the frame container and tab layout of a main screen, plus the mainViewModel variable
 * that the subclass binds; the constructor only stores the two views.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.selrovia.zhdd.module.deprecated.DeprecatedMainViewModel;

public abstract class DeprecatedMainViewBinding extends ViewDataBinding {
    public final FrameLayout container;
    public final TabLayout tabLayout;


    public DeprecatedMainViewModel mainViewModel;

    public DeprecatedMainViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
        FrameLayout container, TabLayout tabLayout) {
        // The subclass passes a local field count of 1 for its single observed field.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.tabLayout = tabLayout;
    }

}
