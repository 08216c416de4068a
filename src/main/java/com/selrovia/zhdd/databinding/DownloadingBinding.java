/*
 * Declares what a generated binding subclass fills in: a MultiStateContainer, a RecyclerView and a
 * DownloadingViewModel slot. The constructor stores the two views and hands the observed-field
 * count to ViewDataBinding, and mViewModel stays null until a subclass sets it.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.download.downloading.DownloadingViewModel;
import com.zy.multistatepage.MultiStateContainer;

public abstract class DownloadingBinding extends ViewDataBinding {


    public final MultiStateContainer stateContainer;
    public final RecyclerView recyclerView;
    // variables
    public DownloadingViewModel mViewModel;

    public DownloadingBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MultiStateContainer stateContainer
        , RecyclerView recyclerView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateContainer = stateContainer;
        this.recyclerView = recyclerView;
    }
}
