/*
 * Binds the VipRight details screen to a VipRightDetailsViewModel. The model's only bound use is
 * being passed on to the included toolbar binding; the pager and the indicator are only exposed as
 * fields. Bits: 0x1 toolbar change, 0x2 model swap, 0x4 full invalidation.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.vip.details.VipRightDetailsViewModel;

public class VipRightDetailBindingImpl extends VipRightDetailBinding {

	public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Four slots: the root at 0, the toolbar include at 1, and the indicator and the pager,
        // found by id, at 2 and 3.
        sIncludes = new ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(
            0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {2131558887});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrovia.zhdd.R.id.indicator, 2);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.view_pager, 3);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public VipRightDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public VipRightDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot, which onFieldChange maps to the toolbar binding.
        super(bindingComponent, root, 1
            , (androidx.viewpager2.widget.ViewPager2) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            , (com.selrovia.zhdd.databinding.LayoutToolbarBinding) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // layoutToolbar is assigned by the base constructor, so it already exists when it is
        // registered here as the contained binding.
        setContainedBinding(this.layoutToolbar);
        setRootTag(root);
        // Replaces the all-ones starting value of mDirtyFlags with 0x4 for the first bind.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onLayoutToolbarChanged((com.selrovia.zhdd.databinding.LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1; other ids return false.
     */
    public final boolean onLayoutToolbarChanged(com.selrovia.zhdd.databinding.LayoutToolbarBinding LayoutToolbar, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case 9 :
                setViewModel((VipRightDetailsViewModel) variable);
                return true;
        }
        return false;
    }

    public void setViewModel(VipRightDetailsViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovia.zhdd.module.vip.details.VipRightDetailsViewModel viewModel = mViewModel;

        // Mask 0x6 covers a model swap or a full invalidation; bit 0x1 alone does not pass it, so
        // a toolbar change only clears the flags.
        if ((dirtyFlags & 0x6L) != 0) {

            this.layoutToolbar.setViewModel(viewModel);
        }
        // Runs the toolbar's pending bindings on every pass.
        ViewDataBinding.executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
