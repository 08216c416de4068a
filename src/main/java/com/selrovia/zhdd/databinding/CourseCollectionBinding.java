/*
 * Holds the course collection screen's list, its pull-to-refresh wrapper and a multi-state
 * container as final fields set once by the constructor, plus a viewModel field that
 * CourseCollectionBindingImpl.setViewModel fills and passes on to the included toolbar.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.course.collection.CourseCollectionViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class CourseCollectionBinding extends ViewDataBinding {
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final MultiStateContainer multiStateContainer;
    public CourseCollectionViewModel viewModel;

    public CourseCollectionBinding(Object bindingComponent, View view, int localFieldCount, RecyclerView recyclerView, SmartRefreshLayout refreshLayout, MultiStateContainer multiStateContainer) {
        super(bindingComponent, view, localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.multiStateContainer = multiStateContainer;
    }
}
