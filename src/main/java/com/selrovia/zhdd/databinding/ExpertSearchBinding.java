/*
 * Holds references to the expert-search layout's views and its mutable mViewModel. The subclass
 * fills them in through the constructor and does the binding.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.expert.search.ExpertSearchViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class ExpertSearchBinding extends ViewDataBinding {
  public final ImageView backIcon;

  public final LinearLayout emptyLayout;

  public final EditText searchEdit;

  public final RecyclerView secondRecyclerView;

  public final MultiStateContainer container;

  public ExpertSearchViewModel mViewModel;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  /**
   * The subclass must pass the views in this parameter order, not the field order. The two
   * RecyclerView parameters are easy to swap without any compile error.
   */
  public ExpertSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backIcon, MultiStateContainer container, EditText searchEdit,
      RecyclerView recyclerView, RecyclerView secondRecyclerView, LinearLayout emptyLayout,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backIcon = backIcon;
    this.emptyLayout = emptyLayout;
    this.searchEdit = searchEdit;
    this.secondRecyclerView = secondRecyclerView;
    this.container = container;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
