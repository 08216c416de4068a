/*
 * Base binding for a visit-count layout that holds the ResourceVisitCountViewModel variable and
 * the eight views its subclass picks out of the inflated tree and passes to the constructor.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.workbench.details.resource.child.ResourceVisitCountViewModel;

public abstract class ResourceVisitCountBinding extends ViewDataBinding {
    // variables
    public ResourceVisitCountViewModel mViewModel;
    public final com.zy.multistatepage.MultiStateContainer stateContainer;
    public final TextView titleText;
    public final android.widget.LinearLayout tipsLayout;
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    public final com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout;
    public final TextView countText;
    public final ImageView countIcon;
    public final TextView descText;

    /**
     * Each view argument is stored unchanged in a final field. _localFieldCount goes to
     * ViewDataBinding, which sizes its observable listener slots from it.
     */
    public ResourceVisitCountBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.zy.multistatepage.MultiStateContainer stateContainer, TextView titleText, android.widget.LinearLayout tipsLayout, androidx.recyclerview.widget.RecyclerView recyclerView, com.scwang.smart.refresh.layout.SmartRefreshLayout refreshLayout
        , TextView countText, ImageView countIcon, TextView descText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.stateContainer = stateContainer;
        this.titleText = titleText;
        this.tipsLayout = tipsLayout;
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
        this.countText = countText;
        this.countIcon = countIcon;
        this.descText = descText;
    }
}
