/*
 * Declares the views of a withdrawal-record list page as final fields set once in the constructor:
 * a multi-state container, the record list and its pull-to-refresh layout. It also holds a
 * WithDrawRecordViewModel field that subclasses assign when a view model is bound. The local field
 * count passed to the base class sets how many observables a subclass can register.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.workbench.balance.withdraw.WithDrawRecordViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class WithDrawRecordBinding extends ViewDataBinding {
    public WithDrawRecordViewModel viewModel;
    public final SmartRefreshLayout refreshLayout;
    public final RecyclerView recordsList;
    public final MultiStateContainer stateContainer;

    public WithDrawRecordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MultiStateContainer stateContainer
        , RecyclerView recordsList
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateContainer = stateContainer;
        this.recordsList = recordsList;
        this.refreshLayout = refreshLayout;
    }
}
