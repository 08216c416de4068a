/*
 * Holds the views of the order child page that the generated implementation resolves (a state
 * container, a list and a refresh layout) plus the view model it is bound to.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.order.OrderChildViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class OrderChildBinding extends ViewDataBinding {

  public final MultiStateContainer multiStateContainer;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout smartRefreshLayout;

  /**
   * Assigned by the subclass's setViewModel. Nothing in this class reads it.
   */
  public OrderChildViewModel mViewModel;

  public OrderChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateContainer multiStateContainer, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multiStateContainer = multiStateContainer;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }
}
