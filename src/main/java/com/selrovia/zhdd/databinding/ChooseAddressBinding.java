/*
 * Base binding for an address-picking layout: a map view, a search input, a refreshable list and a
 * state container, plus the view model reference. The subclass maps these from the inflated views
 * and passes them to the constructor in this order.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.selrovia.zhdd.module.address.ChooseAddressViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class ChooseAddressBinding extends ViewDataBinding {
  /**
   * Assigned by the subclass's setViewModel and passed on to the toolbar when bindings run.
   */
  public ChooseAddressViewModel mViewModel;

  public final MapView mapView;

  public final RecyclerView recyclerView;

  public final MultiStateContainer stateContainer;

  public final EditText searchInput;

  public final SmartRefreshLayout refreshLayout;

  public ChooseAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MapView mapView, RecyclerView recyclerView, MultiStateContainer stateContainer,
      EditText searchInput, SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mapView = mapView;
    this.recyclerView = recyclerView;
    this.stateContainer = stateContainer;
    this.searchInput = searchInput;
    this.refreshLayout = refreshLayout;
  }
}
