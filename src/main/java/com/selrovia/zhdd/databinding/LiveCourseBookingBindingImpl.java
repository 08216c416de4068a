/*
 * Connects the booking layout to its view model by handing that view model down to an included
 * toolbar binding. The constructor maps the inflated views into a five-slot array, stores them,
 * and calls invalidateAll so that the first executeBindings pushes the view model. After that,
 * setViewModel sets a dirty bit and requests a rebind. mDirtyFlags is the shared state: setters
 * and invalidateAll set bits under a lock, and executeBindings reads and clears them in one locked
 * step. No observable fields are registered, so only setViewModel and invalidateAll cause work.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

public class LiveCourseBookingBindingImpl extends LiveCourseBookingBinding {

  public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;

  public static final android.util.SparseIntArray sViewsWithIds;
  static {
    // Slot 0 is the root, whose include puts the toolbar layout into slot 1. The size of 5 matches
    // the size passed to mapBindings.
    sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, 
        new String[] {"layout_toolbar"},
        new int[] {1},
        new int[] {com.selrovia.zhdd.R.layout.layout_toolbar});
    // These ids map to slots 2 to 4, the indices that the second constructor reads back as
    // refreshLayout, stateContainer and recyclerView.
    sViewsWithIds = new android.util.SparseIntArray();
    sViewsWithIds.put(com.selrovia.zhdd.R.id.refreshLayout, 2);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.stateContainer, 3);
    sViewsWithIds.put(com.selrovia.zhdd.R.id.recyclerView, 4);
  }
  // views
  public final com.selrovia.zhdd.databinding.LayoutToolbarBinding boundHouse;
  public final android.widget.LinearLayout mboundView0;

  public LiveCourseBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public LiveCourseBookingBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // A local field count of 0 means no observables are tracked, which is why onFieldChange has no
    // cases and always returns false.
    super(bindingComponent, root, 0
      , (androidx.recyclerview.widget.RecyclerView) bindings[4]
      , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
      , (com.zy.multistatepage.MultiStateContainer) bindings[3]
      );
    this.boundHouse = (com.selrovia.zhdd.databinding.LayoutToolbarBinding) bindings[1];
    setContainedBinding(this.boundHouse);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Replaces any earlier bits with just the invalidate-all bit 0x2, which the 0x3 mask in
        // executeBindings also matches, so the toolbar gets the view model again.
        mDirtyFlags = 0x2L;
    }
    boundHouse.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
    }
    if (boundHouse.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 9 is the id of the viewModel variable
    if (9 == variableId) {
      setViewModel((com.selrovia.zhdd.module.mine.booking.LiveCourseBookingViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(com.selrovia.zhdd.module.mine.booking.LiveCourseBookingViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      default:
        return false;
    }
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.selrovia.zhdd.module.mine.booking.LiveCourseBookingViewModel viewModel = mViewModel;
    if ((dirtyFlags & 0x3L) != 0) {
      this.boundHouse.setViewModel(viewModel);
    }
    executeBindingsOn(boundHouse);
  }
  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel
      flag 1 (0x2L): invalidate all
    flag mapping end*/
}
