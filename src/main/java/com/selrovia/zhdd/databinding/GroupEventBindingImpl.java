/*
 * Binds the group-event layout, which has a root LinearLayout, a state container and a view pager.
 * None of these takes a data binding. The constructor finds the three views by slot and requests
 * one rebind. setModel only stores the model, and executeBindings only clears mDirtyFlags, so no
 * view reads the model here.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.group.details.child.GroupEventViewModel;

public class GroupEventBindingImpl extends GroupEventBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    static {
        // No layouts are included, so this table stays null.
        sIncludes = null;
        // Slots 1 and 2 hold the state container and the view pager. Slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_container, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
    }

    public long mDirtyFlags = -1L;

    public GroupEventBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots, indexed as in sViewsWithIds, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public GroupEventBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding watches no observable fields, which is why onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
                , (com.zy.multistatepage.MultiStateContainer) bindings[1]
                , (androidx.viewpager.widget.ViewPager) bindings[2]
        );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the only dirty bit this binding sets. executeBindings clears it without
            // touching any view.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 9 is the model. Any other id is refused with false.
        if (9 == variableId) {
            setModel((GroupEventViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable GroupEventViewModel Model) {
        // Only stores the reference. It sets no dirty bit and requests no rebind.
        this.mModel = Model;
    }

    @Override
    public void executeBindings() {
        // Zeroing under the lock makes hasPendingBindings return false until invalidateAll runs
        // again.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
