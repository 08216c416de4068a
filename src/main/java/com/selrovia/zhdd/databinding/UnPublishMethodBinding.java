/*
 * Base binding that stores the RecyclerView it is constructed with and a public mViewModel slot,
 * which a subclass such as UnPublishMethodBindingImpl fills through setViewModel.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.system.UnPublishMethodViewModel;

public abstract class UnPublishMethodBinding extends ViewDataBinding {
  public UnPublishMethodViewModel mViewModel;

  public final RecyclerView recyclerView;

  public UnPublishMethodBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
  }
}
