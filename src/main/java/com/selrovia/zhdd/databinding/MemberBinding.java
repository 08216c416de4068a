/*
 * Abstract base whose constructor stores the views MemberBindingImpl finds: two TextViews, a
 * MultiStateContainer, a RecyclerView, a SmartRefreshLayout and the included toolbar binding,
 * together with the MemberViewModel reference.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.workbench.member.MemberViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class MemberBinding extends ViewDataBinding {
  public final TextView countView;

  public final MultiStateContainer stateContainer;

  public final TextView titleView;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final LayoutToolbarBinding toolbar;

  /**
   * Set through MemberBindingImpl.setViewModel, which also marks the binding dirty and requests a
   * rebind.
   */
  public MemberViewModel mViewModel;

  public MemberBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView countView, MultiStateContainer stateContainer, TextView titleView,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout, LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.countView = countView;
    this.stateContainer = stateContainer;
    this.titleView = titleView;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }
}
