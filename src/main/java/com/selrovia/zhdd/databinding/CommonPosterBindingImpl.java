/*
 * Binds a CommonPosterViewModel to a poster layout with share and save texts and an included
 * toolbar. The constructor maps seven slots, stores the views and invalidates everything so the
 * first pass binds all of them. Setting the view model raises bit 0x1 and invalidateAll raises
 * 0x2. When either bit is present, executeBindings hands the view model to the toolbar and
 * attaches the model's share and save commands as click handlers. No observable fields are
 * watched, so later changes inside the view model reach the views only through a new setViewModel
 * or invalidateAll.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.common.CommonPosterViewModel;
import com.selrovia.zhdd.R;

import androidx.databinding.DataBindingComponent;

import app.binding.command.BindingCommand;

public class CommonPosterBindingImpl extends CommonPosterBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, slots 1 and 2 are the share and save texts, slot 3 is the toolbar
        // binding, and slots 4 to 6 come from the id map.
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The layout named layout_toolbar is included under the root, and its binding is stored at
        // slot 3.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"}, 
            new int[] {3}, 
            new int[] {2131558887});
        // Slot 4 becomes postLayout, slot 5 posterImage and slot 6 qrImage; the constructor casts
        // them in that order.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.postLayout, 4);
        sViewsWithIds.put(2131363193, 5);
        sViewsWithIds.put(2131363233, 6);
    }
    // views
    public final LinearLayout container;
    public final TextView shareText;
    public final TextView saveText;
    public final LayoutToolbarBinding mboundView0;

    public CommonPosterBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public CommonPosterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, which matches onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (ImageView) bindings[5]
            , (ConstraintLayout) bindings[4]
            , (ImageView) bindings[6]
            );
        this.mboundView0 = (LayoutToolbarBinding) bindings[3];
        setContainedBinding(this.mboundView0);
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        this.shareText = (TextView) bindings[1];
        this.shareText.setTag(null);
        this.saveText = (TextView) bindings[2];
        this.saveText.setTag(null);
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
            // Bit 0x2 lies inside the mask 3 used by executeBindings, so a full invalidation
            // rebinds the toolbar and both click handlers.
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
            setViewModel((CommonPosterViewModel) variable);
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
     * Marks bit 0x1 and requests a rebind; the views change only when executeBindings later runs.
     */
    public void setViewModel(CommonPosterViewModel viewModel) {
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
        // Copy and reset under the lock, so bits set during this pass are kept for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        CommonPosterViewModel viewModel = this.viewModel;
        BindingCommand viewModelEventPostSaveAction = null;
        BindingCommand viewModelEventPostShareAction = null;

        // Mask 3 covers both bits this class sets. Example: after setViewModel alone, dirtyFlags
        // is 1 and 1 & 3 = 1, so the commands are read again.
        long dirtyFlagsAndViewModelNull = dirtyFlags & 3L;
        if (dirtyFlagsAndViewModelNull != 0) {

                // With a null view model both commands stay null, and bindClick is still called
                // with those nulls below.
                if (viewModel != null) {
                    // read viewModel::eventPostSaveAction
                    viewModelEventPostSaveAction = viewModel.getEventPostSaveAction();
                    // read viewModel::eventPostShareAction
                    viewModelEventPostShareAction = viewModel.getEventPostShareAction();
                }
        }
        if (dirtyFlagsAndViewModelNull != 0) {

            this.mboundView0.setViewModel(viewModel);
            TextBinding.bindClick(this.shareText, viewModelEventPostShareAction, false);
            TextBinding.bindClick(this.saveText, viewModelEventPostSaveAction, false);
        }
        // The toolbar's pending bindings run on every pass, whether or not this binding had dirty
        // bits.
        ViewDataBinding.executeBindingsOn(mboundView0);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
