/*
 * Binds the payment status layout to a PayStatesViewModel. mapBindings fills six slots, and the
 * constructor hands the two texts and the icon to the superclass while keeping the toolbar
 * binding, the root and a bound ShapeTextView. Setting the view model or invalidating sets bits in
 * mDirtyFlags and schedules a rebind. executeBindings clears them, gives the toolbar the view
 * model, and binds the view model's query order command as the ShapeTextView's click before
 * running the toolbar's bindings.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class PayStateBindingImpl extends PayStateBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are six slots: 0 is the root, which includes the toolbar at slot 2; 1 is the
        // tagged ShapeTextView; 3 to 5 are the views mapped by id below.
        sIncludes = new ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {2131558887});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363530, 3);
        sViewsWithIds.put(2131363531, 4);
        sViewsWithIds.put(2131363145, 5);
    }
    public final LayoutToolbarBinding toolbarBinding;
    public final LinearLayout rootLayout;
    public final com.zhdd.shape.view.ShapeTextView mboundView1;

    public PayStateBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public PayStateBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 5 becomes the name text, 3 the icon and 4 the status text, so the parameter order
        // does not follow the slot order.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[5]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            );
        this.toolbarBinding = (com.selrovia.zhdd.databinding.LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Found through its binding tag in slot 1, unlike the id-mapped views. It is the target of
        // the click binding in executeBindings.
        this.mboundView1 = (com.zhdd.shape.view.ShapeTextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with 0x2 (the field initializer ran after super) and
        // schedules the first bind.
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
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.youliao.statues.PayStatesViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.youliao.statues.PayStatesViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // OR-ing keeps a pending 0x2, so the flags become 0x3 when both bits are set.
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
            // Snapshot and clear under the lock, so bits set while binding are handled by the next
            // pass.
            mDirtyFlags = 0;
        }
        app.binding.command.BindingCommand viewModelQueryOrderAction = null;
        com.selrovia.zhdd.module.youliao.statues.PayStatesViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {
                // A null view model leaves the command null, and null is then passed to bindClick.
                if (viewModel != null) {
                    // read viewModel.queryOrderAction
                    viewModelQueryOrderAction = viewModel.getQueryOrderAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.toolbarBinding.setViewModel(viewModel);
            app.binding.text.TextBinding.bindClick(this.mboundView1, viewModelQueryOrderAction, false);
        }
        // The toolbar binds after receiving the view model above, so it uses the current one.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
