/*
 * Abstract base for a team management binding. It keeps two rounded linear layouts, a member
 * RecyclerView, an action layout, a refresh layout and a company name TextView as final fields,
 * set once in the constructor. It also holds the view model reference.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.team.TeamManageViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public abstract class TeamManageBinding extends ViewDataBinding {

    public TeamManageBinding(Object _bindingComponent, View _root, int _localFieldCount
        , GeneralRoundLinearLayout companyLayout
        , RecyclerView memberList
        , GeneralRoundLinearLayout seatLayout
        , LinearLayout actionLayout
        , SmartRefreshLayout refreshLayout
        , TextView companyNameView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyLayout = companyLayout;
        this.memberList = memberList;
        this.seatLayout = seatLayout;
        this.actionLayout = actionLayout;
        this.refreshLayout = refreshLayout;
        this.companyNameView = companyNameView;
    }

    /**
     * Assigned by TeamManageBindingImpl.setViewModel; its executeBindings reads the user field and
     * four click commands from it.
     */
    public TeamManageViewModel mViewModel;

    public final GeneralRoundLinearLayout companyLayout;
    public final RecyclerView memberList;
    public final GeneralRoundLinearLayout seatLayout;
    public final LinearLayout actionLayout;
    public final SmartRefreshLayout refreshLayout;
    public final TextView companyNameView;
}
