/*
 * Hands a CoursePlayHistoryViewModel to the included layout_toolbar binding and its
 * smartRefreshAction command to RefreshBinding.bindRefresh for refreshLayout. It observes no
 * fields, so only setViewModel or invalidateAll mark it dirty. executeBindings clears the bits
 * under the lock, applies both bindings together and then runs the toolbar's pending bindings.
 */
package com.selrovia.zhdd.databinding;

import app.binding.command.BindingCommand;
import app.binding.refresh.RefreshBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.R;

public class CoursePlayHistoryBindingImpl extends CoursePlayHistoryBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots; the toolbar include lands in slot 2, inside the root at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0, new String[]{"layout_toolbar"},
            new int[]{2}, new int[]{2131558887});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(2131362217, 4);
    }
    /**
     * Bit 1 marks a new view model and bit 2 a full invalidation; there is no field bit because
     * nothing is observed.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LayoutToolbarBinding layoutToolbar;
    public final LinearLayout mboundView2;

    public CoursePlayHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public CoursePlayHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the empty onFieldChange; refreshLayout comes from slot
        // 1, which is untagged below.
        super(bindingComponent, root, 0
            , (com.zy.multistatepage.MultiStateContainer) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            );
        this.layoutToolbar = (LayoutToolbarBinding) bindings[2];
        // Routes the toolbar's rebind requests through this binding.
        this.setContainedBinding(this.layoutToolbar);
        this.mboundView2 = (LinearLayout) bindings[0];
        this.mboundView2.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand<java.lang.Integer> viewModelSmartRefreshAction = null;
        com.selrovia.zhdd.module.mine.history.CoursePlayHistoryViewModel viewModel = mViewModel;

        // Mask 3 covers both bits, so either one reapplies the view model and the refresh command;
        // a null view model passes null to both.
        if ((dirtyFlags & 3) != 0) {

                if (viewModel != null) {
                    // read viewModel.smartRefreshAction
                    viewModelSmartRefreshAction = viewModel.getSmartRefreshAction();
                }
        }
        if ((dirtyFlags & 3) != 0) {

            this.layoutToolbar.setViewModel(viewModel);
            RefreshBinding.bindRefresh(this.refreshLayout, viewModelSmartRefreshAction);
        }
        // Runs the toolbar's pending bindings after its view model is set above.
        executeBindingsOn(layoutToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Also invalidates the toolbar so its views refresh in the same pass.
            mDirtyFlags = 0x2L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in the included toolbar also counts.
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are registered, so every change event returns false and requests nothing.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 9, which must be a CoursePlayHistoryViewModel or the cast
        // throws.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.mine.history.CoursePlayHistoryViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.mine.history.CoursePlayHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
