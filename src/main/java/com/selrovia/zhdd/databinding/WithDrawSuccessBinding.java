/*
 * Abstract base for the withdraw-success layout binding. It holds only the view model, which the
 * subclass's setViewModel assigns and executeBindings reads.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.workbench.balance.withdraw.WithDrawSuccessViewModel;

public abstract class WithDrawSuccessBinding extends ViewDataBinding {



    // variables
    public WithDrawSuccessViewModel viewModel;

    public WithDrawSuccessBinding(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
