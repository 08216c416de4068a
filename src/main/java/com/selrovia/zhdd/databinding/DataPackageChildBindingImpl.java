/*
 * Binds one command of a DataPackageChildViewModel, its smart refresh action, to the
 * SmartRefreshLayout through RefreshBinding.bindRefresh. mapBindings fills a four-slot array: the
 * root and the refresh layout by binding tag, the container and the list by view id. A new view
 * model sets bit 1, invalidateAll sets bit 2, and executeBindings reads and applies the command
 * when either bit is set. No observable field is registered, so the pass depends on those two bits
 * only.
 */
package com.selrovia.zhdd.databinding;

import app.binding.refresh.RefreshBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.command.BindingCommand;

public class DataPackageChildBindingImpl extends DataPackageChildBinding {

    /**
     * There are no included layouts, so mapBindings gets null here.
     */
    public static final ViewDataBinding.IncludedLayouts INCLUDES = null;
    public static final SparseIntArray SPARSE_VIEW_IDS;

    static {
        // Keys are view ids and values their slots. Slots 0 and 1 are found by binding tag
        // instead.
        SPARSE_VIEW_IDS = new SparseIntArray();
        SPARSE_VIEW_IDS.put(com.selrovia.zhdd.R.id.container, 2);
        SPARSE_VIEW_IDS.put(2131363489, 3);
    }

    public final LinearLayout rootLayout;

    public long dirtyFlags;

    public DataPackageChildBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4,
                INCLUDES, SPARSE_VIEW_IDS));
    }

    public DataPackageChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (com.zy.multistatepage.MultiStateContainer) bindings[2]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                );
        // Overwritten by invalidateAll below, which sets the word to 2.
        this.dirtyFlags = -1L;
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Slot 1 was found by its binding tag, which is cleared here once the view is held.
        this.smartRefreshLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 2 lies inside the 0x3 mask, so the next pass reads and rebinds the refresh command.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, because the constructor passes 0 local fields and no observable is
        // registered.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.find.sub2.datapackage.DataPackageChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.find.sub2.datapackage.DataPackageChildViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized (this) {
            // Bit 1 tells executeBindings that the command must be read from the new model.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BindingCommand<Integer> smartRefreshActionViewModelAdapte = null;
        com.selrovia.zhdd.module.find.sub2.datapackage.DataPackageChildViewModel viewModel = this.viewModel;

        // Example: after setViewModel the word is 1, and 1 & 3 = 1, so the command is read. A null
        // view model leaves it null, and null is then passed to bindRefresh.
        if ((dirtyFlags & 0x3L) != 0) {



                if (viewModel != null) {
                    // read viewModel.smartRefreshAction
                    smartRefreshActionViewModelAdapte = viewModel.getSmartRefreshAction();
                }
        }
        // Uses the same mask as the read above, so the command is fetched and applied in the same
        // pass.
        if ((dirtyFlags & 0x3L) != 0) {
            RefreshBinding.bindRefresh(this.smartRefreshLayout, smartRefreshActionViewModelAdapte);
        }
    }
}
