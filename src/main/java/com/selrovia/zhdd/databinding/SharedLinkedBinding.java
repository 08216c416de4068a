/*
 * Abstract base for a list layout. It holds a MultiStateContainer, a ConstraintLayout, three
 * TextViews, a RecyclerView and a SmartRefreshLayout, plus the SharedLinkedViewModel variable.
 * Subclasses locate the views and pass them to the constructor, which forwards localFieldCount to
 * ViewDataBinding and stores each reference in its final field.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.invite.linked.child.SharedLinkedViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class SharedLinkedBinding extends ViewDataBinding{
    public final MultiStateContainer container;
    public final ConstraintLayout constraintLayout;
    public final TextView headerText;
    public final TextView subtitleText;
    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;
    public final TextView emptyText;
    /**
     * Public and not final. A subclass's setViewModel assigns it, and it stays null until then.
     */
    public SharedLinkedViewModel viewModel;
    /**
     * headerText, subtitleText and emptyText share the type TextView. Passing them in the wrong
     * order still compiles but mislabels the fields.
     */
    public SharedLinkedBinding(Object bindingComponent, View root, int localFieldCount
        , MultiStateContainer container
        , ConstraintLayout constraintLayout
        , TextView headerText
        , TextView subtitleText
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
        , TextView emptyText
        ){
            super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.constraintLayout = constraintLayout;
        this.headerText = headerText;
        this.subtitleText = subtitleText;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.emptyText = emptyText;

        }

}
