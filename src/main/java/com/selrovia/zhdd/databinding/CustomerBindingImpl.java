/*
 * Connects a layout rooted in a LinearLayout to a CustomerViewModel. The constructor lets
 * mapBindings fill a five-slot view array, passes three of those views to the base class and keeps
 * the included toolbar binding as a child. setViewModel sets a dirty bit and asks for a rebind.
 * executeBindings later takes and clears the bits and, if any were set, gives the view model to
 * the toolbar before running the toolbar's own pass. After construction, the dirty word is read
 * and written under synchronized(this).
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class CustomerBindingImpl extends CustomerBinding {

    public static final ViewDataBinding.IncludedLayouts INCLUDES;
    public static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        // Slot 0, the root, includes one layout named layout_toolbar, and its binding fills slot
        // 1. The size 5 must equal the count passed to mapBindings.
        INCLUDES = new ViewDataBinding.IncludedLayouts(5);
        INCLUDES.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{2131558887});
        SPARSE_VIEW_IDS = new SparseIntArray();
        // Each key is a view id that mapBindings looks up, and each value is the slot that view
        // fills. Slots 2, 3 and 4 feed the base constructor.
        SPARSE_VIEW_IDS.put(2131363472, 2);
        SPARSE_VIEW_IDS.put(2131362155, 3);
        SPARSE_VIEW_IDS.put(2131362267, 4);
    }

    public final LinearLayout rootLayout;

    public final LayoutToolbarBinding layoutToolbar;

    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation. executeBindings treats either
     * one (mask 0x3) as a reason to rebind.
     */
    public long dirtyFlags;

    public CustomerBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5,
                INCLUDES, SPARSE_VIEW_IDS));
    }
    public CustomerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.zy.multistatepage.MultiStateContainer) bindings[3]
                , (androidx.recyclerview.widget.RecyclerView) bindings[4]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
                );
        // This -1 is replaced at once by invalidateAll below, which sets the word to 2.
        this.dirtyFlags = -1L;
        this.layoutToolbar = (LayoutToolbarBinding) bindings[1];
        // Makes this binding the toolbar's container, so the toolbar's rebind requests go through
        // this binding.
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The own dirty word is checked under the lock. The toolbar is asked only when that word
        // is zero, so pending work in either binding reports true.
        synchronized (this) {
            if (dirtyFlags != 0) {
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
            // This is an assignment, not an OR: earlier bits are replaced by 2, which still hits
            // the 0x3 mask.
            dirtyFlags = 2;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted. Any other id leaves state untouched and returns false.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.workbench.customer.CustomerViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.workbench.customer.CustomerViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized (this) {
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Copying and clearing in one locked step keeps bits set during this pass for the next
            // pass instead of losing them.
            this.dirtyFlags = 0;
        }
        com.selrovia.zhdd.module.workbench.customer.CustomerViewModel viewModel = this.mViewModel;
        // Example: after setViewModel the word is 1, and 1 & 3 = 1, so the toolbar gets the model.
        // With no bits set, this step is skipped.
        if ((dirtyFlags & 0x3) != 0) {
                        layoutToolbar.setViewModel(mViewModel);
        }
        // Runs on every pass, so the toolbar's own pending changes are flushed even when this
        // binding had none.
        ViewDataBinding.executeBindingsOn(layoutToolbar);
    }
}
