/*
 * Wires the address-picking layout: it maps the views, keeps the included toolbar as a child
 * binding and hands it the ChooseAddressViewModel. Nothing in this layout is observed.
 * setViewModel and invalidateAll set bits in mDirtyFlags. executeBindings gives the toolbar the
 * view model when either bit is set and then runs the toolbar's own bindings.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.amap.api.maps.MapView;
import com.selrovia.zhdd.module.address.ChooseAddressViewModel;
import com.selrovia.zhdd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public class ChooseAddressBindingImpl extends ChooseAddressBinding {

    public static final  ViewDataBinding.IncludedLayouts sIncludes;
    static {
        // Seven slots: the root at 0, the included toolbar at 1, and five id-only views at 2 to 6.
        sIncludes = new  ViewDataBinding.IncludedLayouts(7);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {2131558887});
    }
    public static final  SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new  SparseIntArray();
        sViewsWithIds.put(2131361903, 2);
        sViewsWithIds.put(2131363384, 3);
        sViewsWithIds.put(2131363471, 4);
        sViewsWithIds.put(R.id.container, 5);
        sViewsWithIds.put(2131361915, 6);
    }
    public final  LinearLayout layoutRoot;
    // holder for include layout field
    public final LayoutToolbarBinding toolbarBinding;
    /**
     * Bits: 0x1 is the view model and 0x2 a full invalidation; mask 0x3 in executeBindings accepts
     * either.
     */
    public long mDirtyFlags = -1L;
    public ChooseAddressBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public ChooseAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable slots, matching an onFieldChange that always returns false.
        super(bindingComponent, root, 0
            , (MapView) bindings[2]
            , (RecyclerView) bindings[6]
            , (MultiStateContainer) bindings[5]
            , (EditText) bindings[3]
            , (SmartRefreshLayout) bindings[4]
            );
        this.toolbarBinding = (LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.toolbarBinding);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Passes the invalidation on to the toolbar so both refresh in the next pass.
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
        // Work pending only in the toolbar still counts as pending for this binding.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((ChooseAddressViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ChooseAddressViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // A view model set after construction sets 0x1; the next pass sees 0x1 & 0x3 != 0 and
            // forwards it to the toolbar.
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
            // Flags are read and cleared under the lock, so bits set while binding runs are
            // handled in the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChooseAddressViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0x3L) != 0) {

            this.toolbarBinding.setViewModel(viewModel);
        }
        // Runs on every pass, so the toolbar's pending work executes even when nothing changed
        // here.
        executeBindingsOn(toolbarBinding);
    }
}
