/*
 * Binds a TencentFileViewModel to a layout whose only bound content is an included toolbar.
 * setViewModel marks bit 0x1 and invalidateAll bit 0x2; when either is set, executeBindings passes
 * the view model to the toolbar and then runs the toolbar's pending bindings.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.common.TencentFileViewModel;

public class TencentFileBindingImpl extends TencentFileBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Two slots: 0 is the root LinearLayout and 1 is the toolbar included under it; no other
        // views are looked up by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(2);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {2131558887});
        sViewsWithIds = null;
    }
    public final LayoutToolbarBinding layoutToolbar;

    public TencentFileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    public TencentFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable fields are registered, so onFieldChange never has a slot to handle.
        super(bindingComponent, root, 0
            , (android.widget.LinearLayout) bindings[0]
            );
        this.layoutToolbar = (LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.layoutToolbar);
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0x2 is set; the 0x3 mask in executeBindings treats it like a new view
            // model.
            mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((TencentFileViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Marks bit 0x1 and announces variable id 9; the toolbar only sees the new view model when
     * executeBindings runs.
     */
    public void setViewModel(TencentFileViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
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
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovia.zhdd.module.common.TencentFileViewModel viewModel = this.viewModel;
        if ((dirtyFlags & 0x3L) != 0) {

            this.layoutToolbar.setViewModel(viewModel);
        }
        ViewDataBinding.executeBindingsOn(this.layoutToolbar);
    }

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x2.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
