/*
 * Base binding that holds only the CompanyTestViewModel variable; its views are declared in
 * CompanyTestBindingImpl.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.company.CompanyTestViewModel;

public abstract class CompanyTestBinding extends ViewDataBinding {

    // variables
    public CompanyTestViewModel viewModel;

    /**
     * The implementation passes 0 local fields.
     */
    public CompanyTestBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
