/*
 * Binds a layout whose root LinearLayout holds a MultiStateContainer, a RecyclerView and a
 * NestedScrollView, which are looked up by id and passed to the base class. No view reads the view
 * model, so executeBindings() only clears the dirty flags and onFieldChange() ignores every
 * change. The constructor that takes a root view maps the layout into a four-slot bindings array.
 * The second constructor casts those slots and ends with invalidateAll(), which marks pending work
 * and requests a rebind.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.course.child.common.SecondCourseChildViewModel;
import com.zy.multistatepage.MultiStateContainer;

import androidx.databinding.DataBindingComponent;

public class SecondCourseChildBindingImpl extends SecondCourseChildBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    /**
     * Maps each listed view id to its slot in the bindings array. Slots 1 to 3 feed the base-class
     * constructor in the order container, RecyclerView, scroll view.
     */
    public static final SparseIntArray sViewsWithIds;
    static {
        includes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363419, 1);
        sViewsWithIds.put(2131362155, 2);
        sViewsWithIds.put(2131363402, 3);
    }
    // views
    public final LinearLayout mboundView0;
    /**
     * Starts at -1, with every bit set, so hasPendingBindings() reports true until the
     * constructor's invalidateAll() replaces it with 2.
     */
    public long mDirtyFlags = -1L;

    public SecondCourseChildBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, sViewsWithIds));
    }
    public SecondCourseChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MultiStateContainer) bindings[2]
            , (RecyclerView) bindings[3]
            , (NestedScrollView) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0L;
        }
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // executeBindings() never reads bit 0x2, so setting it only makes hasPendingBindings() report pending work until the
            // next executeBindings().
            this.mDirtyFlags = 2L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {

                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted. Any other id leaves the binding unchanged and returns
        // false, so the caller knows the variable was not set.
        if (9 == variableId) {
            setViewModel ((SecondCourseChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    // the layout does not read the view model, so no rebind is requested
    public void setViewModel(SecondCourseChildViewModel viewModel) {
        this.mViewModel = viewModel;
    }
}
