/*
 * Captures the views of a layout whose root is a GeneralRoundLinearLayout and holds a
 * RightDetailsViewModel, but binds no values: executeBindings only clears the dirty flags.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.R;

public class RightDetailsFragmentBindingImpl extends RightDetailsFragmentBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Four id-mapped views fill slots 1 to 4. Slot 0 is the root, found by its layout tag, so
        // mapBindings gets a count of 5.
        sViewsWithIds.put(R.id.icon, 1);
        sViewsWithIds.put(2131363326, 2);
        sViewsWithIds.put(2131363320, 3);
        sViewsWithIds.put(2131363324, 4);
    }
    // views
    public final com.minminaya.widget.GeneralRoundLinearLayout rootLayout;

    public RightDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public RightDetailsFragmentBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[2]
            );
        // The root is cast and its tag cleared before setRootTag links the root view to this
        // binding.
        this.rootLayout = (com.minminaya.widget.GeneralRoundLinearLayout) bindings[0];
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
        // 9 is the viewModel variable id, as in the other bindings. Other ids return false.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.vip.details.RightDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.vip.details.RightDetailsViewModel viewModel) {
        // Only the field is stored. No bit is set and no rebind is requested, because
        // executeBindings reads nothing from the view model.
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
        // Clearing the flags makes hasPendingBindings report false after the pass that the
        // constructor's invalidateAll scheduled with 0x2.
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
