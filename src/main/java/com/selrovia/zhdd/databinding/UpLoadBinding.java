/*
 * Base binding that stores a MultiStateContainer, a SmartRefreshLayout and a RecyclerView, passed
 * in by a subclass constructor, together with a public UploadViewModel slot.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.find.upload.UploadViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class UpLoadBinding extends ViewDataBinding {
  public final MultiStateContainer container;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recyclerView;

  /**
   * Starts null: the constructor never assigns it, so code reading it before a model is set sees
   * null.
   */
  public UploadViewModel mViewModel;

  public UpLoadBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MultiStateContainer container, SmartRefreshLayout refreshLayout,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
  }
}
