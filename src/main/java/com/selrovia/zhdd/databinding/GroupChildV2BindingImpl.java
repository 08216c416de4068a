/*
 * Maps the group list layout's views into the base binding's fields and accepts a
 * GroupSquareViewModel, but binds no expressions. No observable is registered, because the local
 * field count is 0, and executeBindings only clears the dirty flags. The view model is only stored
 * in mViewModel.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.group.square.GroupSquareViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

import androidx.databinding.DataBindingComponent;

public class GroupChildV2BindingImpl extends GroupChildV2Binding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // There are four slots: the root at 0, then fastScrollView, refreshLayout and recyclerView
        // at 1 to 3; the constructor casts slot 1 to MultiStateContainer.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fastScrollView, 1);
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.recyclerView, 3);
    }
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    public GroupChildV2BindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public GroupChildV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MultiStateContainer) bindings[1]
            , (RecyclerView) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        View view = root;
        setRootTag(view);
        invalidateAll();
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
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the only flag this binding sets; it makes hasPendingBindings report true until
            // the next executeBindings clears it.
            mDirtyFlags = 2L;
        }
            requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since this binding never calls updateRegistration.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((GroupSquareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(GroupSquareViewModel ViewModel) {
        // Storing the model neither marks a dirty bit nor requests a rebind, because no view here
        // reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        // Clears the flags under the same lock that invalidateAll and hasPendingBindings use.
        synchronized(this) {
            mDirtyFlags = 0;
        } 
    }
}
