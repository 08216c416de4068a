/*
 * Declares the typed view fields and the bindable view model for a layout that holds a multi-state
 * container, a recycler view and a smart refresh layout. A concrete subclass looks up those views
 * and passes them to the constructor, which stores them once ViewDataBinding's own setup has run.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.event.mine.child.MineEventChildViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class MineEventChildBinding extends ViewDataBinding {
  @NonNull
  public final MultiStateContainer multiStateContainer;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  /**
   * Assigned by the subclass's setViewModel; the fields above are final and stay fixed for the
   * binding's lifetime.
   */
  @Bindable
  public MineEventChildViewModel viewModel;

  public MineEventChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateContainer multiStateContainer, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multiStateContainer = multiStateContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
