/*
 * Abstract base holding a MultiStateContainer, a RecyclerView, a SmartRefreshLayout, a TextView
 * and the SigintFormMeViewModel variable. The constructor forwards localFieldCount to
 * ViewDataBinding and stores each view.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.event.mine.share.SigintFormMeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class SiginFormMeBinding extends ViewDataBinding{
    public final MultiStateContainer stateContainer;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView titleText;
    /**
     * Public and not final. SiginFormMeBindingImpl.setViewModel assigns it and also forwards it to
     * the included toolbar binding.
     */
    public SigintFormMeViewModel viewModel;
    public SiginFormMeBinding(Object bindingComponent, View root, int localFieldCount
        , MultiStateContainer stateContainer
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , TextView titleText
        ){
            super(bindingComponent, root, localFieldCount);
        this.stateContainer = stateContainer;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.titleText = titleText;
        }

}
