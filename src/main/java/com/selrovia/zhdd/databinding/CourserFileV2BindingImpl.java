/*
 * Maps a layout with three id-keyed views into a 4-slot array for CourserFileV2Binding. No view is
 * bound to the view model. invalidateAll marks a pending pass with bit 0x2 and requests a rebind,
 * and executeBindings only clears the flags. setVariable accepts variable id 9 alone.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class CourserFileV2BindingImpl extends CourserFileV2Binding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
      sIncludes = null;
      // The views keyed to 1, 2 and 3 become multiState, srlRefresh and rvList in the constructor.
      // Slot 0 is the root.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131362155, 1);
      sViewsWithIds.put(2131363472, 2);
      sViewsWithIds.put(2131362225, 3);
  }
  public final LinearLayout mboundView0;

  public CourserFileV2BindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public CourserFileV2BindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    super(bindingComponent, root, 0
        , (com.zy.multistatepage.MultiStateContainer) bindings[1]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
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
      setViewModel((com.selrovia.zhdd.module.course.detail_v2.child.CourserFileViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the reference. It sets no dirty bit and requests no rebind.
   */
  public void setViewModel(com.selrovia.zhdd.module.course.detail_v2.child.CourserFileViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Clears every bit without reading the view model or touching any view.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty bits: 0x1 view model, 0x2 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
