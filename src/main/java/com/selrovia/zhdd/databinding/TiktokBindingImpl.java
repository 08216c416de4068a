/*
 * Connects a TiktokViewModel's finish command to clicks on the content layout of a view-pager
 * layout. setViewModel and invalidateAll set dirty bits and request a rebind. executeBindings
 * clears those bits under the lock and binds the command when bit 0x1 or 0x2 is set. There is no
 * included layout, so dirty state lives only in mDirtyFlags.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.douyinapi.TiktokViewModel;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;

import fr.castorflex.android.verticalviewpager.VerticalViewPager;

public class TiktokBindingImpl extends TiktokBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        // No included layouts; there are three slots, with the pager at the only id-mapped slot 2
        // and the root and content layouts at slots 0 and 1.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrovia.zhdd.R.id.view_pager, 2);
    }

    /**
     * Every bit is set at construction; invalidateAll then narrows it to 0x2.
     */
    public long mDirtyFlags = -1;
    public final ConstraintLayout rootLayout;
    public final LinearLayout contentLayout;

    public TiktokBindingImpl(DataBindingComponent component, View view) {
        this(component, view, mapBindings(component, view, 3, sIncludes, sViewsWithIds));
    }

    public TiktokBindingImpl(DataBindingComponent root, View view, Object[] bindings) {
        super(root, view, 0
                , (VerticalViewPager) bindings[2]
                );
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.contentLayout = (LinearLayout) bindings[1];
        this.contentLayout.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the superclass gets a local field count of 0), so
        // field changes never mark anything dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 9 and returns false for any other id.
        if (9 == variableId) {
            setViewModel((TiktokViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(TiktokViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Read-and-clear happens under the lock, so a concurrent setViewModel sets bit 0x1
            // again for a later pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovia.zhdd.douyinapi.TiktokViewModel viewModel = this.viewModel;
        BindingCommand viewModelFinishAction = null;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null view model leaves the command null, and that null is still passed to
                // bindClick below.
                if (viewModel != null) {
                    // read viewModel.finishAction
                    viewModelFinishAction = viewModel.getFinishAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            TextBinding.bindClick(this.contentLayout, viewModelFinishAction, false);
        }
    }

    // dirty flag
    /* flag bit 0x1 - viewModel */
    /* flag bit 0x2 - invalidate all */
}
