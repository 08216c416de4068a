/*
 * Abstract base for a system message list binding. It keeps the multi-state container, the refresh
 * layout and the recycler view as final fields, plus a view model the subclass assigns.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.message.system.SystemMessageViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class SystemMessageBinding extends ViewDataBinding {

    public SystemMessageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MultiStateContainer container
        , SmartRefreshLayout refreshLayout
        , RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.refreshLayout = refreshLayout;
        this.recyclerView = recyclerView;
    }

    /**
     * SystemMessageBindingImpl.executeBindings reads its refresh command and passes it on to
     * refreshLayout.
     */
    public SystemMessageViewModel mViewModel;

    public final MultiStateContainer container;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
}
