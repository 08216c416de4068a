package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.download.downloading.DownloadingViewModel;
import com.selrovia.zhdd.R;
import com.zy.multistatepage.MultiStateContainer;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for the downloading screen. It has no observed fields and onFieldChange() always returns false, so
 * executeBindings() has nothing to write.
 */
public class DownloadingBindingImpl extends DownloadingBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // Slots in the 3-entry bindings array: 0 is the root layout, 1 the state container and 2
        // the list.
        viewIds.put(R.id.container, 1);
        viewIds.put(2131362330, 2);
    }

    // views
    public final LinearLayout rootLayout;

    public long dirtyFlags = -1L;
    public DownloadingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewIds));
    }
    public DownloadingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observed fields, matching onFieldChange(), which ignores every id.
        super(bindingComponent, root, 0
            , (MultiStateContainer) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((DownloadingViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(DownloadingViewModel ViewModel) {
        // This only stores the reference. No dirty bit is set because executeBindings() reads nothing from it.
        this.mViewModel = ViewModel;
    }

    /**
     * Executes pending data-binding changes
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            dirtyFlags = 0;
        }
    }
}
