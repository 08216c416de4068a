/*
 * Wires four click targets of the home layout to BindingCommand actions read from
 * DeprecatedHomeViewModel. Setting the view model sets bit 0x1 and requests a rebind.
 * executeBindings then takes the flags, reads the four actions when any bit in 0x3 is set, and
 * hands each action to TextBinding.bindClick. No observable fields are registered, so a rebind
 * happens only for a new view model or invalidateAll, which the constructor calls after mapping
 * fourteen views.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.deprecated.DeprecatedHomeViewModel;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;

public class DeprecatedHomeBindingImpl extends DeprecatedHomeBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These ids fill slots 5 to 13. Slots 1 to 4 are not listed here; they hold the four click
        // views that the constructor reads by index.
        sViewsWithIds.put(2131363748, 5);
        sViewsWithIds.put(2131363750, 6);
        sViewsWithIds.put(2131363387, 7);
        sViewsWithIds.put(2131362389, 8);
        sViewsWithIds.put(2131363987, 9);
        sViewsWithIds.put(2131362620, 10);
        sViewsWithIds.put(2131363807, 11);
        sViewsWithIds.put(2131362157, 12);
        sViewsWithIds.put(2131363356, 13);
    }
    // views
    public final LinearLayout rootLayout;
    public final ImageView backIcon;
    public final ImageView searchIcon;
    public final TextView cancelText;
    public final ImageView deleteHistoryIcon;
    // Dirty Flag
    public long mDirtyFlags = -1L;

    public DeprecatedHomeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Fourteen slots: 0 for the root, 1 to 4 for the click views and 5 to 13 for the id-mapped
        // views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }

    public DeprecatedHomeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 matches the empty onFieldChange. Each cast must match the slot
        // registered in the static block; for example, slot 12 is the multi-state container and
        // slot 8 the edit text.
        super(bindingComponent, root, 0
                , (com.zy.multistatepage.MultiStateContainer) bindings[12]
                , (android.widget.EditText) bindings[8]
                , (com.minminaya.widget.GeneralRoundLinearLayout) bindings[10]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (android.widget.LinearLayout) bindings[7]
                , (android.widget.RelativeLayout) bindings[5]
                , (android.widget.TextView) bindings[6]
                , (android.widget.TextView) bindings[11]
                , (androidx.viewpager.widget.ViewPager) bindings[9]
        );
        // Only the root and the four click views have their tags cleared here; the id-mapped views
        // handed to the superclass keep theirs.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.backIcon = (ImageView) bindings[1];
        this.backIcon.setTag(null);
        this.searchIcon = (ImageView) bindings[2];
        this.searchIcon.setTag(null);
        this.cancelText = (TextView) bindings[3];
        this.cancelText.setTag(null);
        this.deleteHistoryIcon = (ImageView) bindings[4];
        this.deleteHistoryIcon.setTag(null);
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
            // Bit 0x2 is the invalidate-all bit; together with 0x1 it forms the 0x3 mask that
            // executeBindings checks.
            this.mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observables are registered, so every field-change report is declined.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only id 9 is accepted; any other id returns false and leaves homeViewModel unchanged.
        if (9 == variableId) {
            setDeprecatedHomeViewModel((DeprecatedHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDeprecatedHomeViewModel(com.selrovia.zhdd.module.deprecated.DeprecatedHomeViewModel DeprecatedHomeViewModel) {
        this.homeViewModel = DeprecatedHomeViewModel;
        synchronized (this) {
            // Bit 0x1 marks the view model as replaced before the property notification and the
            // rebind request.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        BindingCommand viewModelFinishAction = null;
        BindingCommand viewModelSearchIconAction = null;
        BindingCommand viewModelDeleteHistoryAction = null;
        BindingCommand viewModelCancelIconAction = null;
        com.selrovia.zhdd.module.deprecated.DeprecatedHomeViewModel viewModel = this.homeViewModel;

        // With a null view model all four commands stay null, and those nulls are still passed to
        // bindClick.
        if ((dirtyFlags & 0x3L) != 0) {


                if (viewModel != null) {
                    // read viewModel.cancelIconAction
                    viewModelCancelIconAction = viewModel.getCancelIconAction();
                    // read viewModel.searchIconAction
                    viewModelSearchIconAction = viewModel.getSearchIconAction();
                    // read viewModel.deleteHistoryAction
                    viewModelDeleteHistoryAction = viewModel.getDeleteHistoryAction();
                    // read viewModel.finishAction
                    viewModelFinishAction = viewModel.getFinishAction();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // Runs only when a bit in 0x3 is set, so a new view model rebinds all four click
            // targets together.
            TextBinding.bindClick(this.backIcon, viewModelFinishAction, false);
            TextBinding.bindClick(this.searchIcon, viewModelSearchIconAction, false);
            TextBinding.bindClick(this.cancelText, viewModelCancelIconAction, false);
            TextBinding.bindClick(this.deleteHistoryIcon, viewModelDeleteHistoryAction, false);
        }
    }
}
