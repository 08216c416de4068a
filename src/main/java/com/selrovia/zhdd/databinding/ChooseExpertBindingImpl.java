/*
 * Binds the expert-choice layout: it maps the views, registers the included toolbar as a child and
 * passes it the ChooseExpertViewModel. setViewModel, invalidateAll and a change reported for local
 * slot 0, handled as the toolbar, set bits in mDirtyFlags. executeBindings forwards the view model
 * to the toolbar when the view model or a full invalidation is dirty, then runs the toolbar's
 * bindings.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.expert.choose.ChooseExpertViewModel;
import com.selrovia.zhdd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public class ChooseExpertBindingImpl extends ChooseExpertBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: the root at 0, the toolbar include at 1, and three id-only views at 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {2131558887});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363472, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(2131362445, 4);
    }
    public final LinearLayout layoutRoot;
    /**
     * Bits: 0x1 is a toolbar change, 0x2 the view model and 0x4 a full invalidation.
     */
    public long mDirtyFlags = -1L;
    public ChooseExpertBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public ChooseExpertBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot, handled by onToolbarChanged.
        super(bindingComponent, root, 1
            , (MultiStateContainer) bindings[3]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[2]
            , (LayoutToolbarBinding) bindings[1]
            );
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        setContainedBinding(this.mboundView1);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is inside mask 0x6, so the first pass forwards the view model to the
                // toolbar.
                mDirtyFlags = 0x4L;
        }
        mboundView1.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView1.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((ChooseExpertViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(ChooseExpertViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only local field; any other id returns false, meaning no rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onToolbarChanged((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(LayoutToolbarBinding Toolbar, int fieldId) {
        // Bit 0x1 is outside mask 0x6, so a toolbar change does not reset the toolbar's view
        // model; it only keeps hasPendingBindings true until the next pass clears it.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ChooseExpertViewModel viewModel = mViewModel;
        // For example, a new view model sets 0x2, and 0x2 & 0x6 = 0x2, so the toolbar receives it.
        if ((dirtyFlags & 0x6L) != 0) {

            mboundView1.setViewModel(viewModel);
        }
        // The toolbar's bindings run after this binding's own, on every pass.
        executeBindingsOn(mboundView1);
    }
}
