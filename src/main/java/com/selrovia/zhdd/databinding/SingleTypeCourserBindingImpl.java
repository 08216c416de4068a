/*
 * Binds a course list layout with an included toolbar. The constructor resolves five view slots,
 * registers the toolbar's binding as a child and marks everything dirty. Setting a view model
 * raises bit 0x1 and requests a rebind. executeBindings then passes the model to the toolbar
 * binding, the only consumer of it here, and flushes the toolbar.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

public class SingleTypeCourserBindingImpl extends SingleTypeCourserBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The toolbar included in the root takes slot 1; the state container, refresh layout and
        // recycler view take slots 2 to 4.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.selrovia.zhdd.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(com.selrovia.zhdd.R.id.state_container, 2);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.refresh_layout, 3);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.recycler_view, 4);
    }
    public final android.widget.LinearLayout mboundView0;
    public final LayoutToolbarBinding mboundView01;

    public SingleTypeCourserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SingleTypeCourserBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zy.multistatepage.MultiStateContainer) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            );
        this.mboundView01 = (LayoutToolbarBinding) bindings[1];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Registers the toolbar binding as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // The included binding is invalidated as well, so a full refresh also reaches the toolbar.
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.course.single.SingleTypeCourserViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.course.single.SingleTypeCourserViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps a 0x2 full-refresh bit that may already be pending.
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
        synchronized(this) {
            // Copying and zeroing under the lock means bits set while binding runs wait for the
            // next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovia.zhdd.module.course.single.SingleTypeCourserViewModel viewModel = mViewModel;

        // Either bit resends the model: after setViewModel alone the flags are 0x1, and 0x1 & 0x3
        // = 0x1, so the toolbar gets the new model.
        if ((dirtyFlags & 0x3L) != 0) {
            mboundView01.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings in the same pass, even when no bit above was set.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
