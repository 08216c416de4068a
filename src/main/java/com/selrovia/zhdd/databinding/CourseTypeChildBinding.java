/*
 * Holds the MultiStateContainer, RecyclerView and SmartRefreshLayout of one data-bound layout plus
 * its CourseTypeChildViewModel. CourseTypeChildBindingImpl maps the views and passes them to the
 * constructor, which stores them as given.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.type.video.CourseTypeChildViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class CourseTypeChildBinding extends ViewDataBinding {
  public CourseTypeChildViewModel mViewModel;

  public final MultiStateContainer container;

  public final RecyclerView rvList;

  public final SmartRefreshLayout srlRefresh;

  public CourseTypeChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateContainer container, RecyclerView rvList, SmartRefreshLayout srlRefresh) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.rvList = rvList;
    this.srlRefresh = srlRefresh;
  }
}
