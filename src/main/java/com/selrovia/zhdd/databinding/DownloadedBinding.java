/*
 * Declares a multi-state container, a plain recycler view and a sliding list for a
 * downloaded-items screen, along with the downloadedViewModel variable. The constructor stores the
 * views in the order given, with the sliding list before the recycler view.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.download.downloaded.DownloadedViewModel;
import com.selrovia.zhdd.widget.SlideRecyclerView;
import com.zy.multistatepage.MultiStateContainer;

public abstract class DownloadedBinding extends ViewDataBinding {
    public final MultiStateContainer container;
    public final RecyclerView recyclerView;
    public final SlideRecyclerView slideRecyclerView;


    /**
     * Stays null until a subclass assigns it.
     */
    public DownloadedViewModel downloadedViewModel;

    public DownloadedBinding(Object _bindingComponent, View _root, int _localFieldCount,
        MultiStateContainer container, SlideRecyclerView slideRecyclerView,
        RecyclerView recyclerView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.slideRecyclerView = slideRecyclerView;
        this.recyclerView = recyclerView;
    }

}
