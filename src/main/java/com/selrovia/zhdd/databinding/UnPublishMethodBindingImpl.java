/*
 * Binds an UnPublishMethodViewModel to a screen made of a root LinearLayout, an included toolbar
 * and a RecyclerView. No observables are watched, so the only dirty bits are bit 0 for a new model
 * and bit 1 for invalidateAll. Either bit makes executeBindings pass the model to the toolbar
 * binding and then run that binding's pending work.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.system.UnPublishMethodViewModel;

public class UnPublishMethodBindingImpl extends UnPublishMethodBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Three slots: root at 0, the layout_toolbar include's binding at 1, and the view found
        // through sViewsWithIds at 2, which becomes the RecyclerView.
        sIncludes = new ViewDataBinding.IncludedLayouts(3);
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"},
            new int[]{1}, new int[]{2131558887});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363903, 2);
    }
    // views
    public final LinearLayout rootLayout;
    public final LayoutToolbarBinding layoutToolbar;

    public UnPublishMethodBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public UnPublishMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0 means no observable is registered, which is why onFieldChange can
        // return false for every notice.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.layoutToolbar = (LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.layoutToolbar);
        setRootTag(root);
        // Replaces the all-ones initial flags with 0x2, so the first pass hands the current model,
        // null until set, to the toolbar.
        invalidateAll();
    }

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
    public void invalidateAll() {
        synchronized(this) {
            // Bit 1 is tested by the single mask 0x3 in executeBindings; the toolbar is
            // invalidated too so its bindings are redone.
            mDirtyFlags = 0x2L;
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
        // Only variable id 9 is accepted; any other id returns false and leaves the model
        // untouched.
        if (9 == variableId) {
            setViewModel((UnPublishMethodViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(UnPublishMethodViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0 is enough to send the new model to the toolbar on the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // viewModel
        com.selrovia.zhdd.module.system.UnPublishMethodViewModel viewModel = mViewModel;

        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // Runs for a new model or after invalidateAll; a null model is passed through
            // unchanged.
            this.layoutToolbar.setViewModel(viewModel);
        }
        // Executes the toolbar binding now, after it received the model, so the include is
        // refreshed within this pass.
        androidx.databinding.ViewDataBinding.executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidate all
    flag mapping end*/
}
