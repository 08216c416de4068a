/*
 * Wraps the file-list page layout: it finds its five views, clears the root's tag and stores the
 * view model, but binds no data to any view. Because nothing is read from the view model,
 * setViewModel does not request a rebind, and executeBindings only resets the dirty mask.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class FileChildBindingImpl extends FileChildBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only index 0, the root, is left out of this table and found by tag, so it is the only
        // view whose tag is cleared.
        sViewsWithIds.put(2131363270, 1);
        sViewsWithIds.put(2131362155, 2);
        sViewsWithIds.put(2131363472, 3);
        sViewsWithIds.put(2131362484, 4);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public FileChildBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots hold the root at index 0 and the four mapped views at indexes 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public FileChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The observable slot count is 0, so onFieldChange never has anything to handle. The
        // indicator receives slot 1, even though it is the third parameter.
        super(bindingComponent, root, 0
            , (com.zy.multistatepage.MultiStateContainer) bindings[2], (androidx.recyclerview.widget.RecyclerView) bindings[4], (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1], (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x2 is a pending mark that makes hasPendingBindings return true until the first
            // executeBindings clears it.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted. Any other id returns false.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.file.sub.FileChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.file.sub.FileChildViewModel ViewModel) {
        // Only stores the reference. Unlike the other bindings it neither notifies listeners nor
        // requests a rebind, since no view depends on it.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the mask so hasPendingBindings reports false. No view is touched.
            mDirtyFlags = 0;
        }
        // batch finished
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
