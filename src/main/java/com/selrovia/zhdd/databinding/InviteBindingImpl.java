/*
 * Binds the invite screen, whose only bound value is the view model handed on to the included
 * toolbar. Setting the view model or invalidating sets a dirty bit and requests a rebind.
 * executeBindings then forwards mViewModel to the toolbar binding and flushes it. The local field
 * count is 0, so no observable fields are watched and onFieldChange always returns false.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.mine.invite.InviteViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public class InviteBindingImpl extends InviteBinding {

  public static final ViewDataBinding.IncludedLayouts sIncludes;
  public static final SparseIntArray sViewsWithIds;
  static {
    // Uses five slots: 0 is the root, 1 is the toolbar include, and 2 to 4 are the views found by
    // id in the map below.
    sIncludes = new ViewDataBinding.IncludedLayouts(5);
    sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.multi_state_container, 2);
    sViewsWithIds.put(R.id.refresh_layout, 3);
    sViewsWithIds.put(R.id.rv_invite, 4);
  }
  // views
  public final LinearLayout rootLayout;
  // included toolbar layout
  public final LayoutToolbarBinding toolbarBinding;

  public InviteBindingImpl(DataBindingComponent bindingComponent, View root) {
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  public InviteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (RecyclerView) bindings[4]
        , (SmartRefreshLayout) bindings[2]
        , (MultiStateContainer) bindings[3]
        );
    this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    setRootTag(root);
    // Sets the full-rebind bit 0x2 and also invalidates the toolbar, so both are bound on the
    // first pass.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
            mDirtyFlags = 0x2L;
    }
    toolbarBinding.invalidateAll();
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      // Reports pending work if either bit is set here or the toolbar has unbound changes of its
      // own.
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
    return false;
  }
  @Override
  public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // 9: the viewModel variable
    if (9 == variableId) {
      setViewModel((InviteViewModel) variable);
    }
    else {
      // Ids other than 9 are left unset and return false.
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(InviteViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Bit 0x1 marks a new view model, which the toolbar receives on the next pass.
      mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(9);
    super.requestRebind();
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
      // Takes and clears the flags under the lock, so a setViewModel that arrives mid-pass is kept
      // for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    InviteViewModel viewModel = mViewModel;
    // Mask 0x3 covers a new view model (0x1) and a full rebind (0x2). Either one pushes
    // mViewModel, even a null, into the toolbar.
    if ((dirtyFlags & 0x3L) != 0) {
        this.toolbarBinding.setViewModel(viewModel);
    }
    // Flushes the toolbar on every pass, even when no bit was set here, so its own pending changes
    // are applied too.
    ViewDataBinding.executeBindingsOn(toolbarBinding);
  }

  // dirty flag
  public long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
   flag 0x1L: viewModel
   flag 0x2L: full rebind
  flag mapping end*/
}
