/*
 * Wraps the inflated YouLiao child layout: the constructor resolves eight slots, hands seven views
 * to the base type and keeps the LinearLayout root. Slot 6 is keyed through the app's R class,
 * while the others use literal ids. Nothing is bound to data. executeBindings only clears the
 * dirty flags set by invalidateAll, and setViewModel only stores the reference.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.R;

import androidx.databinding.DataBindingComponent;

public class YouLiaoChildBindingImpl extends YouLiaoChildBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // view id -> index in the bindings array
        sViewsWithIds = new SparseIntArray();
        // The same id also appears in the workbench and withdraw-record tables at other slots.
        // Each class keeps its own table, so the slot differs per layout.
        sViewsWithIds.put(2131363472, 1);
        sViewsWithIds.put(2131362848, 2);
        sViewsWithIds.put(2131361967, 3);
        sViewsWithIds.put(2131361965, 4);
        sViewsWithIds.put(2131363110, 5);
        // Index 6 is keyed by the container id from com.selrovia.zhdd.R. The state container is
        // only found if it carries that id.
        sViewsWithIds.put(R.id.container, 6);
        sViewsWithIds.put(2131364073, 7);
    }
    // views
    public final android.widget.LinearLayout mboundView0;

    public YouLiaoChildBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Eight slots: 0 for the root plus 1 to 7 for the seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public YouLiaoChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The view keyed by R.id.container lands in slot 6 and is cast to MultiStateContainer, so
        // it must be that type or the constructor throws ClassCastException. The container field
        // comes from slot 3 instead.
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
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of dirtyFlags with 0x2 and requests a first pass.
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
            setViewModel((com.selrovia.zhdd.module.youliao.child.YouLiaoChildViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.youliao.child.YouLiaoChildViewModel ViewModel) {
        // Stores the reference only; no dirty bit or rebind is triggered.
        this.viewModel = ViewModel;
        }

    // dirty flag
    public  long dirtyFlags = 0xffffffffffffffffL;
}
