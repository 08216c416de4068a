/*
 * Binds a viewer history screen to a ViewerHistoryViewModel: it passes the model to an included
 * toolbar binding and hands the model's smart refresh command to RefreshBinding for the refresh
 * layout. No observable fields are tracked, so the only triggers are a model swap (bit 0x1) and a
 * full invalidation (bit 0x2), and executeBindings acts on either one.
 */
package com.selrovia.zhdd.databinding;

import app.binding.command.BindingCommand;
import app.binding.refresh.RefreshBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.message.history.ViewerHistoryViewModel;
import com.selrovia.zhdd.R;

public class ViewerHistoryBindingImpl extends ViewerHistoryBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root in slot 0, the refresh layout in slot 1, the included toolbar
        // binding in slot 2, and the container and the list, found by id, in slots 3 and 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(
            0,
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {2131558887});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.recyclerView, 4);
    }
    // views
    public final LayoutToolbarBinding layoutToolbar;
    public final android.widget.LinearLayout mboundView0;

    public ViewerHistoryBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ViewerHistoryBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable slots, which is why onFieldChange below can always return false.
        super(bindingComponent, root, 0
            , (com.zy.multistatepage.MultiStateContainer) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.layoutToolbar = (com.selrovia.zhdd.databinding.LayoutToolbarBinding) bindings[2];
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.refreshLayout.setTag(null);
        setRootTag(root);
        // The field initializers have run by this point, so this replaces the all-ones starting
        // value with 0x2 and schedules the first bind.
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
        switch(variableId) {
            case 9 :
                setViewModel((ViewerHistoryViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * Bit 0x1 falls inside mask 0x3, so the next executeBindings reads the refresh command again
     * and updates the toolbar.
     */
    public void setViewModel(ViewerHistoryViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so a model swap during the pass marks the
        // next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand<java.lang.Integer> smartRefreshActionCommand = null;
        com.selrovia.zhdd.module.mine.message.history.ViewerHistoryViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves the command null, and that null is still passed to
                // bindRefresh, while setViewModel receives the null model.
                if (viewModel != null) {
                    // read viewModel.smartRefreshAction
                    smartRefreshActionCommand = viewModel.getSmartRefreshAction();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.layoutToolbar.setViewModel(viewModel);
            RefreshBinding.bindRefresh(this.refreshLayout, smartRefreshActionCommand);
        }
        // Runs the toolbar's pending bindings on every pass, even when neither bit was set.
        ViewDataBinding.executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
