/*
 * Binds a system message list screen. The included toolbar receives the view model, and the
 * refresh layout receives the model's refresh command through RefreshBinding.bindRefresh. Any bit
 * in 0x3 triggers both, so setting a model or invalidating rebinds the command and passes the
 * model down. The toolbar's own bindings are executed at the end of every pass.
 */
package com.selrovia.zhdd.databinding;

import app.binding.command.BindingCommand;
import app.binding.refresh.RefreshBinding;
import android.view.View;

public class SystemMessageBindingImpl extends SystemMessageBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(5);
        // The toolbar included in the root takes slot 2. Slot 1 appears in neither table; the
        // constructor casts it to SmartRefreshLayout.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {2},
            new int[] {com.selrovia.zhdd.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // This id fills slot 3, cast to MultiStateContainer.
        sViewsWithIds.put(com.selrovia.zhdd.R.id.container, 3);
        // The id given here fills slot 4, which is cast to RecyclerView.
        sViewsWithIds.put(2131364004, 4);
    }
    public final android.widget.LinearLayout mboundView0;
    public final LayoutToolbarBinding mboundView01;

    public SystemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public SystemMessageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.zy.multistatepage.MultiStateContainer) bindings[3]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[4]
            );
        this.mboundView01 = (LayoutToolbarBinding) bindings[2];
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The refresh layout receives a binding in executeBindings, so its tag is cleared like the
        // root's.
        this.refreshLayout.setTag(null);
        setContainedBinding(this.mboundView01);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        mboundView01.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView01.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.mine.message.system.SystemMessageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.mine.message.system.SystemMessageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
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
            // Snapshot and clear under the lock, so bits set while binding wait for the next pass.
            mDirtyFlags = 0;
        }
        BindingCommand<java.lang.Integer> viewModelSmartRefreshAction = null;
        com.selrovia.zhdd.module.mine.message.system.SystemMessageViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {



                // With a null model the command stays null, and bindRefresh is still called with
                // it.
                if (viewModel != null) {
                    // read viewModel.smartRefreshAction
                    viewModelSmartRefreshAction = viewModel.getSmartRefreshAction();
                }
        }
        // One mask guards both the read and the apply. After setViewModel the flags are 0x1, and
        // 0x1 & 0x3 = 0x1, so the command is fetched and rebound and the toolbar gets the model.
        if ((dirtyFlags & 0x3L) != 0) {

            mboundView01.setViewModel(viewModel);
            RefreshBinding.bindRefresh(this.refreshLayout, viewModelSmartRefreshAction);
        }
        // Flushes the toolbar's pending bindings on every pass, even when no bit above was set.
        executeBindingsOn(mboundView01);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
