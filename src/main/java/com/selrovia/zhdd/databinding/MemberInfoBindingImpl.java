/*
 * Binds a layout of an included toolbar, a MagicIndicator and a ViewPager to MemberInfoViewModel;
 * the view model is passed only to the toolbar binding. Here the view-model bit is 0x1 and the
 * full-invalidate bit is 0x2, both covered by the 0x3 mask in executeBindings. No observable
 * fields are watched, so onFieldChange always returns false.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

public class MemberInfoBindingImpl extends MemberInfoBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Four slots: the include inside the root fills slot 1, the indicator id fills slot 2 and
        // the pager id fills slot 3.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(4);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {com.selrovia.zhdd.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131362832, 2);
        sViewsWithIds.put(2131362197, 3);
    }
    /**
     * Declared here rather than in MemberInfoBinding; setContainedBinding links it in the
     * constructor.
     */
    public final LayoutToolbarBinding toolbar;
    public final android.widget.LinearLayout mboundView0;

    public MemberInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    public MemberInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, so no observable is registered.
        super(bindingComponent, root, 0
            , (androidx.viewpager.widget.ViewPager) bindings[3]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[2]
            );
        this.toolbar = (com.selrovia.zhdd.databinding.LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.toolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any bits with 0x2, which lies inside the 0x3 mask, so the first pass
                // hands the view model, possibly null, to the toolbar.
                mDirtyFlags = 0x2L;
        }
        toolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.mine.event.publish.memberinfo.MemberInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.mine.event.publish.memberinfo.MemberInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Example: 0x1 & 0x3 = 0x1, which is nonzero, so the next executeBindings passes this
            // value, null included, to the toolbar.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovia.zhdd.module.mine.event.publish.memberinfo.MemberInfoViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x3L) != 0) {

            this.toolbar.setViewModel(viewModel);
        }
        // Executes the toolbar's pending bindings on every pass, even when the mask check above
        // failed.
        executeBindingsOn(toolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
