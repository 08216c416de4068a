/*
 * Connects a layout whose root linear layout holds an included toolbar binding, a magic indicator
 * and a view pager, and pushes the view model into the toolbar. mapBindings fills a four-slot
 * array from sIncludes and sViewsWithIds, and the constructor unpacks it, registers the toolbar as
 * a contained binding and calls invalidateAll. setViewModel and invalidateAll set bits in
 * mDirtyFlags and request a rebind. executeBindings takes and clears those bits under the lock,
 * forwards the view model to the toolbar and then runs the toolbar's own pending bindings.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class MineEventBindingImpl extends MineEventBinding {

    @Nullable
    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Slot 0, the root, includes one layout named layout_toolbar, which is placed in slot 1;
        // the last array holds that layout's resource id.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {2131558887});
        // Maps view ids to slots of the bindings array; the constructor turns slot 2 into the
        // magic indicator and slot 3 into the view pager.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362832, 2);
        sViewsWithIds.put(2131362424, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout rootLayout;
    @NonNull
    public final com.selrovia.zhdd.databinding.LayoutToolbarBinding layoutToolbar;

    public MineEventBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MineEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            );
        this.layoutToolbar = (com.selrovia.zhdd.databinding.LayoutToolbarBinding) bindings[1];
        // Links the included toolbar binding to this one as its child binding.
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // mDirtyFlags is all ones from its initializer, which runs before this body; invalidateAll
        // narrows it to 0x2, so the first executeBindings still passes the 0x3 test.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs, so a pending 0x1 folds into 0x2; executeBindings
                // treats both alike because both lie inside 0x3.
                mDirtyFlags = 0x2L;
        }
        // The toolbar keeps its own dirty state, so it is invalidated separately.
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    /**
     * Work is pending if this binding has dirty bits or the toolbar still has unbound changes.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id leaves state unchanged and returns false.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.mine.event.mine.MineEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.selrovia.zhdd.module.mine.event.mine.MineEventViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x1 marks a new view model, and it is set under the same lock that
            // executeBindings uses to read and clear the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to the base is 0, so no observable is tracked and field
        // changes never dirty this binding.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing in one locked step means a bit set by a concurrent setViewModel is
        // kept for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovia.zhdd.module.mine.event.mine.MineEventViewModel viewModel = this.mViewModel;
        // For example, after setViewModel alone dirtyFlags is 0x1 and 0x1 & 0x3 is nonzero, so the
        // toolbar gets the view model; with no bits set this step is skipped.
        if ((dirtyFlags & 0x3L) != 0) {
            this.layoutToolbar.setViewModel(mViewModel);
        }
        // This runs whatever the flags, so the toolbar binds anything it has pending.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): mViewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
