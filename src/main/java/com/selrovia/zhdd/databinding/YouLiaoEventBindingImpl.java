/*
 * Binds the YouLiao event layout by collecting its views into an eight-slot array and handing them
 * to the base binding. A dirty-flag word, guarded by the instance lock, records whether a binding
 * pass is due. The constructor ends with invalidateAll, which sets that word to 0x2 and requests a
 * rebind. executeBindings only clears the flags and writes no view property. As a result,
 * hasPendingBindings reports true from construction until the first executeBindings.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import com.selrovia.zhdd.R;

public class YouLiaoEventBindingImpl extends YouLiaoEventBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array built by mapBindings. Slot 0 is the root, so the
     * ids take slots 1 to 7 and the size passed to mapBindings is 8.
     */
    public static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        sViewsWithIds.put(R.id.welcome_info, 1);
        sViewsWithIds.put(R.id.mhsrMaterialHeader, 2);
        sViewsWithIds.put(R.id.banner, 3);
        sViewsWithIds.put(R.id.bannerIndicator, 4);
        sViewsWithIds.put(R.id.dot_view, 5);
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(R.id.event_recycle, 7);
    }
    public final android.widget.LinearLayout mboundView0;

    public YouLiaoEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public YouLiaoEventBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Each slot is cast to the type the base constructor expects in that position. For
        // example, slot 3 (id banner) is taken as a LinearLayout and slot 4 (bannerIndicator) as
        // the Banner. Changing ids or slots means moving these casts with them.
        super(bindingComponent, root, 0
            , (com.youth.banner.Banner) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (com.zy.multistatepage.MultiStateContainer) bindings[6]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[2]
            , (com.youth.banner.indicator.RoundLinesIndicator) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain layout tag on the root that mapBindings reads, before setRootTag
        // attaches this binding to the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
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
        // Only variable id 9 is accepted, as the view model, and an object of another type throws
        // ClassCastException. Any other id returns false, so the caller knows nothing was applied.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.youliao.child.YouLiaoEventViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.youliao.child.YouLiaoEventViewModel ViewModel) {
        // Only stores the reference; no dirty bit is set and no rebind is requested here.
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
    /**
     * Starts with all bits set, but the constructor's invalidateAll overwrites it with 0x2 before
     * any binding pass.
     */
    public  long mDirtyFlags = 0xffffffffffffffffL;

}
