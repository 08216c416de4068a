/*
 * Connects the second file-home layout to its views without binding any view model value. The
 * constructor fills an 8-slot array from the layout, hands slots 1 to 7 to FileHomeV2Binding and
 * keeps slot 0 as the root. invalidateAll then requests the first pass. setViewModel only stores
 * the reference, so after a pass hasPendingBindings stays false until invalidateAll runs again.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovia.zhdd.module.file.FileHomeViewModel;
import com.selrovia.zhdd.widget.AutoPollRecyclerView;
import com.selrovia.zhdd.widget.FixedNestedScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FileHomeV2BindingImpl extends FileHomeV2Binding {
	public static final ViewDataBinding.IncludedLayouts includedLayouts = null;
	/**
	 * Keys are layout view ids and values are array slots; slot 6, for instance, becomes
	 * scrollView in the constructor.
	 */
	public static final SparseIntArray viewIdMap = new SparseIntArray();
	/**
	 * Only zero versus nonzero matters here, because executeBindings never tests individual bits.
	 */
	public long dirtyFlags = -1L;
	public final LinearLayout rootLayout;

	static {
		viewIdMap.put(2131362157, 1);
		viewIdMap.put(2131363270, 2);
		viewIdMap.put(2131361908, 3);
		viewIdMap.put(2131362125, 4);
		viewIdMap.put(2131362478, 5);
		viewIdMap.put(2131362519, 6);
		viewIdMap.put(2131363544, 7);
	}
  
@Override
public boolean hasPendingBindings() {
    synchronized(this) {
      if(dirtyFlags != 0) {
        return true;
      }
    }
    return false;
}

@Override
public void invalidateAll() {
    synchronized(this) {
      // executeBindings() reads no bits, so this value only makes hasPendingBindings() report dirty until the next pass.
      dirtyFlags = 2;
    }
    requestRebind();
}

@Override
public boolean setVariable(int variableId, Object variable)  {
    boolean variableSet = true;
    // Id 9 goes to setViewModel; any other id returns false.
    if (9 == variableId) {
        setViewModel((com.selrovia.zhdd.module.file.FileHomeViewModel) variable);
    }
    else {
        variableSet = false;
    }
    return variableSet;
}
 public void setViewModel(com.selrovia.zhdd.module.file.FileHomeViewModel ViewModel) {
   // Only stores the reference. No dirty bit is set and no rebind is requested.
   this.mViewModel = ViewModel;
 }


public FileHomeV2BindingImpl(DataBindingComponent bindingComponent, View root) {
  // Eight slots: the root at 0 and the seven viewIdMap views at 1 to 7.
  this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 8, includedLayouts, viewIdMap));
}
public FileHomeV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (AppBarLayout) bindings[3]
        , (LinearLayout) bindings[4]
        , (LinearLayout) bindings[1]
        , (AutoPollRecyclerView) bindings[5]
        , (FixedNestedScrollView) bindings[6]
        , (MagicIndicator) bindings[2]
        , (ViewPager) bindings[7]
        );
    this.rootLayout = (LinearLayout) bindings[0];
    this.rootLayout.setTag(null);
    
    setRootTag(root);
    invalidateAll();
}

@Override
public void executeBindings() {
    // Nothing in this layout is bound to views. The pass only clears the flags so that hasPendingBindings() reports
    // clean afterwards.
    synchronized(this) {
            dirtyFlags = 0;
    }
}
@Override
public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
  switch (localFieldId) {
  }
  return false;
}
}
