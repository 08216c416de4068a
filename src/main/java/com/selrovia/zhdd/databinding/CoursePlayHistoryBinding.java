/*
 * Declares the three views a subclass binds, a container, a list and a refresh layout, plus the
 * CoursePlayHistoryViewModel field it reads when rebinding.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.history.CoursePlayHistoryViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class CoursePlayHistoryBinding extends ViewDataBinding {
  public final MultiStateContainer container;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public CoursePlayHistoryViewModel mViewModel;

  public CoursePlayHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateContainer container, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    // CoursePlayHistoryBindingImpl passes 0 here because it observes no fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
