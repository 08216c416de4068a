/*
 * Keeps a balance screen's views in step with a BalanceViewModel. Two observable strings feed the
 * balance and withdrawal text views, a withdraw command drives clicks on one view, and the
 * included toolbar binding receives the same model. Changes come in through setViewModel or
 * through onFieldChange callbacks, and both only OR bits into mDirtyFlags and request a rebind.
 * executeBindings later copies and clears those bits and pushes only the values whose mask
 * overlaps them. The toolbar binding is invalidated and executed along with this one, and its
 * pending work counts toward hasPendingBindings.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovia.zhdd.module.workbench.balance.BalanceViewModel;
import com.selrovia.zhdd.R;
import com.view.text.TagTextView;

import app.binding.command.BindingCommand;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BalanceBindingImpl extends BalanceBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    // Bits: 1 withdrawal balance, 2 balance, 4 toolbar binding, 8 view model, 16 rebind all.
    public long mDirtyFlags = -1L;

    public final LinearLayout rootLayout;

    public final TextView withdrawalBalanceView;

    static {
        // The toolbar include sits under the view in slot 4, and its binding lands in slot 5 of
        // the same 14-slot array that mapBindings fills.
        includedLayouts = new ViewDataBinding.IncludedLayouts(14);
        includedLayouts.setIncludes(4, new String[]{"layout_toolbar"}, new int[]{5}, new int[]{2131558887});
        // Views found only by id go to slots 6 through 13. Slots 0 to 4 come from tagged views
        // that the constructor reads directly.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(2131361908, 6);
        viewsWithIds.put(R.id.top, 7);
        viewsWithIds.put(2131361961, 8);
        viewsWithIds.put(2131364053, 9);
        viewsWithIds.put(2131364055, 10);
        viewsWithIds.put(2131363546, 11);
        viewsWithIds.put(2131363270, 12);
        viewsWithIds.put(2131363276, 13);
    }

    public BalanceBindingImpl(DataBindingComponent component, View view) {
        // Maps the inflated tree into a 14-slot array using includedLayouts and viewsWithIds, then
        // hands that array to the constructor below.
        this(component, view, ViewDataBinding.mapBindings(component, view, 14, includedLayouts, viewsWithIds));
    }

    public BalanceBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // The count of 3 reserves observer slots for local field ids 0 to 2, which onFieldChange
        // dispatches on.
        super(component, view, 3, (AppBarLayout) objects[6], (TextView) objects[8],
                (MagicIndicator) objects[12], (ViewPager) objects[13], (TagTextView) objects[11],
                (Toolbar) objects[4], (LayoutToolbarBinding) objects[5], (ConstraintLayout) objects[7]
                , (TextView) objects[1], (TextView) objects[2], (ConstraintLayout) objects[9],
                (TextView) objects[10]);
        this.rootLayout = (LinearLayout) objects[0];
        // Clears the tag by which mapping located this view.
        this.rootLayout.setTag(null);
        this.withdrawalBalanceView = (TextView) objects[3];
        this.withdrawalBalanceView.setTag(null);
        this.toolbar.setTag(null);
        // Registers the toolbar binding as a child, so its rebind requests are routed through this
        // binding.
        setContainedBinding(this.toolbarBinding);
        this.balanceText.setTag(null);
        this.withdrawText.setTag(null);
        setRootTag(view);
        // Sets the full-rebind bit so the first executeBindings pushes every value.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the setters use. Any set bit means executeBindings
        // still has work to do.
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This assigns rather than ORs, because bit 16 alone matches every mask
            // executeBindings tests (24, 25, 26).
            this.mDirtyFlags = 16L;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 and 1 are the view model's
        // strings, and 2 is the toolbar binding.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelWithdrawalBalance((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelBalance((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeLayoutToolbar((LayoutToolbarBinding) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelWithdrawalBalance(ObservableField<String> object, int fieldId) {
        // Only fieldId 0, the whole-object change an ObservableField reports on set, raises bit 1.
        // Returning true makes the base class request a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelBalance(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }


    /**
     * Bit 4 appears in none of the executeBindings masks. A toolbar change therefore only leaves
     * work pending and reaches the toolbar through the closing executeBindingsOn call.
     */
    public final boolean onChangeLayoutToolbar(LayoutToolbarBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        } else {
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only variable id 9 is recognised. Any other id returns false and changes nothing.
        if (9 == variableId) {
            setViewModel((BalanceViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the model before raising bit 8, so the next pass reads the new instance.
     * notifyPropertyChanged uses the same id 9 that setVariable accepts.
     */
    public void setViewModel(BalanceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        String viewModelWithdrawalBalanceGet = null;
        String viewModelBalanceGet = null;
        BindingCommand viewModelWithDrawActionCommand;
        // Copies and zeroes the flags in one locked step. Bits set while the pass runs are kept
        // for the next pass instead of being lost.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BalanceViewModel viewModel = this.mViewModel;
        // 24 is bits 8 and 16, so the command is fetched only when the model was replaced or
        // everything is being rebound. With a null model the command stays null.
        if ((24L & mDirtyFlags) == 0 || mViewModel == null) {
            viewModelWithDrawActionCommand = null;
        } else {
            viewModelWithDrawActionCommand = mViewModel.getWithDrawAction();
        }
        // Example: if only the withdrawal string fires, the flags are 1. Then 25 & 1 is non-zero
        // and 26 & 1 is zero, so only the withdrawal text is refreshed.
        if ((25L & mDirtyFlags) != 0) {
            ObservableField<String> viewModelWithdrawalBalance = mViewModel != null ? mViewModel.getWithdrawalBalance() : null;
            // Moves observer slot 0 onto the current field, or clears it when the model or field
            // is null, so a replaced model stops driving this view.
            updateRegistration(0, viewModelWithdrawalBalance);
            if (viewModelWithdrawalBalance != null) {
                viewModelWithdrawalBalanceGet = viewModelWithdrawalBalance.get();
            }
        }
        if ((26L & mDirtyFlags) != 0) {
            ObservableField<String> viewModelBalance = mViewModel != null ? mViewModel.getBalance() : null;
            updateRegistration(1, viewModelBalance);
            if (viewModelBalance != null) {
                viewModelBalanceGet = viewModelBalance.get();
            }
        }
        if ((mDirtyFlags & 25L) != 0) {
            TextViewBindingAdapter.setText(this.withdrawalBalanceView, viewModelWithdrawalBalanceGet);
        }
        if ((24L & mDirtyFlags) != 0) {
            // The model is handed over in the same branch as the command, so the toolbar receives
            // it exactly when it changes or on a full rebind.
            this.toolbarBinding.setViewModel(mViewModel);
            TextBinding.bindClick(this.withdrawText, viewModelWithDrawActionCommand, false);
        }
        if ((26L & mDirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, viewModelBalanceGet);
        }
        // Runs the child's pending bindings last, after this binding's own views are updated.
        ViewDataBinding.executeBindingsOn(this.toolbarBinding);
    }
}
