/*
 * Wraps the inflated YouLiao layout: the constructor looks up four views by id, passes them to the
 * base type and keeps the LinearLayout root. No view is bound to data. executeBindings only clears
 * the dirty flags and setViewModel only stores the reference, so hasPendingBindings is true only
 * from the constructor's invalidateAll until the first executeBindings.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class YouLiaoBindingImpl extends YouLiaoBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363784, 1);
        sViewsWithIds.put(2131363270, 2);
        sViewsWithIds.put(2131362885, 3);
        sViewsWithIds.put(2131362089, 4);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public YouLiaoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Five slots: 0 for the root and 1 to 4 for the ids above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public YouLiaoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot order runs against the base parameters: the pager is slot 4 and the container
        // layout slot 1.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[4]
            , (android.widget.ImageView) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Overwrites the all-ones start value of dirtyFlags with 0x2 and requests the first pass,
        // which sets it back to 0.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
                this.dirtyFlags = 0;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                this.dirtyFlags = 0x2L;
        }
        requestRebind();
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
    public boolean onFieldChange(int localFieldId, Object variable, int bindingInfo) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.youliao.YouLiaoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.youliao.YouLiaoViewModel ViewModel) {
        // No dirty bit or rebind follows, so replacing the view model leaves hasPendingBindings
        // unchanged.
        this.viewModel = ViewModel;
        }

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
