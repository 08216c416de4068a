/*
 * Base type for the shop-order binding. It holds the view model reference and the three views a
 * concrete binding passes up from its constructor, so callers reach the multi-state container,
 * refresh layout and list directly without looking them up.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.workbench.order.YuShopOrderViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class YuShopOrderBinding extends ViewDataBinding {

  /**
   * Public and non-final; the concrete binding's setViewModel assigns it and then schedules a
   * rebind.
   */
  public YuShopOrderViewModel viewModel;

  public final MultiStateContainer multiStateContainer;

  public final SmartRefreshLayout smartRefreshLayout;

  public final RecyclerView recyclerView;

  public YuShopOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateContainer multiStateContainer, SmartRefreshLayout smartRefreshLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multiStateContainer = multiStateContainer;
    this.smartRefreshLayout = smartRefreshLayout;
    this.recyclerView = recyclerView;
  }
}
