/*
 * Wraps the inflated withdraw-record layout: the constructor finds a state container, a refresh
 * layout and a list by view id, passes them to the base type and keeps the LinearLayout root. A
 * view model can be stored through setVariable or setViewModel, but executeBindings writes nothing
 * to the views. It only clears the dirty flags that invalidateAll sets, so hasPendingBindings
 * turns false after one pass.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class WithDrawRecordBindingImpl extends WithDrawRecordBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362157, 1);
        sViewsWithIds.put(2131363472, 2);
        sViewsWithIds.put(2131363272, 3);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public WithDrawRecordBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The array has 4 slots: index 0 for the root and 1 to 3 for the three ids in
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public WithDrawRecordBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The three views go to the base constructor in slot order 1, 3, 2, because its parameters
        // are positional.
        super(bindingComponent, root, 0
            , (com.zy.multistatepage.MultiStateContainer) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Field initializers have already run here, so this overwrites the all-ones start value of
        // dirtyFlags with 0x2 and requests a first pass.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object variable, int bindingInfo) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.workbench.balance.withdraw.WithDrawRecordViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Only stores the reference: no dirty bit is set, no rebind is requested, and no view in this
     * layout reads it.
     */
    public void setViewModel(com.selrovia.zhdd.module.workbench.balance.withdraw.WithDrawRecordViewModel ViewModel) {
        this.viewModel = ViewModel;
        }

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
