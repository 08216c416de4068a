/*
 * Binds a promotion layout with four view slots: a root frame plus three id-mapped views passed to
 * the base class as a view pager, a tab indicator and a relative layout. No observable fields are
 * tracked, so a rebind only clears the dirty bits, and setting the view model changes no view.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.course.hall.PromotionViewMode;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class PromotionBindingImpl extends PromotionBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps each view id key to its slot in the four-element array that mapBindings fills; slot
        // 0 goes to the root frame instead.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363748, 1);
        sViewsWithIds.put(2131363270, 2);
        sViewsWithIds.put(2131362089, 3);
    }
    // views
    public final FrameLayout rootFrame;

    public PromotionBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }

    public PromotionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local observable fields are reserved, so nothing here is ever registered for change
        // callbacks.
        super(bindingComponent, root, 0
            , (ViewPager) bindings[3]
            , (MagicIndicator) bindings[2]
            , (RelativeLayout) bindings[1]
            );
        this.rootFrame = (FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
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
            // Replaces every bit with 0x2, so hasPendingBindings reports true until
            // executeBindings zeroes it.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false so the caller can tell it was
        // ignored.
        if (9 == variableId) {
            setViewModel((PromotionViewMode) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PromotionViewMode ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested.
        this.viewModel = ViewModel;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            // Nothing is written to views, so a pass just marks the binding clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
}
