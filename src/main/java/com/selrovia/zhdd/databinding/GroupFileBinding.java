/*
 * Declares a binding for a group file page, keeping a state container, the file recycler view and
 * a refresh layout as final fields. mModel holds the GroupFileViewModel that the subclass assigns.
 * The subclass finds the three views and passes them to the constructor.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.group.details.child.GroupFileViewModel;

public abstract class GroupFileBinding extends ViewDataBinding {

    @NonNull
    public final com.zy.multistatepage.MultiStateContainer stateContainer;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView fileList;
    @NonNull
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public GroupFileViewModel mModel;

    /**
     * The arguments are stored as given, after the parent setup with the local field count.
     */
    public GroupFileBinding(Object _bindingComponent, View _root, int _localFieldCount
            , com.zy.multistatepage.MultiStateContainer stateContainer
            , androidx.recyclerview.widget.RecyclerView fileList
            , com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateContainer = stateContainer;
        this.fileList = fileList;
        this.refreshLayout = refreshLayout;
    }
}
