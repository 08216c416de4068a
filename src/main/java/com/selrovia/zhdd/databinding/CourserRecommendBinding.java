/*
 * Holds the three views of a refreshable list screen, a MultiStateContainer, a RecyclerView and a
 * SmartRefreshLayout, plus a CourserRecommendViewModel reference; CourserRecommendBindingImpl
 * locates the views and passes them to the constructor.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.course.detail_v2.child.CourserRecommendViewModel;

public abstract class CourserRecommendBinding extends ViewDataBinding {
    public final com.zy.multistatepage.MultiStateContainer stateContainer;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    /**
     * Only stored by the subclass; no binding expression reads it.
     */
    public CourserRecommendViewModel mViewModel;

    public CourserRecommendBinding(Object _bindingComponent, View _root, int _localFieldCount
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
