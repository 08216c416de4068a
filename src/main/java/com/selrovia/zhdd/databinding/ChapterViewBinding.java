/*
 * Base binding for a chapter list layout; it holds the view model reference, the list's
 * RecyclerView and the MultiStateContainer around it, and the subclass supplies both views.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.course.details.ChapterViewModel;
import com.zy.multistatepage.MultiStateContainer;

public abstract class ChapterViewBinding extends ViewDataBinding {
  public ChapterViewModel mViewModel;

  public final RecyclerView recyclerView;

  public final MultiStateContainer container;

  public ChapterViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, MultiStateContainer container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.container = container;
  }
}
