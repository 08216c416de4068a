/*
 * Declares a binding for an event list item or page, keeping a state container, title and subtitle
 * text views, a recycler view and a refresh layout as final fields. mModel holds the
 * GroupEventChildViewModel that the subclass assigns and reads when it binds. The subclass finds
 * the views and passes them to the constructor.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.group.details.child.event.GroupEventChildViewModel;

public abstract class GroupEventChildBinding extends ViewDataBinding {

    @NonNull
    public final com.zy.multistatepage.MultiStateContainer stateContainer;
    @NonNull
    public final TextView titleText;
    @NonNull
    public final TextView subtitleText;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public GroupEventChildViewModel mModel;

    /**
     * The arguments are stored in the order given. The subclass decides which inflated view goes
     * into which field.
     */
    public GroupEventChildBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.zy.multistatepage.MultiStateContainer stateContainer
            , android.widget.TextView titleText
            , android.widget.TextView subtitleText
            , androidx.recyclerview.widget.RecyclerView recyclerView
            , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateContainer = stateContainer;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }
}
