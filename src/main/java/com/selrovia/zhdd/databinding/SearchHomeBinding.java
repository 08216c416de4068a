/*
 * Base binding for a search layout that holds a SearchHomeViewModel variable and eight views,
 * among them an EditText, a MagicIndicator, a ViewPager, a RecyclerView and a MultiStateContainer.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.find.search.SearchHomeViewModel;

public abstract class SearchHomeBinding extends ViewDataBinding {
    // variables
    public SearchHomeViewModel mViewModel;
    public final com.zy.multistatepage.MultiStateContainer stateContainer;
    public final android.widget.EditText searchInput;
    public final android.widget.LinearLayout searchLayout;
    public final net.lucode.hackware.magicindicator.MagicIndicator indicator;
    public final android.widget.LinearLayout historyLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final android.widget.TextView finishText;
    public final androidx.viewpager.widget.ViewPager pager;

    /**
     * Each view is stored exactly as passed, and the subclass supplies them from its bindings
     * array in this parameter order. _localFieldCount goes to ViewDataBinding to size its
     * observable slots.
     */
    public SearchHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zy.multistatepage.MultiStateContainer stateContainer, android.widget.EditText searchInput, android.widget.LinearLayout searchLayout, net.lucode.hackware.magicindicator.MagicIndicator indicator, android.widget.LinearLayout historyLayout, androidx.recyclerview.widget.RecyclerView recyclerView, android.widget.TextView finishText, androidx.viewpager.widget.ViewPager pager
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateContainer = stateContainer;
        this.searchInput = searchInput;
        this.searchLayout = searchLayout;
        this.indicator = indicator;
        this.historyLayout = historyLayout;
        this.recyclerView = recyclerView;
        this.finishText = finishText;
        this.pager = pager;
    }
}
