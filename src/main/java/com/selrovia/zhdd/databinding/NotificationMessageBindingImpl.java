/*
 * Binds the notification message layout to a NotificationMessageViewModel. mapBindings resolves
 * the views into five slots, and the constructor hands the state container, refresh layout and
 * list to the superclass while keeping the included toolbar binding and the root layout.
 * setViewModel and invalidateAll set bits in mDirtyFlags and schedule a rebind. executeBindings
 * later takes and clears those bits, passes the view model to the toolbar, binds the view model's
 * smart refresh command to the refresh layout, and then runs the toolbar's own pending bindings.
 * mDirtyFlags is read and written only inside synchronized(this).
 */
package com.selrovia.zhdd.databinding;

import app.binding.refresh.RefreshBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.R;

public class NotificationMessageBindingImpl extends NotificationMessageBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots match the count passed to mapBindings. Slot 0 (the root) includes
        // layout_toolbar, whose binding lands in slot 2.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {2131558887});
        // Views found by id go to fixed slots: the container to 3 and the other id to 4. Slots 0
        // to 2 are filled from the views' binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(2131364004, 4);
    }
    public final LayoutToolbarBinding toolbarBinding;
    public final LinearLayout rootLayout;

    public NotificationMessageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public NotificationMessageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order differs from parameter order: slot 3 is the state container, 1 the refresh
        // layout and 4 the list. The 0 means no observable fields are tracked, which matches
        // onFieldChange always returning false.
        super(bindingComponent, root, 0
            , (com.zy.multistatepage.MultiStateContainer) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.toolbarBinding = (com.selrovia.zhdd.databinding.LayoutToolbarBinding) bindings[2];
        // Registering the toolbar as a contained binding ties it to this binding, so invalidateAll
        // and executeBindingsOn below can drive it.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // Instance field initializers run right after the super call, so mDirtyFlags starts at all
        // ones here. This call replaces that value with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Invalidating only this binding would leave the toolbar's old values in place, so the
        // included binding is invalidated before the rebind is scheduled.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The result is true when either this binding or the included toolbar has unbound changes.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false and changes nothing. A value
        // of another type throws ClassCastException at the cast, while null passes the cast and
        // clears the view model.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.mine.message.notifcation.NotificationMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.mine.message.notifcation.NotificationMessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing in bit 0 keeps a pending invalidate-all bit intact: 0x2 | 0x1 = 0x3.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        // The rebind is only scheduled; the views change when executeBindings runs.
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
            // Reading and zeroing the flags under the same lock means a setViewModel arriving
            // mid-bind sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        app.binding.command.BindingCommand<java.lang.Integer> viewModelSmartRefreshAction = null;
        com.selrovia.zhdd.module.mine.message.notifcation.NotificationMessageViewModel viewModel = mViewModel;

        // Mask 0x3 covers both the view model bit and the invalidate-all bit. For example, flags
        // of 0x1 after setViewModel give 0x1 & 0x3 = 1, so the view model is read.
        if ((dirtyFlags & 0x3L) != 0) {
                // With a null view model the command stays null, and null is what bindRefresh
                // receives.
                if (viewModel != null) {
                    // read viewModel.smartRefreshAction
                    viewModelSmartRefreshAction = viewModel.getSmartRefreshAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbarBinding.setViewModel(viewModel);
            app.binding.refresh.RefreshBinding.bindRefresh(this.refreshLayout, viewModelSmartRefreshAction);
        }
        // This runs after the toolbar received the view model above, so its bindings use the
        // current one.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
