/*
 * Base binding that holds a SecondCourseChildViewModel variable and three views: a
 * MultiStateContainer, a RecyclerView and a NestedScrollView.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.course.child.common.SecondCourseChildViewModel;

public abstract class SecondCourseChildBinding extends ViewDataBinding {
    // variables
    public SecondCourseChildViewModel mViewModel;
    public final com.zy.multistatepage.MultiStateContainer stateContainer;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final androidx.core.widget.NestedScrollView scrollView;

    /**
     * Each view is stored as passed, and the subclass chooses which inflated view fills each
     * parameter. _localFieldCount goes to ViewDataBinding to size its observable slots.
     */
    public SecondCourseChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zy.multistatepage.MultiStateContainer stateContainer, androidx.recyclerview.widget.RecyclerView recyclerView, androidx.core.widget.NestedScrollView scrollView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateContainer = stateContainer;
        this.recyclerView = recyclerView;
        this.scrollView = scrollView;
    }
}
