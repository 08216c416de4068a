/*
 * Concrete binding for the refreshable event list layout. It maps the inflated tree into four
 * slots, passes the resolved views to the base constructor and schedules one rebind. Since no
 * expressions are bound, a bind pass only clears the dirty flags, and the view model is only
 * stored.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.event.v2.EventChildV2ViewModel;
import com.selrovia.zhdd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

import androidx.databinding.DataBindingComponent;

public class EventChildV2BindingImpl extends EventChildV2Binding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        // Slot order differs from the constructor's argument order: slot 1 is cast to
        // SmartRefreshLayout, slot 2 (container) to MultiStateContainer and slot 3 to
        // RecyclerView, so renumbering here needs the casts below to change with it.
        sViewsWithIds.put(2131363472, 1);
        sViewsWithIds.put(R.id.container, 2);
        sViewsWithIds.put(2131364073, 3);
    }
    public final LinearLayout mboundView0;

    public EventChildV2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 4 covers root slot 0 plus the three id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public EventChildV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MultiStateContainer) bindings[2]
            , (SmartRefreshLayout) bindings[1]
            , (RecyclerView) bindings[3]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root's tag is cleared once it is captured, and setRootTag then associates the root
        // with this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 is ever set, so hasPendingBindings stays true from construction or
                // invalidateAll until the next executeBindings.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 9 is the only variable handled; passing another type under that id throws
        // ClassCastException at this cast.
        if (9 == variableId) {
            setViewModel((EventChildV2ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(EventChildV2ViewModel ViewModel) {
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // No view is written, so clearing the flags is the whole bind pass.
            mDirtyFlags = 0;
        }
    }
    public long mDirtyFlags = 0xffffffffffffffffL;
}
