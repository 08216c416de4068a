/*
 * Binds a CompanyTestViewModel to a layout of four linear layouts and an included toolbar. The
 * constructor maps five slots and invalidates everything. Setting the view model raises bit 0x1
 * and invalidateAll raises 0x2; either bit makes executeBindings read three commands from the
 * model, attach them as click handlers on the second, third and fourth layouts, and pass the model
 * to the toolbar. No observable fields are watched.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.company.CompanyTestViewModel;

import androidx.databinding.DataBindingComponent;

import app.binding.command.BindingCommand;

public class CompanyTestBindingImpl extends CompanyTestBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slots 0 to 3 hold the four layouts, with slot 0 as the root; slot 4 holds the toolbar
        // binding.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        // The layout named layout_toolbar is included under root slot 0, and its binding is stored
        // at slot 4.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"}, 
            new int[] {4}, 
            new int[] {2131558887});
        // No views are looked up by id here; every slot is filled from the root, the layouts or
        // the include.
        sViewsWithIds = null;
    }
    // views
    public final LinearLayout firstLayout;
    public final LinearLayout secondLayout;
    public final LinearLayout thirdLayout;
    public final LinearLayout fourthLayout;
    public final LayoutToolbarBinding mboundView0;

    public CompanyTestBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CompanyTestBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so onFieldChange always returns false.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (LayoutToolbarBinding) bindings[4];
        setContainedBinding(this.mboundView0);
        this.firstLayout = (LinearLayout) bindings[0];
        this.firstLayout.setTag(null);
        this.secondLayout = (LinearLayout) bindings[1];
        this.secondLayout.setTag(null);
        this.thirdLayout = (LinearLayout) bindings[2];
        this.thirdLayout.setTag(null);
        this.fourthLayout = (LinearLayout) bindings[3];
        this.fourthLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView0.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x2 is inside mask 3, so a full invalidation rebinds all three click handlers
            // and the toolbar.
            mDirtyFlags = 0x2L;
        }
        mboundView0.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; other ids return false.
        if (9 == variableId) {
            setViewModel((CompanyTestViewModel) variable);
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
     * Marks bit 0x1 and requests a rebind; the click handlers change only when executeBindings
     * runs.
     */
    public void setViewModel(CompanyTestViewModel viewModel) {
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
        // Copy and reset under the lock, so changes made during this pass set new bits instead of
        // being cleared.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CompanyTestViewModel viewModel = this.viewModel;
        BindingCommand viewModelPersonInTeamAction = null;
        BindingCommand viewModelHumanResourceAction = null;
        BindingCommand viewModelCompanyHealAction = null;

        // Mask 3 covers bits 0x1 and 0x2. Example: flags 2 after invalidateAll give 2 & 3 = 2, so
        // all commands are read again.
        long dirtyFlagsAndViewModelNull = dirtyFlags & 3L;
        if (dirtyFlagsAndViewModelNull != 0) {

                // With a null view model all three commands stay null, and the bindClick calls
                // below still run with them.
                if (viewModel != null) {
                    // read viewModel::personInTeamAction
                    viewModelPersonInTeamAction = viewModel.getPersonInTeamAction();
                    // read viewModel::humanResourceAction
                    viewModelHumanResourceAction = viewModel.getHumanResourceAction();
                    // read viewModel::companyHealAction
                    viewModelCompanyHealAction = viewModel.getCompanyHealAction();
                }
        }
        if (dirtyFlagsAndViewModelNull != 0) {

            // firstLayout is the root and gets no click handler; the three commands map in order
            // to the second, third and fourth layouts.
            this.mboundView0.setViewModel(viewModel);
            TextBinding.bindClick(this.secondLayout, viewModelPersonInTeamAction, false);
            TextBinding.bindClick(this.thirdLayout, viewModelHumanResourceAction, false);
            TextBinding.bindClick(this.fourthLayout, viewModelCompanyHealAction, false);
        }
        // The toolbar's own bindings run on every pass.
        ViewDataBinding.executeBindingsOn(mboundView0);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
