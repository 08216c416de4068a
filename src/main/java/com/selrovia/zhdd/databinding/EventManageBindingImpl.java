/*
 * Binds the event management layout, whose only bound value is the view model passed on to an
 * included toolbar. The constructor maps five slots, attaches the toolbar as a contained binding
 * and schedules a rebind. Either setViewModel or invalidateAll marks a bit, and executeBindings
 * then forwards the view model to the toolbar and runs the toolbar's own pass.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.event.publish.EventManageVIewModel;
import com.selrovia.zhdd.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

import androidx.databinding.DataBindingComponent;

public class EventManageBindingImpl extends EventManageBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // There are five slots: root 0, the toolbar include 1, and three id-mapped views 2 to 4.
        sIncludes = new ViewDataBinding.IncludedLayouts(5);
        sIncludes.setIncludes(0, new String[] {"layout_toolbar"},
            new int[] {1},
            new int[] {2131558887});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363472, 2);
        sViewsWithIds.put(R.id.container, 3);
        sViewsWithIds.put(2131364004, 4);
    }
    /**
     * The base type has no toolbar field, so the included binding is held here.
     */
    public final LayoutToolbarBinding toolbar;
    public final LinearLayout mboundView0;

    public EventManageBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    public EventManageBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (MultiStateContainer) bindings[3]
            , (SmartRefreshLayout) bindings[2]
            , (RecyclerView) bindings[4]
            );
        this.toolbar = (LayoutToolbarBinding) bindings[1];
        // Makes the toolbar a contained binding, with this binding as its parent.
        setContainedBinding(this.toolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate bit and 0x1 the view-model bit; executeBindings tests both
                // through 0x3.
                mDirtyFlags = 0x2L;
        }
        // Invalidating the toolbar as well makes a full refresh reach its views.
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
        // A pending toolbar binding counts as pending here even when this binding's flags are
        // clear.
        if (toolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((EventManageVIewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(EventManageVIewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // The bit set here makes the next pass hand the new view model to the toolbar.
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
        EventManageVIewModel viewModel = mViewModel;

        // Either bit forwards the current view model to the toolbar, including null.
        if ((dirtyFlags & 0x3L) != 0) {

                this.toolbar.setViewModel(viewModel);
        }
        // The toolbar's own pass runs after it has received the view model.
        executeBindingsOn(toolbar);
    }
    /**
     * Starts as all ones; the constructor's invalidateAll replaces it with 0x2.
     */
    public long mDirtyFlags = 0xffffffffffffffffL;
}
