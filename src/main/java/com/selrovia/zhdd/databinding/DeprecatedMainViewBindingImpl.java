/*
 * Hides or shows the tab layout according to the tabLayoutController observable of
 * DeprecatedMainViewModel. A new view model sets bit 0x2 and a change in the observed Boolean sets
 * bit 0x1; each leads to a rebind request. executeBindings takes the flags under the lock,
 * re-registers the observable in local slot 0, unboxes its value and sets the visibility. The
 * constructor ends with invalidateAll, so the first pass runs with bit 0x4.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.deprecated.DeprecatedMainViewModel;

public class DeprecatedMainViewBindingImpl extends DeprecatedMainViewBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id-mapped view lands in slot 2, which the constructor casts to FrameLayout; slot 1
        // is the tab layout.
        sViewsWithIds.put(2131362526, 2);
    }
    // views
    public final LinearLayout rootLayout;
    // Dirty Flag
    public long mDirtyFlags = -1L;

    public DeprecatedMainViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    public DeprecatedMainViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves slot 0 for tabLayoutController.
        super(bindingComponent, root, 1
                , (android.widget.FrameLayout) bindings[2]
                , (com.google.android.material.tabs.TabLayout) bindings[1]
        );
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Of the views passed to the superclass, only the tab layout has its tag cleared.
        this.tabLayout.setTag(null);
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
            // Bit 0x4 is the invalidate-all bit inside the 0x7 mask.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot 0 is the tabLayoutController observable; any other slot reports no change.
            case 0 :
                return onChangeViewModelTabLayoutController((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelTabLayoutController(androidx.databinding.ObservableField<java.lang.Boolean> ViewModelTabLayoutController, int fieldId) {
        switch (fieldId) {
            // 0 means any property of the field changed
            case 0: {
                synchronized (this) {
                    // Bit 0x1 records the Boolean change so the next pass recomputes the
                    // visibility.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false.
        if (9 == variableId) {
            setDeprecatedMainViewModel((DeprecatedMainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeprecatedMainViewModel(com.selrovia.zhdd.module.deprecated.DeprecatedMainViewModel DeprecatedMainViewModel) {
        this.mainViewModel = DeprecatedMainViewModel;
        synchronized (this) {
            // Bit 0x2 marks a new view model, so the next pass re-reads its observable.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // The flags are taken and cleared under the lock, so changes that arrive during the
            // pass are left for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovia.zhdd.module.deprecated.DeprecatedMainViewModel viewModel = this.mainViewModel;
        androidx.databinding.ObservableField<java.lang.Boolean> viewModelTabLayoutController = null;
        java.lang.Boolean viewModelTabLayoutControllerGet = null;
        int viewModelTabLayoutControllerViewGONEViewVISIBLE = 0;
        boolean viewModelTabLayoutControllerGetBoolean0 = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.tabLayoutController
                    viewModelTabLayoutController = viewModel.getTabLayoutController();
                }
                // Registration follows the current view model, so replacing the view model moves
                // slot 0 to that model's observable.
                updateRegistration(0, viewModelTabLayoutController);


            // A missing view model or observable leaves the Boolean null, and safeUnbox turns null
            // into false. Example: true gives GONE, while false or null gives VISIBLE.
            if (viewModelTabLayoutController != null) {
                // read viewModel.tabLayoutController.get()
                viewModelTabLayoutControllerGet = viewModelTabLayoutController.get();
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tabLayoutController.get())
                viewModelTabLayoutControllerGetBoolean0 = androidx.databinding.ViewDataBinding.safeUnbox(viewModelTabLayoutControllerGet);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelTabLayoutControllerGetBoolean0) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.tabLayoutController.get()) ? View.GONE : View.VISIBLE
                viewModelTabLayoutControllerViewGONEViewVISIBLE = ((viewModelTabLayoutControllerGetBoolean0) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Applied only when a bit in 0x7 was dirty.
            this.tabLayout.setVisibility(viewModelTabLayoutControllerViewGONEViewVISIBLE);
        }
    }
}
