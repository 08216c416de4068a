/*
 * Binds a CommonWebViewModel to a layout whose only bound content is the included toolbar. Setting
 * the view model raises bit 0x2 and invalidateAll raises 0x4; either bit passes the mask-6 test
 * and pushes the view model into the toolbar. The toolbar binding is also observed as local field
 * 0, and its changes raise bit 0x1. Every executeBindings ends by running the toolbar's own
 * bindings.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.common.CommonWebViewModel;

import androidx.databinding.DataBindingComponent;

public class ComonWebBindingImpl extends ComonWebBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: slot 0 is the root container, slot 1 the toolbar binding from
        // layout_toolbar, and slot 2 the view found by id (rootLayout).
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"}, 
            new int[] {1}, 
            new int[] {2131558887});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363344, 2);
    }
    // views
    public final LinearLayout container;

    public ComonWebBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public ComonWebBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field: the toolbar binding, handled at local id 0 in onFieldChange.
        super(bindingComponent, root, 1
            , (LinearLayout) bindings[2]
            , (LayoutToolbarBinding) bindings[1]
            );
        this.container = (LinearLayout) bindings[0];
        this.container.setTag(null);
        // Makes the toolbar a contained binding of this one, so the two share one binding
        // lifecycle.
        setContainedBinding(this.toolbar);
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
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 0x4 is inside mask 6, so a full invalidation rebinds the toolbar with the
            // current view model.
            mDirtyFlags = 0x4L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; other ids return false.
        if (9 == variableId) {
            setViewModel((CommonWebViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 raises bit 0x1. Bit 0x1 alone fails the mask-6 test (1 & 6 = 0), so such a
     * change only leads to executeBindingsOn(toolbar).
     */
    public final boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }


    /**
     * Marks bit 0x2 and requests a rebind; the toolbar receives the model in executeBindings.
     */
    public void setViewModel(CommonWebViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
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
        CommonWebViewModel viewModel = this.viewModel;

        // Mask 6 covers bits 0x2 and 0x4; for example flags 2 give 2 & 6 = 2, so the toolbar gets
        // the view model.
        if ((dirtyFlags & 6L) != 0) {

            this.toolbar.setViewModel(viewModel);
        }
        ViewDataBinding.executeBindingsOn(toolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
}
