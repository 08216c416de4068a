/*
 * Holds the views a generated binding subclass passes in (a title TextView, a MultiStateContainer
 * and a RecyclerView) plus a mViewModel slot. The constructor stores them as titleView,
 * stateContainer and listView and passes the observed-field count to ViewDataBinding.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.system.enviroment.EnvironmentSwitchViewModel;
import com.zy.multistatepage.MultiStateContainer;

public abstract class EnvironmentSwitchBinding extends ViewDataBinding {


    public final TextView titleView;
    public final MultiStateContainer stateContainer;
    public final RecyclerView listView;
    // variables
    public EnvironmentSwitchViewModel mViewModel;

    public EnvironmentSwitchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView textView2
        , MultiStateContainer stateContainer
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = textView2;
        this.stateContainer = stateContainer;
        this.listView = recyclerView;
    }
}
