/*
 * Binds a CourseTypeChildViewModel to a layout whose one bound view is the SmartRefreshLayout.
 * setViewModel sets dirty bit 0x1 and invalidateAll sets 0x2, and each then requests a rebind.
 * executeBindings takes and clears the bits under the lock. When either bit was set, it passes the
 * view model's refresh command to RefreshBinding.bindRefresh.
 */
package com.selrovia.zhdd.databinding;

import app.binding.refresh.RefreshBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.R;

import androidx.databinding.DataBindingComponent;

import app.binding.command.BindingCommand;

public class CourseTypeChildBindingImpl extends CourseTypeChildBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
      sIncludes = null;
      // Slots 2 and 3 come from this table. Slot 1 has no entry here and holds the refresh layout
      // that executeBindings writes to.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(R.id.container, 2);
      sViewsWithIds.put(2131362217, 3);
  }
  public final LinearLayout mboundView0;

  public CourseTypeChildBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public CourseTypeChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 fits onFieldChange, which returns false for every call.
    super(bindingComponent, root, 0
        , (com.zy.multistatepage.MultiStateContainer) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // The refresh layout's tag is cleared after mapping, as the root's is.
    this.srlRefresh.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        mDirtyFlags = 0x2L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (9 == variableId) {
      setViewModel((com.selrovia.zhdd.module.type.video.CourseTypeChildViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(com.selrovia.zhdd.module.type.video.CourseTypeChildViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    BindingCommand<Integer> viewModelSmartRefreshAction = null;
    com.selrovia.zhdd.module.type.video.CourseTypeChildViewModel viewModel = mViewModel;
    // Right after construction the dirty value is 0x2 and mViewModel is null, so bindRefresh
    // receives null. A later setViewModel sets 0x1, and the next pass hands over
    // getSmartRefreshAction().
    long changedFlags = dirtyFlags & 0x3L;
    if (changedFlags != 0L && viewModel != null) {
      viewModelSmartRefreshAction = viewModel.getSmartRefreshAction();
    }

    // Runs even when the view model is null, in which case the command passed is null.
    if (changedFlags != 0L) {
      RefreshBinding.bindRefresh(this.srlRefresh, viewModelSmartRefreshAction);
    }
  }
  // dirty bits: 0x1 view model, 0x2 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
