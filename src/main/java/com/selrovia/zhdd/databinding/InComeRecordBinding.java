/*
 * Keeps references to the three views of the income record screen (a state container, a recycler
 * list and a refresh layout), together with the IncomeRecordViewModel set on it. A subclass
 * supplies the views by constructor position.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.workbench.balance.income.IncomeRecordViewModel;

public abstract class InComeRecordBinding extends ViewDataBinding {

    public final com.zy.multistatepage.MultiStateContainer stateContainer;

    public final androidx.recyclerview.widget.RecyclerView recyclerView;

    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;

    /**
     * Null until the subclass setter stores a view model; nothing in this class reads it.
     */
    public IncomeRecordViewModel mViewModel;

    public InComeRecordBinding(Object _bindingComponent, View _root,
        int _localFieldCount, com.zy.multistatepage.MultiStateContainer stateContainer,
        androidx.recyclerview.widget.RecyclerView recyclerView,
        com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateContainer = stateContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }


}
