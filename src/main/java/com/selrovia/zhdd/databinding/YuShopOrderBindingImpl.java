/*
 * Binds the shop-order layout, whose root includes a toolbar layout with its own binding. The view
 * model set here is kept in this object and pushed to the toolbar binding on each binding pass,
 * and the toolbar is then run at once. A dirty-flag word guarded by the instance lock records
 * changes: bit 0x1 for a new view model, bit 0x2 for a full invalidation. invalidateAll and
 * hasPendingBindings also cover the toolbar, so the pair rebinds as one unit.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import com.selrovia.zhdd.R;

public class YuShopOrderBindingImpl extends YuShopOrderBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Five slots in all. The included toolbar goes into the root (slot 0) and its binding
        // lands in slot 1, so the id table below starts at slot 2.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.welcome_info, 2);
        sViewsWithIds.put(R.id.tvTips, 3);
        sViewsWithIds.put(R.id.pagerRoot, 4);
    }
    public final android.widget.LinearLayout mboundView0;
    public final com.selrovia.zhdd.databinding.LayoutToolbarBinding mboundView1;

    public YuShopOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public YuShopOrderBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts follow the super constructor's parameter order, not slot order. Slot 3
        // (tvTips) becomes the container, slot 2 (welcome_info) the refresh layout and slot 4
        // (pagerRoot) the list.
        super(bindingComponent, root, 0
            , (com.zy.multistatepage.MultiStateContainer) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.selrovia.zhdd.databinding.LayoutToolbarBinding) bindings[1];
        // Registers the toolbar binding as contained in this one, so its rebind requests are
        // routed through this binding.
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Marks the toolbar dirty too, so a full rebind refreshes both bindings.
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar update counts as pending here, even when this binding's own flags are
        // clear.
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.workbench.order.YuShopOrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.workbench.order.YuShopOrderViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks the view model as changed; executeBindings tests it together with 0x2
            // through the mask 0x3.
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
            // Copying and clearing under the lock means a setViewModel arriving during this pass
            // sets fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovia.zhdd.module.workbench.order.YuShopOrderViewModel viewModel = this.viewModel;
        // Example: after the constructor the flags are 0x2, and 0x2 & 0x3 is non-zero. The toolbar
        // therefore receives the current view model, even while it is still null.
        if ((dirtyFlags & 0x3L) != 0) {
            // pass the view model on to the included toolbar
            this.mboundView1.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings now, so it shows the new view model in the same
        // pass.
        executeBindingsOn(mboundView1);
    }
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
