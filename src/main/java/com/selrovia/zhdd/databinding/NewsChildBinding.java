/*
 * Base binding for a view with a Banner, a SmartRefreshLayout, a RecyclerView and a
 * MultiStateContainer, plus the current NewsChildViewModel. The subclass supplies the four views
 * once through the constructor. mViewModel is assigned afterwards and starts as null.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.news.child.NewsChildViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zy.multistatepage.MultiStateContainer;

public abstract class NewsChildBinding extends ViewDataBinding {

  public final Banner bannerView;

  public final MultiStateContainer multiStateContainer;

  public final RecyclerView recyclerView;

  public final SmartRefreshLayout refreshLayout;

  public NewsChildViewModel mViewModel;

  public NewsChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerView, MultiStateContainer multiStateContainer, RecyclerView recyclerView,
      SmartRefreshLayout refreshLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.multiStateContainer = multiStateContainer;
    this.recyclerView = recyclerView;
    this.refreshLayout = refreshLayout;
  }
}
