/*
 * Declares the views of a visitor-record list page as final fields that are set once in the
 * constructor: a count header, an icon, a tips row, an empty-state text, the record list, a
 * pull-to-refresh layout and a multi-state container. It also holds a mutable viewModel field that
 * subclasses assign when a view model is bound. The parameters are in a different order from the
 * fields, so each argument is assigned to its field by name; for example, countView is stored as
 * countHeaderView.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.workbench.details.visitor.child.VisitorRecordViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class VisitorRecordChildBinding extends ViewDataBinding {
    public final TextView countHeaderView;
    public final ImageView iconView;
    public final LinearLayout tipsLayout;
    public final TextView emptyView;
    public final RecyclerView recordsList;
    public final SmartRefreshLayout refreshLayout;
    public VisitorRecordViewModel viewModel;
    public final MultiStateContainer stateContainer;

    public VisitorRecordChildBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MultiStateContainer stateContainer
        , TextView countView
        , LinearLayout tipsLayout
        , RecyclerView recordsList
        , SmartRefreshLayout refreshLayout
        , TextView emptyView
        , ImageView iconView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateContainer = stateContainer;
        this.countHeaderView = countView;
        this.tipsLayout = tipsLayout;
        this.recordsList = recordsList;
        this.refreshLayout = refreshLayout;
        this.emptyView = emptyView;
        this.iconView = iconView;
    }
}
