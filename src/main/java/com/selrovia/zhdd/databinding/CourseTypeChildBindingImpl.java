package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.just.agentweb.R;

import e.k.d_2;

import app.binding.command.b_2;

public class CourseTypeChildBindingImpl extends CourseTypeChildBinding {
  public static final ViewDataBinding.j_2 sIncludes;

  public static final SparseIntArray sViewsWithIds;
  static {
      // There are no included layouts here.
      sIncludes = null;
      sViewsWithIds = new SparseIntArray();
      // Slot 2 takes its id from the imported R class. Slots 0 and 1 have no id entry; the
      // constructor reads them and clears their tags.
      sViewsWithIds.put(R.id.container, 2);
      sViewsWithIds.put(2131362217, 3);
  }
  public final LinearLayout mboundView0;

  public CourseTypeChildBindingImpl(d_2 bindingComponent, View root) {
    this(bindingComponent, root, ViewDataBinding.J(bindingComponent, root, 4, sIncludes, sViewsWithIds));
  }
  public CourseTypeChildBindingImpl(d_2 bindingComponent, View root, Object[] bindings) {
    // The field count is 0, so nothing is observed and K always returns false.
    super(bindingComponent, root, 0
        , (com.zy.multistatepage.MultiStateContainer) bindings[2]
        , (androidx.recyclerview.widget.RecyclerView) bindings[3]
        , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
        );
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.srlRefresh.setTag(null);
    b0(root);
    E();
  }

  @Override
  public void E() {
    synchronized(this) {
        // 0x2 forces the refresh action to be applied even if no view model was ever set.
        mDirtyFlags = 0x2L;
    }
    S();
  }

  @Override
  public boolean D() {
    synchronized(this) {
        if (mDirtyFlags != 0) {
            return true;
        }
        return false;
    }
  }

  @Override
  public boolean d0(int variableId, Object variable)  {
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
      // 0x1 makes the next m read the smart refresh action again.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.S();
  }

  @Override
  public boolean K(int localFieldId, Object object, int fieldId) {
    return false;
  }

  @Override
  public void m() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    b_2<Integer> viewModelSmartRefreshAction = null;
    com.selrovia.zhdd.module.type.video.CourseTypeChildViewModel viewModel = mViewModel;
    // 0x3 covers both bits, so either a new view model or a full rebind reapplies the action.
    long changedFlags = dirtyFlags & 0x3L;
    // With a null view model the action stays null, and null is still passed in the call below.
    if (changedFlags != 0L && viewModel != null) {
      viewModelSmartRefreshAction = viewModel.getSmartRefreshAction();
    }

    if (changedFlags != 0L) {
      f.w.a.b.b.b.a.a(this.srlRefresh, viewModelSmartRefreshAction);
    }
  }
  // dirty bits: 0x1 view model, 0x2 full rebind
  public long mDirtyFlags = 0xffffffffffffffffL;
}
