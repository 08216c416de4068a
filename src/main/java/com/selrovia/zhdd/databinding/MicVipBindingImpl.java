/*
 * Binds MicVipViewModel to its layout only by forwarding the model to an included toolbar binding.
 * No ObservableField is watched, and this binding writes nothing into the list, container and
 * refresh views. The constructor maps the inflated views into a five-slot array. mDirtyFlags
 * tracks a new view model (0x1) and a full refresh (0x2), and executeBindings clears and acts on
 * both.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.find.micvip.MicVipViewModel;
import com.selrovia.zhdd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

import androidx.databinding.DataBindingComponent;

public class MicVipBindingImpl extends MicVipBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Five slots: 0 is the root, 1 the included toolbar, and 2 to 4 the three id-only views
        // listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {2131558887});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363472, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(2131362910, 4);
    }
    /**
     * Starts at -1, meaning all bits set, but the constructor's invalidateAll replaces it with
     * 0x2.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout rootLayout;
    public final LayoutToolbarBinding layoutToolbar;

    public MicVipBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public MicVipBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observer slots, because executeBindings registers no observable fields.
        super(bindingComponent, root, 0
            , (MultiStateContainer) bindings[3]
            , (RecyclerView) bindings[4]
            , (SmartRefreshLayout) bindings[2]
            );
        this.layoutToolbar = (LayoutToolbarBinding) bindings[1];
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        // Needed because the toolbar binding's flags are kept apart from this one's.
        layoutToolbar.invalidateAll();
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 9 is handled. Other ids return false and set nothing.
        if (9 == variableId) {
            setViewModel((MicVipViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MicVipViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no registered fields, there is never a change to report.
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MicVipViewModel viewModel = this.viewModel;

        // 0x3 tests either bit, so both a new view model and a full refresh push the model into
        // the toolbar.
        if ((dirtyFlags & 0x3L) != 0) {

            this.layoutToolbar.setViewModel(viewModel);
        }
        // Flushes the toolbar's pending pass after it received the model above.
        executeBindingsOn(layoutToolbar);
    }

}
