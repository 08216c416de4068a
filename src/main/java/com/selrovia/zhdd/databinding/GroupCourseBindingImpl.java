/*
 * Maps the course tab layout's views into the base binding's fields and accepts a
 * GroupCourseViewModel without binding any expression. No observable is registered, and
 * executeBindings only clears the flags. The view model is only stored in mViewModel.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.group.details.child.GroupCourseViewModel;
import com.zy.multistatepage.MultiStateContainer;

import androidx.databinding.DataBindingComponent;

public class GroupCourseBindingImpl extends GroupCourseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id gets a fixed slot from 1 to 7, and the constructor casts slots by position, so
        // changing this table means updating the casts passed to super to match.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.fastScrollView, 1);
        sViewsWithIds.put(R.id.footer_layout, 2);
        sViewsWithIds.put(2131363808, 3);
        sViewsWithIds.put(R.id.empty_layout, 4);
        sViewsWithIds.put(R.id.line_recyclerView, 5);
        sViewsWithIds.put(R.id.course_recyclerView, 6);
        sViewsWithIds.put(R.id.course_stateContainer, 7);
    }
    public long mDirtyFlags = -1L;
    public final LinearLayout mboundView0;

    public GroupCourseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: the root at 0 and the seven ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public GroupCourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable local fields, which is why onFieldChange never sets a flag.
        super(bindingComponent, root, 0
            , (RecyclerView) bindings[7]
            , (TextView) bindings[6]
            , (LinearLayout) bindings[5]
            , (MultiStateContainer) bindings[1]
            , (RecyclerView) bindings[4]
            , (TextView) bindings[3]
            , (LinearLayout) bindings[2]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        View view = root;
        setRootTag(view);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                if (mDirtyFlags != 0) {
                    return true;
                }
            return false;
            }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 2 is the only flag used; it keeps hasPendingBindings true until executeBindings
            // runs.
            mDirtyFlags = 2L;
        }
            requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since nothing is registered for change callbacks.
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((GroupCourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
    public void setViewModel(GroupCourseViewModel ViewModel) {
        // No dirty bit or rebind follows, because no view in this layout reads the model.
        this.mViewModel = ViewModel;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Clears the flags under the lock shared with invalidateAll and hasPendingBindings.
            mDirtyFlags = 0;
        } 
    }
}
