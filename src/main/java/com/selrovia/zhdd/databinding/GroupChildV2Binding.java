/*
 * Base binding for a group list screen. It holds a state container, a pull-to-refresh layout and a
 * RecyclerView as typed fields, plus the GroupSquareViewModel variable. The concrete subclass maps
 * the view tree and passes these views through the constructor, which only stores them.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.group.square.GroupSquareViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class GroupChildV2Binding extends ViewDataBinding {
  public final MultiStateContainer stateContainer;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public GroupSquareViewModel mViewModel;

  public GroupChildV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateContainer stateContainer, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateContainer = stateContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
