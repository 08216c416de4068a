/*
 * Wraps the indicator-less file-list layout: it maps four views, clears the root's tag and stores
 * the view model without binding anything to the views. setViewModel does not trigger a rebind,
 * and executeBindings only clears the dirty mask that invalidateAll set.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FileChildV2BindingImpl extends FileChildV2Binding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the root at index 0 is left out and found by tag. Indexes 1 to 3 are found by id.
        sViewsWithIds.put(2131362155, 1);
        sViewsWithIds.put(2131363472, 2);
        sViewsWithIds.put(2131362484, 3);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public FileChildV2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // Four slots hold the root plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public FileChildV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable slots are reserved. The casts match FileChildV2Binding's parameter order:
        // container, recycler view, then refresh layout.
        super(bindingComponent, root, 0
            , (com.zy.multistatepage.MultiStateContainer) bindings[1], (androidx.recyclerview.widget.RecyclerView) bindings[3], (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Marks a pending bind so hasPendingBindings returns true until the next
            // executeBindings.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted. Any other id returns false.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.file.sub.FileChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.file.sub.FileChildViewModel ViewModel) {
        // Stores the view model with no notification or rebind, because no view reads from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Resets the mask, which is all a bind does here.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
