/*
 * Declares the views of a layout and the CourseFileViewModel they show as public fields, which a
 * subclass fills once through this constructor after it has located those views.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.course.file.CourseFileViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class CourseFileBinding extends ViewDataBinding {
  public final MultiStateContainer container;

  public final RecyclerView contentList;

  public final EditText searchInput;

  public final RecyclerView historyList;

  public final SmartRefreshLayout refreshLayout;

  public final TextView emptyView;

  public final TextView actionText;

  /**
   * Stays null until a subclass's setViewModel stores a model; each rebind reads its current
   * value.
   */
  public CourseFileViewModel mViewModel;

  public CourseFileBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateContainer container, RecyclerView contentList, EditText searchInput,
      RecyclerView historyList, SmartRefreshLayout refreshLayout, TextView emptyView,
      TextView actionText) {
    // _localFieldCount tells the base class how many observable fields may hold listeners;
    // CourseFileBindingImpl passes 1.
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.contentList = contentList;
    this.searchInput = searchInput;
    this.historyList = historyList;
    this.refreshLayout = refreshLayout;
    this.emptyView = emptyView;
    this.actionText = actionText;
  }
}
