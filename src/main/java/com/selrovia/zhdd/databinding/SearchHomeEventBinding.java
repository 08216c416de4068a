/*
 * Base binding that holds a SearchHomeEventViewModel variable and three views: a
 * MultiStateContainer, a RecyclerView and a SmartRefreshLayout.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.find.search.child.SearchHomeEventViewModel;

public abstract class SearchHomeEventBinding extends ViewDataBinding {
    // variables
    public SearchHomeEventViewModel mViewModel;
    public final com.zy.multistatepage.MultiStateContainer container;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * The views are stored as passed, in the order the subclass supplies them, and
     * _localFieldCount is handed to ViewDataBinding.
     */
    public SearchHomeEventBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zy.multistatepage.MultiStateContainer container, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
