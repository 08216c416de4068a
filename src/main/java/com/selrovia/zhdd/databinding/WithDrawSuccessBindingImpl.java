/*
 * Binds the withdraw-success screen: a LinearLayout root, a round layout handed the view model's
 * refresh command, and an included toolbar layout whose binding receives the same view model.
 * setViewModel marks bit 0x1 dirty and schedules a rebind, while invalidateAll marks 0x2 and also
 * invalidates the toolbar binding. executeBindings takes the flags and pushes values when either
 * bit is set, then runs the toolbar binding's pending work. hasPendingBindings reports dirty state
 * from both bindings.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

import app.binding.command.BindingCommand;

public class WithDrawSuccessBindingImpl extends WithDrawSuccessBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // the toolbar layout is included at binding index 2
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        // Inside the view at slot 0 (the root), one layout is included, and its binding is stored
        // in slot 2 of the 3-slot array, the slot the constructor reads for mboundView21.
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"}, new int[] {2}, new int[] {2131558887});
        sViewsWithIds = null;
    }
    // views
    public final android.widget.LinearLayout mboundView0;
    public final com.minminaya.widget.GeneralRoundLinearLayout mboundView1;
    public final com.selrovia.zhdd.databinding.LayoutToolbarBinding mboundView21;

    public WithDrawSuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public WithDrawSuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            );
        this.mboundView21 = (com.selrovia.zhdd.databinding.LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.mboundView21);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.minminaya.widget.GeneralRoundLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setViewModel that lands while views are
            // being updated sets its bit again and triggers another pass, instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovia.zhdd.module.workbench.balance.withdraw.WithDrawSuccessViewModel viewModel = this.viewModel;
        BindingCommand refreshActionViewModelBindingCommand = null;

        // Example: after setViewModel the flags are 0x1, and 0x1 & 0x3 is 1, so the command is
        // read. With a null view model it stays null, and null is handed to bindClick.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.refreshAction
                    refreshActionViewModelBindingCommand = viewModel.getRefreshAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.mboundView21.setViewModel(viewModel);
            TextBinding.bindClick(this.mboundView1, refreshActionViewModelBindingCommand, false);
        }
        // This sits outside the flag check, so the toolbar's own pending changes are applied even
        // when this binding has none.
        executeBindingsOn(mboundView21);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x2L;
        }
        mboundView21.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView21.hasPendingBindings()) {
            return true;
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
            setViewModel((com.selrovia.zhdd.module.workbench.balance.withdraw.WithDrawSuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.workbench.balance.withdraw.WithDrawSuccessViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
