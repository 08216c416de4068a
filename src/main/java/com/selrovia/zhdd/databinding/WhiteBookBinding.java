/*
 * Holds an about page's root layout and its included toolbar binding as final fields set in the
 * constructor, plus a WhiteBookViewModel field that subclasses assign when a view model is bound.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.us.WhiteBookViewModel;

public abstract class WhiteBookBinding extends ViewDataBinding {
    public WhiteBookViewModel viewModel;
    public final LinearLayout rootLayout;
    public final LayoutToolbarBinding toolbarBinding;

    public WhiteBookBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout root
        , LayoutToolbarBinding toolbarLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = root;
        this.toolbarBinding = toolbarLayout;
    }
}
