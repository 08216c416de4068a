/*
 * Binds the white-book page, whose only dynamic part is that its WhiteBookViewModel is forwarded
 * to the included toolbar binding. mDirtyFlags uses 0x1 for observable slot 0, 0x2 for a replaced
 * view model and 0x4 for full invalidation. executeBindings hands the view model over when 0x2 or
 * 0x4 is set and then flushes the toolbar's own pending bindings.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.mine.us.WhiteBookViewModel;

public class WhiteBookBindingImpl extends WhiteBookBinding  {

    /**
     * Two binding slots: the root layout is slot 0 and the included toolbar is slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(2);
    public static final SparseIntArray viewsWithIds;
    
    public long mDirtyFlags = -1L;

    static {
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{R.layout.layout_toolbar});
        // No views are looked up by id alone, because the layout has nothing besides the root and
        // the toolbar.
        viewsWithIds = null;
    }

    public WhiteBookBindingImpl(DataBindingComponent bindingComponent, View view0) {
        this(bindingComponent, view0, ViewDataBinding.mapBindings(bindingComponent, view0, 2, includedLayouts, viewsWithIds));
    }

    public WhiteBookBindingImpl(DataBindingComponent bindingComponent, View view0, Object[] bindings) {
        super(bindingComponent, view0, 1
            , (LinearLayout) bindings[0]
            , (LayoutToolbarBinding) bindings[1]
            );
        this.rootLayout.setTag(null);
        // Registers the toolbar as a child binding so that its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbarBinding);
        setRootTag(view0);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 4L is the full-invalidation bit, which the 0x6 mask in executeBindings includes.
                mDirtyFlags = 4L;
        }
        // The toolbar keeps its own dirty flags, so it is invalidated separately.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == com.selrovia.zhdd.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears under the lock, so a change made during this pass is left for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        WhiteBookViewModel viewModel = this.viewModel;

        // Passes the view model to the toolbar only when it was replaced or everything is dirty.
        if ((dirtyFlags & 0x6L) != 0) {

            this.toolbarBinding.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings after this layout's own.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }

    /**
     * Stores the view model, then sets 0x2 so the next pass forwards it to the toolbar; observers
     * are told that variable 9 changed.
     */
    public void setViewModel(WhiteBookViewModel viewModel) {
            this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((WhiteBookViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
