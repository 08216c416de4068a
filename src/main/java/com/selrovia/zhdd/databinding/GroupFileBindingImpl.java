/*
 * Binds the group file layout: a root LinearLayout, a state container, a refresh layout and a file
 * list. None of these has data bindings. The constructor places the views by slot and requests one
 * rebind. setModel only keeps the reference, and executeBindings only clears mDirtyFlags, so no
 * view reads the model.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.group.details.child.GroupFileViewModel;

public class GroupFileBindingImpl extends GroupFileBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    static {
        // No layouts are included, so this table is null.
        sIncludes = null;
        // Slot 1 is the state container, slot 2 the refresh layout and slot 3 the file list. The
        // base constructor receives them in the order container, list, refresh.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.state_container, 1);
        sViewsWithIds.put(R.id.refresh_layout, 2);
        sViewsWithIds.put(R.id.file_list, 3);
    }

    public long mDirtyFlags = -1L;

    public GroupFileBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The root sits in slot 0 of the four-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public GroupFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means no observable fields are watched, so onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (com.zy.multistatepage.MultiStateContainer) bindings[1]
                , (androidx.recyclerview.widget.RecyclerView) bindings[3]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[2]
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
            // 0x2 is the only dirty bit set here. The next executeBindings clears it without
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
        // Variable id 9 is the model. Any other id returns false.
        if (9 == variableId) {
            setModel((GroupFileViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable GroupFileViewModel Model) {
        // This stores the model without setting a dirty bit or requesting a rebind.
        this.mModel = Model;
    }

    @Override
    public void executeBindings() {
        // The clear runs under the lock that hasPendingBindings also takes.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
