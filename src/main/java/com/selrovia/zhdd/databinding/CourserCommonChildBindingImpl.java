/*
 * Maps a layout with eleven id-keyed views into a 12-slot array and exposes them through
 * CourserCommonChildBinding. Nothing in the layout is bound to the view model. The dirty flags
 * only track whether a pass is pending: invalidateAll sets 0x2 and requests a rebind, and
 * executeBindings clears them.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class CourserCommonChildBindingImpl extends CourserCommonChildBinding {
  public static final ViewDataBinding.IncludedLayouts sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
      sIncludes = null;
      // Slots 1 to 11 all come from this table, and slot 0 is the root. For example, the view
      // keyed to 1 becomes refreshLayout, and the view keyed to 10 becomes topAlphaView.
      sViewsWithIds = new SparseIntArray();
      sViewsWithIds.put(2131363472, 1);
      sViewsWithIds.put(2131362848, 2);
      sViewsWithIds.put(2131361908, 3);
      sViewsWithIds.put(2131363772, 4);
      sViewsWithIds.put(2131361964, 5);
      sViewsWithIds.put(2131363110, 6);
      sViewsWithIds.put(2131362519, 7);
      sViewsWithIds.put(2131363784, 8);
      sViewsWithIds.put(2131363270, 9);
      sViewsWithIds.put(2131363491, 10);
      sViewsWithIds.put(2131363403, 11);
  }
  public final LinearLayout mboundView0;

  public CourserCommonChildBindingImpl(DataBindingComponent bindingComponent,
      View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public CourserCommonChildBindingImpl(DataBindingComponent bindingComponent, View root,
      Object[] bindings) {
    // A local field count of 0 fits onFieldChange, which returns false for every call.
    super(bindingComponent, root, 0
        , (com.google.android.material.appbar.AppBarLayout) bindings[3]
        , (com.youth.banner.Banner) bindings[5]
        , (com.selrovia.zhdd.widget.FixedNestedScrollView) bindings[7]
        , (com.scwang.smart.refresh.header.MaterialHeader) bindings[2]
        , (com.youth.banner.indicator.RoundLinesIndicator) bindings[6]
        , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[9]
        , (androidx.viewpager.widget.ViewPager) bindings[11]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        , (android.view.View) bindings[10]
        , (android.widget.LinearLayout) bindings[4]
        , (android.widget.LinearLayout) bindings[8]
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
      setViewModel((com.selrovia.zhdd.module.course.child.common.CourserCommonChildViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  /**
   * Only stores the reference. It sets no dirty bit and requests no rebind.
   */
  public void setViewModel(com.selrovia.zhdd.module.course.child.common.CourserCommonChildViewModel ViewModel) {
    this.mViewModel = ViewModel;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void executeBindings() {
    // Only clears the bits. As a result, hasPendingBindings is true from construction until the
    // first pass and false afterwards.
    synchronized(this) {
      mDirtyFlags = 0;
    }
  }
  // dirty bits: 0x1 view model, 0x2 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
