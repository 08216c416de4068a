/*
 * Abstract base whose constructor stores the views MemberHomeBindingImpl finds: a
 * MultiStateContainer, a RecyclerView, a header LinearLayout, two TextViews, a SmartRefreshLayout
 * and the included toolbar binding.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.group.member.MemberHomeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class MemberHomeBinding extends ViewDataBinding {
  public final MultiStateContainer stateContainer;

  public final RecyclerView recyclerView;

  public final TextView emptyView;

  public final LinearLayout headerLayout;

  public final TextView countView;

  public final SmartRefreshLayout refreshLayout;

  public final LayoutToolbarBinding toolbar;

  /**
   * Holds the view model given to MemberHomeBindingImpl.setViewModel, which also sets a dirty bit
   * and requests a rebind; its only use in the binding is being passed to the toolbar.
   */
  public MemberHomeViewModel mViewModel;

  public MemberHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateContainer stateContainer, RecyclerView recyclerView, TextView emptyView,
      LinearLayout headerLayout, TextView countView, SmartRefreshLayout refreshLayout,
      LayoutToolbarBinding toolbar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateContainer = stateContainer;
    this.recyclerView = recyclerView;
    this.emptyView = emptyView;
    this.headerLayout = headerLayout;
    this.countView = countView;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
  }
}
