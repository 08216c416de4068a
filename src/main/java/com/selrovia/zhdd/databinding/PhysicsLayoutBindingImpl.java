/*
 * Binds a LinearLayout root that includes a toolbar layout, and the only thing it binds is passing
 * its view model to the toolbar's own binding. setViewModel and invalidateAll set bits in
 * dirtyFlags and request a rebind. executeBindings hands the view model to the toolbar when either
 * bit is set and then always runs the toolbar's pending bindings. Pending checks and invalidation
 * are forwarded to the toolbar so the parent and child binding stay in step.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.system.physicsLayout.PhysicsLayoutViewModel;

import androidx.databinding.DataBindingComponent;

public class PhysicsLayoutBindingImpl extends PhysicsLayoutBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;
    static {
        // Sized to the 2-slot bindings array; the include on the root (index 0) puts the toolbar
        // binding at slot 1.
        includedLayouts = new ViewDataBinding.IncludedLayouts(2);
        includedLayouts.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {1}
            , new int[] {2131558887});
        // No views are looked up by id; the root and the include fill both slots.
        viewsWithIds = null;
    }
    // views
    public final LayoutToolbarBinding toolbar;
    public final LinearLayout rootLayout;

    public PhysicsLayoutBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includedLayouts, viewsWithIds));
    }
    public PhysicsLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.toolbar = (LayoutToolbarBinding) bindings[1];
        // Registers the toolbar as a child binding of this one so the library can carry settings
        // such as the lifecycle owner down to it.
        setContainedBinding(this.toolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the toolbar also counts, even when this binding's own flags are clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x2L;
        }
        // Invalidates the toolbar too, so a full rebind also refreshes the included layout.
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }



    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((PhysicsLayoutViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(PhysicsLayoutViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        PhysicsLayoutViewModel viewModel = this.viewModel;
        // Mask 0x3 covers the view model bit and the invalidate bit; the toolbar receives the view
        // model, which may be null.
        if ((dirtyFlags & 0x3L) != 0) {
                this.toolbar.setViewModel(viewModel);
        }


        // Runs every time so the toolbar's own pending changes are applied even when this binding
        // had no dirty bits.
        ViewDataBinding.executeBindingsOn(this.toolbar);
    }
    // dirty flag
    public long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
