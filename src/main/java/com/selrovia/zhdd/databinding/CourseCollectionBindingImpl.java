/*
 * Binds the course collection layout, whose only bound content is an included toolbar layout that
 * receives the same CourseCollectionViewModel. The constructor maps a five-slot array, wraps slot
 * 1 as a LayoutToolbarBinding and registers it as a contained binding. Pending checks and full
 * invalidation here also consult the toolbar. In mDirtyFlags, bit 1 marks a new view model and bit
 * 2 a full refresh. executeBindings forwards the view model when either bit is set, and runs the
 * toolbar's own pending bindings on every pass.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.course.collection.CourseCollectionViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public class CourseCollectionBindingImpl extends CourseCollectionBinding {
    public final LinearLayout mboundView0;
    public final LayoutToolbarBinding layoutToolbar;
    /**
     * Sized to the five binding slots. The static block records that the root, slot 0, includes
     * layout_toolbar at slot 1.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes = new ViewDataBinding.IncludedLayouts(5);
    public static final SparseIntArray sViewsWithIds;
    public long mDirtyFlags = -1;

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CourseCollectionViewModel courseCollectionViewModel = this.viewModel;
        // Mask 3 fires for bit 1 or bit 2, so the toolbar also gets the view model, possibly null,
        // on the first pass.
        if ((dirtyFlags & 3) != 0) {
            this.layoutToolbar.setViewModel(courseCollectionViewModel);
        }
        // Runs outside the mask check, so toolbar changes that marked only the child binding dirty
        // still apply when this parent executes.
        ViewDataBinding.executeBindingsOn(this.layoutToolbar);
    }

    static {
        sIncludes.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{1}, new int[]{2131558887});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363471, 2);
        sViewsWithIds.put(2131363536, 3);
        sViewsWithIds.put(2131362217, 4);
    }

    public CourseCollectionBindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 5, sIncludes, sViewsWithIds));
    }

    public CourseCollectionBindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        super(bindingComponent, view, 0, (RecyclerView) bindings[4], (SmartRefreshLayout) bindings[2], (MultiStateContainer) bindings[3]);
        this.layoutToolbar = (LayoutToolbarBinding) bindings[1];
        // Makes this binding the toolbar binding's container, so the toolbar's rebind requests are
        // routed through this binding.
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        // the included toolbar binding may still have work of its own
        return this.layoutToolbar.hasPendingBindings();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 2L;
        }
        // Invalidating the child here makes its next executeBindingsOn a full refresh too.
        this.layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (9 != variableId) {
            return false;
        }
        setViewModel((CourseCollectionViewModel) variable);
        return true;
    }

    public void setViewModel(CourseCollectionViewModel courseCollectionViewModel) {
        this.viewModel = courseCollectionViewModel;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
