/*
 * Abstract base holding a MultiStateContainer, a RecyclerView and a SmartRefreshLayout along with
 * the SimpleExpertViewModel variable. The constructor forwards localFieldCount to ViewDataBinding
 * and stores the three views.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.find.search.child.SimpleExpertViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class SimpleExpertBinding extends ViewDataBinding{
    public final MultiStateContainer container;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    /**
     * Public and not final. A subclass's setViewModel assigns it, and it stays null until then.
     */
    public SimpleExpertViewModel viewModel;
    public SimpleExpertBinding(Object bindingComponent, View root, int localFieldCount
        , MultiStateContainer container
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        ){
            super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;

        }

}
