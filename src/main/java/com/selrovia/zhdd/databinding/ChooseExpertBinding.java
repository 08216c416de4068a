/*
 * Base binding for an expert-choice list layout: a state container, the expert RecyclerView, its
 * refresh layout and the included toolbar binding, plus the view model reference. Here the toolbar
 * binding is a base-class field filled through the constructor.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.expert.choose.ChooseExpertViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class ChooseExpertBinding extends ViewDataBinding {
  public ChooseExpertViewModel mViewModel;

  public final MultiStateContainer container;

  public final RecyclerView expertList;

  public final SmartRefreshLayout refreshLayout;

  public final LayoutToolbarBinding mboundView1;

  public ChooseExpertBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateContainer container, RecyclerView expertList,
      SmartRefreshLayout refreshLayout, LayoutToolbarBinding mboundView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.expertList = expertList;
    this.refreshLayout = refreshLayout;
    this.mboundView1 = mboundView1;
  }
}
