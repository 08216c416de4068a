/*
 * Abstract base for the physics layout binding. It holds only the view model variable, which the
 * implementation passes on to the included toolbar.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.system.physicsLayout.PhysicsLayoutViewModel;

public abstract class PhysicsLayoutBinding extends ViewDataBinding {
    // variables
    public PhysicsLayoutViewModel viewModel;

    public PhysicsLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
