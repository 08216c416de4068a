/*
 * Binds the second group square layout: a root LinearLayout, a tab indicator and a view pager,
 * none of which has data bindings. The constructor places them by slot and requests one rebind.
 * setModel only keeps the reference, and executeBindings only clears mDirtyFlags.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.group.square.GroupSquareViewModel;

public class GroupSquareV2BindingImpl extends GroupSquareV2Binding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout mboundView0;

    static {
        // No layouts are included, so this table is null.
        sIncludes = null;
        // The tab indicator goes to slot 1. The entry below puts the view pager's id in slot 2.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_indicator, 1);
        sViewsWithIds.put(2131362424, 2);
    }

    public long mDirtyFlags = -1L;

    public GroupSquareV2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The array has three slots, with the root in slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public GroupSquareV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 means this binding watches no observable fields, so onFieldChange always returns
        // false.
        super(bindingComponent, root, 0
                , (androidx.viewpager.widget.ViewPager) bindings[2]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[1]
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
            // 0x2 is the only dirty bit set here. executeBindings clears it without binding any
            // view.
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
            setModel((GroupSquareViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setModel(@Nullable GroupSquareViewModel Model) {
        // This stores the model only. It sets no dirty bit and requests no rebind.
        this.mModel = Model;
    }

    @Override
    public void executeBindings() {
        // Clearing under the lock makes hasPendingBindings report no pending work afterwards.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
