/*
 * Base type for a refreshable event list layout. The constructor passes the ViewDataBinding state
 * to the superclass and keeps final references to the state container, the pull-to-refresh layout
 * and the list, which a subclass resolves first; mViewModel is left for a subclass setter to fill.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.event.v2.EventChildV2ViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class EventChildV2Binding extends ViewDataBinding {
  public final MultiStateContainer container;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public EventChildV2ViewModel mViewModel;

  public EventChildV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateContainer container, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
