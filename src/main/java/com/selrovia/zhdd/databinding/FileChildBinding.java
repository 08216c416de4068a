/*
 * Holds references to the views of a file-list page with a tab indicator, plus a mutable
 * mViewModel. The subclass supplies the views through the constructor.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.file.sub.FileChildViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FileChildBinding extends ViewDataBinding {
  public final MagicIndicator indicator;

  public final RecyclerView recyclerView;

  public final MultiStateContainer stateContainer;

  public FileChildViewModel mViewModel;

  public final SmartRefreshLayout refreshLayout;

  /**
   * The order of views here (state container, recycler, indicator, refresh layout) differs from
   * the field order. Callers must follow the parameter list.
   */
  public FileChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateContainer stateContainer, RecyclerView recyclerView, MagicIndicator indicator,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.indicator = indicator;
    this.recyclerView = recyclerView;
    this.stateContainer = stateContainer;
    this.refreshLayout = refreshLayout;
  }
}
