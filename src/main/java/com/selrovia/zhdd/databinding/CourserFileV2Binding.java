/*
 * Holds a MultiStateContainer, a RecyclerView and a SmartRefreshLayout from one data-bound layout,
 * together with its CourserFileViewModel. The constructor passes the root and local-field count to
 * ViewDataBinding and stores the views as given.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.course.detail_v2.child.CourserFileViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class CourserFileV2Binding extends ViewDataBinding {
  public CourserFileViewModel mViewModel;

  public final MultiStateContainer multiState;

  public final RecyclerView rvList;

  public final SmartRefreshLayout srlRefresh;

  public CourserFileV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateContainer multiState, RecyclerView rvList, SmartRefreshLayout srlRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.multiState = multiState;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
  }
}
