/*
 * Binds a host screen whose only bound value is the FragmentHostViewModel, which goes to a toolbar
 * layout included inside toolbarLayout. The constructor fills a 4-slot array, keeps the root and
 * the toolbar binding, and passes the frame and toolbarLayout to FragmentHostBinding. setViewModel
 * sets bit 0x1 and invalidateAll sets 0x2. For either bit, executeBindings forwards the view model
 * and then runs the toolbar's own pending pass.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.common.FragmentHostViewModel;

public class FragmentHostBindingImpl extends FragmentHostBinding {
	public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(4);
	public static final SparseIntArray viewIdMap;
	public long dirtyFlags = -1L;
	public final LinearLayout rootLayout;
	public final LayoutToolbarBinding toolbarBinding;

	static {
		// The include sits in slot 1, toolbarLayout, rather than the root, and its binding goes to
		// slot 2.
		includedLayouts.setIncludes(1, new String[] {"layout_toolbar"}, new int[] {2}, new int[] {
            2131558887});
		viewIdMap = new SparseIntArray();
		viewIdMap.put(2131362556, 3);
	}
  
@Override
public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    // Pending work in the toolbar counts as pending here.
    if(this.toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
}

@Override
public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is the full rebind. executeBindings tests 0x3, which covers this bit and the view
      // model bit.
      dirtyFlags = 2;
    }
    this.toolbarBinding.invalidateAll();
    requestRebind();
}

@Override
public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    if (9 == variableId) {
        setViewModel((com.selrovia.zhdd.common.FragmentHostViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}
 public void setViewModel(com.selrovia.zhdd.common.FragmentHostViewModel ViewModel) {
   this.mViewModel = ViewModel;
   synchronized(this) {
     dirtyFlags |= 0x1L;
   }
   notifyPropertyChanged(9);
   super.requestRebind();
 }


public FragmentHostBindingImpl(DataBindingComponent bindingComponent, View root) {
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includedLayouts, viewIdMap));
}
public FragmentHostBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (FrameLayout) bindings[3]
        , (LinearLayout) bindings[1]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    this.toolbarBinding = (LayoutToolbarBinding) bindings[2];
    setContainedBinding(this.toolbarBinding);
    // toolbarLayout holds the include, so it was found by its binding tag, and that tag is cleared
    // here too.
    this.toolbarLayout.setTag(null);
    
    setRootTag(root);
    invalidateAll();
}

@Override
public void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = this.dirtyFlags;
        this.dirtyFlags = 0;
    }
    com.selrovia.zhdd.common.FragmentHostViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {

        // Runs for bit 0x1 or 0x2; other passes leave the toolbar's view model as it is.
        this.toolbarBinding.setViewModel(viewModel);
    }
    ViewDataBinding.executeBindingsOn(toolbarBinding);
}
@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  switch (localFieldId) {
  }
  return false;
}
}
