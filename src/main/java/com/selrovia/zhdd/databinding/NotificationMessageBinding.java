/*
 * Base binding exposing a MultiStateContainer, a SmartRefreshLayout and a RecyclerView together
 * with the current NotificationMessageViewModel. The implementing subclass fixes the three views
 * at construction, and mViewModel stays null until assigned.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.message.notifcation.NotificationMessageViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class NotificationMessageBinding extends ViewDataBinding {

  public final MultiStateContainer container;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  public NotificationMessageViewModel mViewModel;

  /**
   * The argument order must match the order in which the subclass casts its bindings slots.
   */
  public NotificationMessageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateContainer container, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
