/*
 * Abstract base holding a DataPackageChildViewModel reference and three views, already located by
 * DataPackageChildBindingImpl before it calls this constructor. In that subclass, only
 * smartRefreshLayout gets a bound action.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.find.sub2.datapackage.DataPackageChildViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class DataPackageChildBinding extends ViewDataBinding {

  /**
   * Assigned by DataPackageChildBindingImpl.setViewModel and null until then.
   */
  public DataPackageChildViewModel viewModel;
  public final MultiStateContainer container;
  public final SmartRefreshLayout smartRefreshLayout;
  public final RecyclerView recyclerView;

  public DataPackageChildBinding(Object _bindingComponent
, View _root, int _localFieldCount
    , MultiStateContainer container
    , SmartRefreshLayout smartRefreshLayout
    , RecyclerView recyclerView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.smartRefreshLayout = smartRefreshLayout;
    this.recyclerView = recyclerView;
  }
}
