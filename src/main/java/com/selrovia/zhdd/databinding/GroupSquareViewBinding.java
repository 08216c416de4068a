/*
 * Declares a binding for a group square list page, keeping a state container, a recycler view and
 * a refresh layout as final fields. mModel holds the GroupSquareViewModel that the subclass
 * assigns and hands to the included toolbar.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.group.square.GroupSquareViewModel;

public abstract class GroupSquareViewBinding extends ViewDataBinding {

    @NonNull
    public final com.zy.multistatepage.MultiStateContainer stateContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    public GroupSquareViewModel mModel;

    /**
     * The arguments are stored in the order given. The subclass decides which inflated view fills
     * each field.
     */
    public GroupSquareViewBinding(Object _bindingComponent, View _root, int _localFieldCount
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
