/*
 * Holds the invite screen's list, refresh and multi-state views together with the InviteViewModel
 * variable. InviteBindingImpl fills all of them through the constructor.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.invite.InviteViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class InviteBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;
  public final SmartRefreshLayout refreshLayout;
  public final MultiStateContainer multiStateContainer;
  /**
   * Written by setViewModel in InviteBindingImpl and read at each binding pass.
   */
  public InviteViewModel mViewModel;

  public InviteBinding(Object _bindingComponent, View _root, int _localFieldCount
      , RecyclerView recyclerView
      , SmartRefreshLayout refreshLayout
      , MultiStateContainer multiStateContainer
      ) {
    // The local field count is forwarded to ViewDataBinding, which sizes its observable
    // registrations from it.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.multiStateContainer = multiStateContainer;
  }
}
