/*
 * Base type for the event management list layout. It keeps final references to the state
 * container, the pull-to-refresh layout and the list, resolved by a subclass, and an mViewModel
 * field that the subclass setter fills.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.event.publish.EventManageVIewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class EventManageBinding extends ViewDataBinding {
  public final MultiStateContainer container;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public EventManageVIewModel mViewModel;

  public EventManageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateContainer container, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
