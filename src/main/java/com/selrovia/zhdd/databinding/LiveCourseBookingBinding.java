/*
 * Declares the typed handle for the live course booking screen. The Impl subclass fills the three
 * final view references once, through the constructor, and mViewModel holds the view model that
 * the bindings read.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.booking.LiveCourseBookingViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class LiveCourseBookingBinding extends ViewDataBinding {
  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final MultiStateContainer stateContainer;

  /**
   * Public and non-final. The Impl's setViewModel writes it and also marks the binding dirty;
   * assigning the field directly schedules no rebind.
   */
  public LiveCourseBookingViewModel mViewModel;

  public LiveCourseBookingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      MultiStateContainer stateContainer) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.stateContainer = stateContainer;
  }
}
