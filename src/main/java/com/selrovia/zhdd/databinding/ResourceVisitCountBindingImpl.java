/*
 * Binds a visit-count layout to a ResourceVisitCountViewModel, and its only bound behavior is a
 * click command on tipsLayout. setViewModel sets bit 0x1 and invalidateAll sets 0x2, and each then
 * calls requestRebind. executeBindings takes and clears the bits and, if either one was set, binds
 * the command again.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.command.BindingCommand;

public class ResourceVisitCountBindingImpl extends ResourceVisitCountBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are no included layouts, so mapBindings receives null. Id-mapped views fill slots
        // 2 to 8, while slots 0 and 1 are tagged views whose tags the constructor clears.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363750, 2);
        sViewsWithIds.put(2131362474, 3);
        sViewsWithIds.put(2131363732, 4);
        sViewsWithIds.put(2131363741, 5);
        sViewsWithIds.put(2131363472, 6);
        sViewsWithIds.put(2131362155, 7);
        sViewsWithIds.put(2131363313, 8);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public ResourceVisitCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public ResourceVisitCountBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The layout has zero observable slots because nothing is registered with
        // updateRegistration, which is also why onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (com.zy.multistatepage.MultiStateContainer) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
            , (android.widget.TextView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.tipsLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // This replaces the all-ones initial flags with 0x2, so the first pass binds the command.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the full-refresh bit. The 0x3 mask below treats it the same as a view
                // model change.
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
            setViewModel((com.selrovia.zhdd.module.workbench.details.resource.child.ResourceVisitCountViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.workbench.details.resource.child.ResourceVisitCountViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // The bit is set before requestRebind, so the scheduled pass sees 0x1 and fetches the
            // tips command from the new view model.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock lets a setViewModel call made during this pass
            // schedule another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovia.zhdd.module.workbench.details.resource.child.ResourceVisitCountViewModel viewModel = mViewModel;
        BindingCommand tipsActionOnClickCommand = null;

        // With a null view model the command stays null, and null is still handed to bindClick
        // below.
        if ((dirtyFlags & 0x3L) != 0) {

                if (viewModel != null) {
                    // read viewModel.getTipsAction()
                    tipsActionOnClickCommand = viewModel.getTipsAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            TextBinding.bindClick(this.tipsLayout, tipsActionOnClickCommand, false);
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
