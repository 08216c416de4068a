/*
 * Base binding for a web screen: it holds a LinearLayout named rootLayout, the included toolbar
 * binding and the CommonWebViewModel variable that ComonWebBindingImpl binds.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.common.CommonWebViewModel;

public abstract class ComonWebBinding extends ViewDataBinding {

    // views
    public final LinearLayout rootLayout;
    public final LayoutToolbarBinding toolbar;
    // variables
    public CommonWebViewModel viewModel;

    /**
     * The implementation passes rootLayout from slot 2 and the toolbar binding from slot 1.
     */
    public ComonWebBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
        , LayoutToolbarBinding toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.toolbar = toolbar;
    }
}
