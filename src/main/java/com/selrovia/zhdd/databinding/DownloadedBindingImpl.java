package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.download.downloaded.DownloadedViewModel;
import com.selrovia.zhdd.widget.SlideRecyclerView;
import com.selrovia.zhdd.R;
import com.zy.multistatepage.MultiStateContainer;

import androidx.databinding.DataBindingComponent;

/**
 * Binding for the downloaded-list screen. It observes no fields, so its update pass has no view
 * values to write.
 */
public class DownloadedBindingImpl extends DownloadedBinding  {

    public static final ViewDataBinding.IncludedLayouts includes = null;
    public static final SparseIntArray viewIds;
    static {
        viewIds = new SparseIntArray();
        // These slot numbers index the 4-entry bindings array: 0 is the root layout, and 1 to 3
        // are the views passed to the superclass.
        viewIds.put(2131362490, 1);
        viewIds.put(R.id.container, 2);
        viewIds.put(2131362331, 3);
    }

    // views
    public final LinearLayout rootLayout;

    /**
     * All bits are set until invalidateAll() runs, so hasPendingBindings() reports pending work from construction onward.
     */
    public long dirtyFlags = -1L;
    public DownloadedBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    public DownloadedBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MultiStateContainer) bindings[2]
            , (SlideRecyclerView) bindings[3]
            , (RecyclerView) bindings[1]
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
            setViewModel((DownloadedViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    public void setViewModel(DownloadedViewModel ViewModel) {
        // This only stores the reference. No dirty bit is set because executeBindings() reads nothing from the
        // view model.
        this.downloadedViewModel = ViewModel;
    }

    /**
     * Executes pending data-binding changes
     */
    @Override
    public void executeBindings() {
        synchronized (this) {
            // Nothing needs applying, so clearing the flags is enough to make hasPendingBindings() return false.
            dirtyFlags = 0;
        }
    }
}
