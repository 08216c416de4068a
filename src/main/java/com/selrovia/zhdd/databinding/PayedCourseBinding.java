/*
 * Declares the paid course page's list, refresh layout and state container, resolved by the
 * generated implementation, plus the view model it assigns.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.course.payed.PayedCourseViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class PayedCourseBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public final MultiStateContainer multiStateContainer;

  public PayedCourseViewModel mViewModel;

  public PayedCourseBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, SmartRefreshLayout refreshLayout,
      MultiStateContainer multiStateContainer) {
    // The views arrive already resolved from the subclass's mapping array, so this constructor
    // only stores them.
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
    this.multiStateContainer = multiStateContainer;
  }
}
