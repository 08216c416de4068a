/*
 * Turns a CourseFileViewModel into view state for a layout that includes layout_toolbar: on each
 * rebind it hides or shows mboundView1 from viewModel.hideHistory and hands the same view model to
 * the toolbar binding. setViewModel and the hideHistory field listener only set dirty bits and
 * request a rebind. executeBindings later takes and clears those bits under the lock and applies
 * only the parts they select.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.R;

public class CourseFileBindingImpl extends CourseFileBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Ten slots for the bindings array; the included toolbar binding goes to slot 2, inside
        // the root view at slot 0.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(
            0, new String[]{"layout_toolbar"},
            new int[]{2}, new int[]{2131558887});
        // Maps view ids to the slots where mapBindings stores those views; the constructor casts
        // slots 3 to 9 to the base class's view types.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362389, 3);
        sViewsWithIds.put(2131363816, 4);
        sViewsWithIds.put(2131363807, 5);
        sViewsWithIds.put(2131363356, 6);
        sViewsWithIds.put(2131363472, 7);
        sViewsWithIds.put(R.id.container, 8);
        sViewsWithIds.put(2131362198, 9);
    }
    /**
     * Bit 1 marks a hideHistory change, bit 2 a new view model and bit 4 a full invalidation;
     * invalidateAll at the end of the constructor replaces the initial -1.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LayoutToolbarBinding layoutToolbar;
    public final LinearLayout mboundView0;
    public final LinearLayout mboundView1;

    public CourseFileBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public CourseFileBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.zy.multistatepage.MultiStateContainer) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.EditText) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[6]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            );
        this.layoutToolbar = (LayoutToolbarBinding) bindings[2];
        // Makes the toolbar's rebind requests go through this binding, so both refresh in one
        // pass.
        this.setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // Starts with every binding due, so the first pass sets visibility and the toolbar's view
        // model even if no view model is ever set.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a change flagged during this pass for the next
        // pass instead of losing it.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int viewModelHideHistoryViewGONEViewVISIBLE = 0;
        java.lang.Boolean viewModelHideHistoryGet = null;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelHideHistory = null;
        com.selrovia.zhdd.module.course.file.CourseFileViewModel viewModel = mViewModel;

        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                viewModelHideHistory = viewModel.getHideHistory();
            }
            // Moves the slot-0 listener to the current field; a null view model or field drops the
            // old listener.
            updateRegistration(0, viewModelHideHistory);


            if (viewModelHideHistory != null) {
                // read viewModel.hideHistory.get()
                viewModelHideHistoryGet = viewModelHideHistory.get();
            }
            // a null value counts as false
            boolean viewModelHideHistoryGetSafeUnbox = safeUnbox(viewModelHideHistoryGet);

            if((dirtyFlags & 7) != 0) {
                if(viewModelHideHistoryGetSafeUnbox) {
                        dirtyFlags |= 16;
                }
                else {
                        dirtyFlags |= 8;
                }
            }

                // Example: hideHistory holding true gives GONE; false, a null value, a null field
                // or a null view model give VISIBLE.
                viewModelHideHistoryViewGONEViewVISIBLE = ((viewModelHideHistoryGetSafeUnbox) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // Mask 6 leaves out bit 1, so a hideHistory change alone does not push the view model to
        // the toolbar again.
        if ((dirtyFlags & 6) != 0) {

            this.layoutToolbar.setViewModel(viewModel);
        }
        if ((dirtyFlags & 7) != 0) {

            this.mboundView1.setVisibility(viewModelHideHistoryViewGONEViewVISIBLE);
        }
        // Runs the toolbar's pending bindings after its view model was set above.
        executeBindingsOn(layoutToolbar);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assigns rather than ORs, since bit 4 already selects every binding; the toolbar is
            // invalidated as well.
            mDirtyFlags = 0x4L;
        }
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
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        case 0 :
            // Local id 0 is the only registered field; other ids request no rebind.
            return onChangeHideHistory((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeHideHistory(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelHideHistory, int fieldId) {
        // Only fieldId 0, a change of the whole value, sets bit 1; returning true makes the base
        // class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted, and it must be a CourseFileViewModel or the cast throws;
        // false tells the caller the variable is not used here.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.course.file.CourseFileViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.course.file.CourseFileViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies this binding's observers of property 9, then schedules the rebind that applies
        // bit 2.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
