/*
 * Binds an event list layout that holds a state container and a recycler view but binds no
 * expressions. The constructor maps the inflated tree into three slots, hands the two id-mapped
 * views to the base type and schedules one rebind. After that, a bind pass only clears the dirty
 * flags, and the view model is stored but never read.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.event.child.EventChildVieModel;
import com.selrovia.zhdd.R;
import com.zy.multistatepage.MultiStateContainer;

import androidx.databinding.DataBindingComponent;

public class EventChildBindingImpl extends EventChildBinding {

    /**
     * No include layouts exist, so null goes straight into mapBindings.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the root, container fills slot 1, and the other id fills slot 2, which the
        // constructor casts to RecyclerView; changing a slot number means changing the matching
        // cast.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.container, 1);
        sViewsWithIds.put(2131362412, 2);
    }
    public final LinearLayout mboundView0;

    public EventChildBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The count 3 sizes the bindings array: the root plus the two id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    public EventChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MultiStateContainer) bindings[1]
            , (RecyclerView) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x2 is used; any nonzero value makes hasPendingBindings report true
                // until executeBindings clears it.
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
        // Id 9 is the only variable handled; any other id returns false, so the caller knows the
        // value was not taken here.
        if (9 == variableId) {
            setViewModel((EventChildVieModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(EventChildVieModel ViewModel) {
        // Stores the reference only: no dirty bit is set and no rebind is requested, and
        // executeBindings reads nothing from it.
        this.mViewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones start value is replaced by 0x2 when the constructor body calls invalidateAll,
     * because field initializers run right after super returns and before the rest of the
     * constructor.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
