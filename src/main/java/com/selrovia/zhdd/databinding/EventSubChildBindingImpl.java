/*
 * Locates the thirteen views of an event sub-child layout by id and hands them to the base class,
 * with the root layout at slot 0; no data is bound. setViewModel only stores the reference, and
 * executeBindings just clears the dirty flags. After the first pass, hasPendingBindings therefore
 * stays false until invalidateAll runs again.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class EventSubChildBindingImpl extends EventSubChildBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // With no includes, every non-root view comes from this id table, and its slot numbers
        // must agree with the indices the constructor casts.
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362513, 1);
        sViewsWithIds.put(2131363492, 2);
        sViewsWithIds.put(2131363472, 3);
        sViewsWithIds.put(2131362848, 4);
        sViewsWithIds.put(2131361908, 5);
        sViewsWithIds.put(2131363772, 6);
        sViewsWithIds.put(2131361964, 7);
        sViewsWithIds.put(2131363110, 8);
        sViewsWithIds.put(2131362519, 9);
        sViewsWithIds.put(2131363784, 10);
        sViewsWithIds.put(2131363270, 11);
        sViewsWithIds.put(2131363491, 12);
        sViewsWithIds.put(2131363403, 13);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public long mDirtyFlags = -1L;
    public EventSubChildBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: the root plus the thirteen mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public EventSubChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each index is cast to the type at the matching base-constructor position. For example,
        // slot 5 becomes the app bar layout, slot 1 the recycler view, slot 6 bottomLayout and
        // slot 10 contentLayout.
        super(bindingComponent, root, 0
            , (com.google.android.material.appbar.AppBarLayout) bindings[5]
            , (com.youth.banner.Banner) bindings[7]
            , (androidx.recyclerview.widget.RecyclerView) bindings[1]
            , (androidx.core.widget.NestedScrollView) bindings[9]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[4]
            , (com.youth.banner.indicator.RoundLinesIndicator) bindings[8]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[11]
            , (androidx.viewpager.widget.ViewPager) bindings[13]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[3]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[2]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[10]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets the full-invalidation bit and schedules a pass, which only clears that bit again.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 9 is accepted; other ids return false.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.event.v2.EventSubChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.event.v2.EventSubChildViewModel ViewModel) {
        // Stores the reference without raising a dirty bit or requesting a rebind.
        this.viewModel = ViewModel;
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
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
