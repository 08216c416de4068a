/*
 * Base holder for a viewer history screen: it keeps the multi-state container, the pull-to-refresh
 * layout and the list view passed in by the subclass, plus the view model that the subclass binds.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.message.history.ViewerHistoryViewModel;

public abstract class ViewerHistoryBinding extends ViewDataBinding {

	public ViewerHistoryBinding(Object bindingComponent, View root, int localFieldCount
        , com.zy.multistatepage.MultiStateContainer container
        , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , androidx.recyclerview.widget.RecyclerView recyclerView
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    public final com.zy.multistatepage.MultiStateContainer container;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    /**
     * Written by the subclass's setViewModel and read once on each bind pass.
     */
    public ViewerHistoryViewModel mViewModel;

}
