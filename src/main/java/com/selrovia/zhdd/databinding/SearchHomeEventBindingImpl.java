/*
 * Captures the views of a layout with a LinearLayout root and holds a SearchHomeEventViewModel,
 * but binds nothing: executeBindings only clears the flags.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.R;

public class SearchHomeEventBindingImpl extends SearchHomeEventBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Three id-mapped views fill slots 1 to 3 and the tagged root takes
        // slot 0, so mapBindings gets a count of 4.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363472, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(2131362412, 3);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public SearchHomeEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public SearchHomeEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 2 is the container, slot 3 the RecyclerView and slot 1 the refresh layout, matching
        // the base constructor's parameter order.
        super(bindingComponent, root, 0
            , (com.zy.multistatepage.MultiStateContainer) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.find.search.child.SearchHomeEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.find.search.child.SearchHomeEventViewModel viewModel) {
        // Only the view model is stored, with no bit set and no rebind, because executeBindings
        // reads nothing from it.
        this.mViewModel = viewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        // Clearing the flags makes hasPendingBindings false after the pass that the constructor's
        // invalidateAll set up with 0x2.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
