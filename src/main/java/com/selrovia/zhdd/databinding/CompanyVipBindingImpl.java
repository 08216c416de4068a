/*
 * Binds a CompanyVipViewModel to a card layout by attaching one command, openPersonalVipAction, as
 * the click handler of vipLayout. The constructor maps six slots with no included layouts and
 * invalidates everything. setViewModel raises bit 0x1 and invalidateAll raises 0x2; either bit
 * makes executeBindings read the command again. The text and image views are only stored; nothing
 * here writes to them.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.vip.lead.CompanyVipViewModel;

import androidx.databinding.DataBindingComponent;

import app.binding.command.BindingCommand;

public class CompanyVipBindingImpl extends CompanyVipBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so there is no child binding to invalidate, check or execute.
        sIncludes = null;
        // Slots 2 to 5 are filled from this id map; slot 0 is the root and slot 1 is vipLayout.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362697, 2);
        sViewsWithIds.put(2131362931, 3);
        sViewsWithIds.put(2131362269, 4);
        sViewsWithIds.put(2131362145, 5);
    }
    // views
    public final ConstraintLayout container;

    public CompanyVipBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public CompanyVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            , (ConstraintLayout) bindings[1]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (ImageView) bindings[2]
            , (TextView) bindings[3]
            );
        this.vipLayout.setTag(null);
        this.container = (ConstraintLayout) bindings[0];
        this.container.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // With no child binding, pending work means only this binding's own dirty bits.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 falls inside mask 3, so a full invalidation rebinds the click handler.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; other ids return false.
        if (9 == variableId) {
            setViewModel((CompanyVipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Marks bit 0x1 and requests a rebind; the click handler is set later in executeBindings.
     */
    public void setViewModel(CompanyVipViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelOpenPersonalVipAction = null;
        CompanyVipViewModel viewModel = this.viewModel;

        // Mask 3 covers both bits. Example: flags 1 after setViewModel give 1 & 3 = 1, so the
        // command is read again.
        long dirtyFlagsAndViewModelNull = dirtyFlags & 3L;
        if (dirtyFlagsAndViewModelNull != 0) {

                // A null view model leaves the command null, and that null is still passed to
                // bindClick.
                if (viewModel != null) {
                    // read viewModel::openPersonalVipAction
                    viewModelOpenPersonalVipAction = viewModel.getOpenPersonalVipAction();
                }
        }
        if (dirtyFlagsAndViewModelNull != 0) {

            TextBinding.bindClick(this.vipLayout, viewModelOpenPersonalVipAction, false);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
