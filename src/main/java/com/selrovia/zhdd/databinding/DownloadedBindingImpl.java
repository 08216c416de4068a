package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.download.downloaded.DownloadedViewModel;
import com.selrovia.zhdd.widget.SlideRecyclerView;
import com.just.agentweb.R;
import com.zy.multistatepage.MultiStateContainer;

import e.k.d_2;

/**
 * Binding for the downloaded-list screen. It observes no fields, so its update pass has no view
 * values to write.
 */
public class DownloadedBindingImpl extends DownloadedBinding  {

    public static final ViewDataBinding.j_2 includes = null;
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
     * All bits are set until E() runs, so D() reports pending work from construction onward.
     */
    public long dirtyFlags = -1L;
    public DownloadedBindingImpl(d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.J(bindingComponent, root, 4, includes, viewIds));
    }
    public DownloadedBindingImpl(d_2 bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MultiStateContainer) bindings[2]
            , (SlideRecyclerView) bindings[3]
            , (RecyclerView) bindings[1]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        b0(root);
        E();
    }

    @Override
    public boolean D() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void E() {
        synchronized(this) {
            dirtyFlags = 0x2L;
        }
        S();
    }

    @Override
    public boolean K(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean d0(int variableId, Object variable) {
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
        // This only stores the reference. No dirty bit is set because m() reads nothing from the
        // view model.
        this.mViewModel = ViewModel;
    }

    /**
     * Executes pending data-binding changes
     */
    @Override
    public void m() {
        synchronized (this) {
            // Nothing needs applying, so clearing the flags is enough to make D() return false.
            dirtyFlags = 0;
        }
    }
}
