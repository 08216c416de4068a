/*
 * Holds final references to a resource list screen's state container, recycler view and
 * SmartRefreshLayout, plus the FileResourceTypeViewModel set on it. FileResourceBindingImpl finds
 * the three views and passes them to the constructor, which stores each one once.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.file.collecton.FileResourceTypeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class FileResourceBinding extends ViewDataBinding {
  /**
   * Null until the subclass's setViewModel runs.
   */
  public FileResourceTypeViewModel mViewModel;

  public final MultiStateContainer stateContainer;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout smartRefreshLayout;

  public FileResourceBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateContainer stateContainer, RecyclerView recyclerView,
      SmartRefreshLayout smartRefreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.stateContainer = stateContainer;
    this.recyclerView = recyclerView;
    this.smartRefreshLayout = smartRefreshLayout;
  }
}
