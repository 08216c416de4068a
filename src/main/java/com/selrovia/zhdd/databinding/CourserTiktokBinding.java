/*
 * Holds a MultiStateContainer and a RecyclerView for a list layout together with a
 * CourserTiktokViewModel reference; CourserTiktokBindingImpl supplies the views to the
 * constructor.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.course.child.tiktok.CourserTiktokViewModel;

public abstract class CourserTiktokBinding extends ViewDataBinding {
    public final com.zy.multistatepage.MultiStateContainer stateContainer;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public CourserTiktokViewModel mViewModel;

    public CourserTiktokBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zy.multistatepage.MultiStateContainer stateContainer
        , androidx.recyclerview.widget.RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateContainer = stateContainer;
        this.recyclerView = recyclerView;
    }
}
