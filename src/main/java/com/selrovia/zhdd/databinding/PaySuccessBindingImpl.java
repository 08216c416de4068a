/*
 * Binds the payment success layout to a PaySuccessViewModel. mapBindings resolves three slots from
 * tags alone, since no view is mapped by id. The constructor keeps the toolbar binding, the root
 * and a round linear layout. setViewModel and invalidateAll set bits in mDirtyFlags and schedule a
 * rebind. executeBindings clears them, passes the view model to the toolbar, binds its finish
 * command as the round layout's click, and then runs the toolbar's bindings.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PaySuccessBindingImpl extends PaySuccessBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {2131558887});
        // Null because every needed view (the root, the layout in slot 1 and the toolbar in slot
        // 2) is found by its binding tag.
        sViewsWithIds = null;
    }
    public final LayoutToolbarBinding toolbarBinding;
    public final LinearLayout rootLayout;
    public final com.minminaya.widget.GeneralRoundLinearLayout mboundView1;

    public PaySuccessBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public PaySuccessBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No views are handed to the superclass. The 0 means no observable fields are tracked,
        // which matches onFieldChange always returning false.
        super(bindingComponent, root, 0);
        this.toolbarBinding = (com.selrovia.zhdd.databinding.LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mboundView1 = (com.minminaya.widget.GeneralRoundLinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // The field initializer ran after super, so this turns the all-ones start value into 0x2
        // and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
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
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted; other ids return false with no change.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.mine.event.buy.statues.PaySuccessViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.mine.event.buy.statues.PaySuccessViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Keeps any pending 0x2: 0x2 | 0x1 = 0x3.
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
            dirtyFlags = mDirtyFlags;
            // Reading and zeroing together under the lock keeps updates that arrive mid-bind for
            // the next pass.
            mDirtyFlags = 0;
        }
        app.binding.command.BindingCommand viewModelFinishAction = null;
        com.selrovia.zhdd.module.mine.event.buy.statues.PaySuccessViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                if (viewModel != null) {
                    // read viewModel.finishAction
                    viewModelFinishAction = viewModel.getFinishAction();
                }
        }
        // Entered when either bit is set. With a null view model, the toolbar gets null and
        // bindClick gets a null command.
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbarBinding.setViewModel(viewModel);
            app.binding.text.TextBinding.bindClick(this.mboundView1, viewModelFinishAction, false);
        }
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
