/*
 * Holds the MultiStateContainer and RecyclerView that a generated binding subclass passes in, and
 * an EventChildVieModel slot. The constructor stores both views and passes the observed-field
 * count to ViewDataBinding. Nothing in this class reads the view model.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.event.child.EventChildVieModel;
import com.zy.multistatepage.MultiStateContainer;

public abstract class EventChildBinding extends ViewDataBinding {


    public final MultiStateContainer container;
    public final RecyclerView recyclerView;
    // variables
    public EventChildVieModel mViewModel;

    public EventChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MultiStateContainer container
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }
}
