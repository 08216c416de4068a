/*
 * Declares the view handles for a layout bound to MicVipViewModel: a multi-state container, a
 * recycler list and a pull-to-refresh layout. A subclass finds these views and passes them in once
 * through the constructor.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.find.micvip.MicVipViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class MicVipBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setViewModel and read on each binding pass. It may be null.
     */
    public MicVipViewModel viewModel;

    public final MultiStateContainer container;

    public final RecyclerView recyclerView;

    public final SmartRefreshLayout refreshLayout;

    /**
     * Stores each view as a final field. A subclass must pass the views in this parameter order.
     */
    public MicVipBinding(Object _bindingComponent, View _root,
            int _localFieldCount, MultiStateContainer container,
            RecyclerView recyclerView, SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
