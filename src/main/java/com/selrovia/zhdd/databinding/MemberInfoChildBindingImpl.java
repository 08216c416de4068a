/*
 * Attaches the view model's smart-refresh command to the SmartRefreshLayout through
 * RefreshBinding.bindRefresh; the MultiStateContainer and RecyclerView are only looked up and
 * exposed. Setting the view model sets bit 0x1 and invalidateAll sets 0x2, and executeBindings
 * re-reads the command when either bit is set.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import com.selrovia.zhdd.R;

import app.binding.refresh.RefreshBinding;
import app.binding.command.BindingCommand;

public class MemberInfoChildBindingImpl extends MemberInfoChildBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // There are no includes. Slot 0 is the root, slot 1 is the refresh layout found by its
        // binding tag, and the two ids fill slots 2 and 3.
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The container id fills slot 2, the container field. Slot 3 is the RecyclerView.
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(2131364004, 3);
    }
    public final android.widget.LinearLayout mboundView0;
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/

    public MemberInfoChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MemberInfoChildBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are watched, so the local field count is 0 and onFieldChange
        // returns false.
        super(bindingComponent, root, 0
            , (com.zy.multistatepage.MultiStateContainer) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The refresh layout was found by its binding tag, not by id, so that tag is cleared here.
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replacing the bits with 0x2, which lies inside the 0x3 mask, makes the first
                // pass bind the command.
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.mine.event.publish.memberinfo.MemberInfoChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.mine.event.publish.memberinfo.MemberInfoChildViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A null view model still sets the bit; the next pass then binds a null command.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock keeps bits set during binding for the next pass.
            mDirtyFlags = 0;
        }
        BindingCommand<java.lang.Integer> viewModelSmartRefreshAction = null;
        com.selrovia.zhdd.module.mine.event.publish.memberinfo.MemberInfoChildViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    viewModelSmartRefreshAction = viewModel.getSmartRefreshAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is nonzero, so the
            // command is read and bound; with a null view model the command passed is null.
            RefreshBinding.bindRefresh(this.refreshLayout, viewModelSmartRefreshAction);
        }
    }
}
