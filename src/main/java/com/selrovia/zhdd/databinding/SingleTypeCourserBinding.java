/*
 * Abstract base for a course list binding. It keeps the multi-state container, the recycler view
 * and the refresh layout as final fields, fixed at construction, plus a view model reference.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class SingleTypeCourserBinding extends ViewDataBinding {

    public SingleTypeCourserBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MultiStateContainer stateContainer
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateContainer = stateContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

    public final com.zy.multistatepage.MultiStateContainer stateContainer;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * Assigned by SingleTypeCourserBindingImpl.setViewModel and read in its executeBindings; null
     * until then.
     */
    public com.selrovia.zhdd.module.course.single.SingleTypeCourserViewModel mViewModel;
}
