/*
 * Holds references to the views of a file-list page without a tab indicator, plus a mutable
 * mViewModel. The subclass supplies the views through the constructor.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.file.sub.FileChildViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class FileChildV2Binding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final MultiStateContainer stateContainer;

  public FileChildViewModel mViewModel;

  public final SmartRefreshLayout refreshLayout;

  /**
   * The state container comes first here, but it is declared after recyclerView, so callers must
   * follow the parameter order.
   */
  public FileChildV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateContainer stateContainer, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.stateContainer = stateContainer;
    this.refreshLayout = refreshLayout;
  }
}
