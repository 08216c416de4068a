/*
 * Binds a resource list screen whose only bound value is the view model handed to an included
 * toolbar. The constructor fills a 5-slot array, gives slots 2 to 4 to FileResourceBinding and
 * keeps the root and the toolbar binding. setViewModel sets bit 0x1 and requests a rebind.
 * executeBindings then clears the flags under the lock, passes the view model to the toolbar and
 * runs the toolbar's pending pass.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.file.collecton.FileResourceTypeViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public class FileResourceBindingImpl extends FileResourceBinding {
	public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(5);
	public static final SparseIntArray viewIdMap;
	public long dirtyFlags = -1L;
	public final LayoutToolbarBinding toolbarBinding;
	public final LinearLayout rootLayout;

	static {
		// The root at slot 0 includes layout_toolbar, and that include's binding lands in slot 1.
		includedLayouts.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {1}, new int[] {
            2131558887});
		viewIdMap = new SparseIntArray();
		viewIdMap.put(2131362155, 2);
		viewIdMap.put(2131363472, 3);
		viewIdMap.put(2131362484, 4);
	}
  
@Override
public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    // Work pending in the toolbar binding keeps this binding pending as well.
    if(this.toolbarBinding.hasPendingBindings()) {
      return true;
    }
    return false;
}

@Override
public void invalidateAll() {
    synchronized(this) {
      // Bit 0x2 is a full rebind. executeBindings() tests 0x3, so this bit also covers what the view model bit
      // 0x1 triggers.
      dirtyFlags = 2;
    }
    // Invalidates the toolbar too, so its views refresh in the coming pass.
    this.toolbarBinding.invalidateAll();
    requestRebind();
}

@Override
public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Only id 9 is accepted.
    if (9 == variableId) {
        setViewModel((com.selrovia.zhdd.module.file.collecton.FileResourceTypeViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}
 public void setViewModel(com.selrovia.zhdd.module.file.collecton.FileResourceTypeViewModel ViewModel) {
   this.mViewModel = ViewModel;
   synchronized(this) {
     dirtyFlags |= 0x1L;
   }
   notifyPropertyChanged(9);
   super.requestRebind();
 }


public FileResourceBindingImpl(DataBindingComponent bindingComponent, View root) {
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includedLayouts, viewIdMap));
}
public FileResourceBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (MultiStateContainer) bindings[2]
        , (RecyclerView) bindings[4]
        , (SmartRefreshLayout) bindings[3]
        );
    this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
    // Links the toolbar binding to this one; its pass then runs through executeBindingsOn in
    // executeBindings.
    setContainedBinding(this.toolbarBinding);
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    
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
    com.selrovia.zhdd.module.file.collecton.FileResourceTypeViewModel viewModel = mViewModel;

    if ((dirtyFlags & 0x3L) != 0) {

        // Runs for bit 0x1 or 0x2. After setViewModel, the toolbar gets the new view model, even
        // when it is null.
        this.toolbarBinding.setViewModel(viewModel);
    }
    // Runs on every pass, even when this binding's own flags were clear, so changes pending only
    // in the toolbar are applied.
    ViewDataBinding.executeBindingsOn(toolbarBinding);
}
@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  switch (localFieldId) {
  }
  return false;
}
}
