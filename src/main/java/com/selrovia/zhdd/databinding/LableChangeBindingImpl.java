/*
 * Binds the label-change screen, where only the included toolbar receives data. The view model
 * given to setViewModel is forwarded to the toolbar binding on the next pass. The twelve binding
 * slots hold the root, the toolbar include and ten views looked up by id, and the constructor
 * casts each slot into the matching field of LableChangeBinding. Bits in mDirtyFlags record a
 * toolbar change, a new view model or a full rebind, and executeBindings consumes them under the
 * lock.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.lable.LabelChangeViewModel;

public class LableChangeBindingImpl extends LableChangeBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Uses twelve slots: 0 is the root, 1 is the toolbar include, and 2 to 11 are the ids listed
    // below.
    sIncludes = new ViewDataBinding.IncludedLayouts(12);
    sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.recycler_view, 2);
    sViewsWithIds.put(R.id.layout_four, 3);
    sViewsWithIds.put(R.id.layout_three, 4);
    sViewsWithIds.put(R.id.check_box_three, 5);
    sViewsWithIds.put(R.id.layout_two, 6);
    sViewsWithIds.put(R.id.check_box_two, 7);
    sViewsWithIds.put(R.id.layout_five, 8);
    sViewsWithIds.put(R.id.check_box_four, 9);
    sViewsWithIds.put(R.id.layout_one, 10);
    sViewsWithIds.put(R.id.check_box_one, 11);
  }
  // views
  public final LinearLayout rootLayout;

  public LableChangeBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
  }
  public LableChangeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Declares one local field slot, which onFieldChange treats as a toolbar change.
    super(bindingComponent, root, 1
        , (CheckBox) bindings[11]
        , (LinearLayout) bindings[10]
        , (CheckBox) bindings[7]
        , (LinearLayout) bindings[6]
        , (CheckBox) bindings[5]
        , (LinearLayout) bindings[4]
        , (RecyclerView) bindings[2]
        , (LinearLayout) bindings[3]
        , (LayoutToolbarBinding) bindings[1]
        , (CheckBox) bindings[9]
        , (LinearLayout) bindings[8]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    // Comes after super() because the toolbar arrives through the superclass constructor and is
    // stored as a field there.
    setContainedBinding(this.toolbarBinding);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            // The full-rebind bit 0x4 replaces any earlier bits. The toolbar is invalidated too,
            // so it rebinds its own views.
            mDirtyFlags = 0x4L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (mDirtyFlags != 0) {
        return true;
      }
    }
    if (toolbarBinding.hasPendingBindings()) {
        return true;
    }
    return false;
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is routed to onChangeToolbar; other slots are ignored.
    switch (localFieldId) {
      case 0 :
        return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 9: the viewModel variable
    if (9 == variableId) {
      setViewModel((LabelChangeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public final boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
    // Only fieldId 0 sets bit 0x1. Returning true tells the base class to schedule a rebind.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }

  public void setViewModel(LabelChangeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x2 marks the new view model. notifyPropertyChanged(9) reports the variable change to
      // observers of this binding.
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    LabelChangeViewModel viewModel = mViewModel;
    // Mask 0x6 is viewModel (0x2) or full rebind (0x4). The toolbar bit 0x1 is not in the mask, so
    // a toolbar change on its own reaches only the flush below.
    if ((dirtyFlags & 0x6L) != 0) {
        this.toolbarBinding.setViewModel(viewModel);
    }
    // Flushes the toolbar's own pending bindings on every pass.
    ViewDataBinding.executeBindingsOn(toolbarBinding);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
   flag 0x1L: toolbarBinding
   flag 0x2L: viewModel
   flag 0x4L: full rebind
  flag mapping end*/
}
