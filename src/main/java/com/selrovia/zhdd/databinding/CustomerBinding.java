/*
 * Holds a MultiStateContainer, a RecyclerView and a SmartRefreshLayout for a customer list layout
 * together with a CustomerViewModel reference; each view field is final and assigned once from the
 * constructor arguments.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.workbench.customer.CustomerViewModel;

public abstract class CustomerBinding extends ViewDataBinding {
    public final com.zy.multistatepage.MultiStateContainer stateContainer;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Not assigned in this class, so it stays null until something sets it.
     */
    public CustomerViewModel mViewModel;

    public CustomerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zy.multistatepage.MultiStateContainer stateContainer
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateContainer = stateContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
