/*
 * Base type for a layout whose only direct view is its LinearLayout root; it holds the view model,
 * which the implementing class assigns and forwards to an included toolbar.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.common.TencentFileViewModel;

public abstract class TencentFileBinding extends ViewDataBinding {
    public TencentFileViewModel viewModel;
    public final LinearLayout rootLayout;

    public TencentFileBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout rootLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
    }
}
