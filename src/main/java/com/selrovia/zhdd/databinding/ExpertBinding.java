/*
 * Base binding for an expert-list layout. It holds the title, app bar, multi-state container, tip
 * and footer texts, two recycler views, a pile layout, a footer layout and a refresh layout, plus
 * a mutable view-model reference. The constructor stores the views it receives after the
 * superclass setup.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovia.zhdd.module.expert.ExpertViewModel;
import com.selrovia.zhdd.widget.PileLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class ExpertBinding extends ViewDataBinding {

    public final AppBarLayout appBarLayout;
    public final RecyclerView recyclerView;
    public final TextView titleView;
    public final LinearLayout footerLayout;
    public final PileLayout pileLayout;
    public final SmartRefreshLayout refreshLayout;
    public final MultiStateContainer container;
    public final RecyclerView secondRecyclerView;
    public final TextView footerText;
    public final TextView tipText;
    public ExpertViewModel viewModel;


    /**
     * Views are taken in this parameter order, which differs from the field order. A subclass must
     * pass them the same way, because the two recycler views and the three text views share types
     * and a swap would compile but bind the wrong view.
     */
    public ExpertBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView titleView, AppBarLayout appBarLayout, MultiStateContainer container
        , TextView tipText, RecyclerView recyclerView, RecyclerView secondRecyclerView
        , PileLayout pileLayout, LinearLayout footerLayout, TextView footerText
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.titleView = titleView;
        this.appBarLayout = appBarLayout;
        this.container = container;
        this.tipText = tipText;
        this.recyclerView = recyclerView;
        this.secondRecyclerView = secondRecyclerView;
        this.pileLayout = pileLayout;
        this.footerLayout = footerLayout;
        this.footerText = footerText;
        this.refreshLayout = refreshLayout;
    }

}
