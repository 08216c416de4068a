/*
 * Binds the withdrawal screen to a WithDrawViewModel in both directions: balance and amount text
 * flow from observable fields into the views, while a text watcher writes the user's edits to the
 * amount back into the view model. mDirtyFlags uses 0x1 for the toolbar slot, 0x2 for balance, 0x4
 * for the withdrawal amount, 0x8 for a replaced view model and 0x10 for full invalidation. Change
 * callbacks and setViewModel set bits and request a rebind. executeBindings then fetches the
 * values whose masks match, re-registers listeners, writes the views, attaches the two click
 * commands, passes the view model to the included toolbar and finally flushes that toolbar.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.text.TextBinding;
import app.binding.command.BindingCommand;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.module.workbench.balance.withdraw.WithDrawViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;

public class WithDrawBindingImpl extends WithDrawBinding  {

    /**
     * Nine binding slots; the toolbar layout included under the root view occupies slot 5.
     */
    public static final ViewDataBinding.IncludedLayouts includedLayouts = new ViewDataBinding.IncludedLayouts(9);
    public static final SparseIntArray viewsWithIds;
    
    /**
     * Starts at -1 and is narrowed to 0x10 by the constructor's invalidateAll; it is accessed only
     * while holding the lock on this.
     */
    public long mDirtyFlags = -1L;
    public final LinearLayout rootLayout;
    public final TextView allWithDrawView;

    static {
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{5}, new int[]{R.layout.layout_toolbar});
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.toolbarLayout, 6);
        viewsWithIds.put(R.id.descriptionView, 7);
        viewsWithIds.put(R.id.accountWay, 8);
    }

    public WithDrawBindingImpl(DataBindingComponent bindingComponent, View view0) {
        // mapBindings fills a 9-element array by tag and by the id table above; the next
        // constructor unpacks that array.
        this(bindingComponent, view0, ViewDataBinding.mapBindings(bindingComponent, view0, 9, includedLayouts, viewsWithIds));
    }

    public WithDrawBindingImpl(DataBindingComponent bindingComponent, View view0, Object[] bindings) {
        // Three observable slots: 0 for the toolbar, 1 for balance and 2 for the withdrawal
        // amount.
        super(bindingComponent, view0, 3
            , (TextView) bindings[2]
            , (EditText) bindings[1]
            , (View) bindings[8]
            , (LinearLayout) bindings[7]
            , (LayoutToolbarBinding) bindings[5]
            , (TextView) bindings[6]
            , (GeneralRoundLinearLayout) bindings[4]
            );
        this.balanceView.setTag(null);
        this.withDrawMoneyView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.allWithDrawView = (TextView) bindings[3];
        this.allWithDrawView.setTag(null);
        // Registers the toolbar as a child binding so that its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbarBinding);
        this.commitView.setTag(null);
        setRootTag(view0);
        // Marks everything dirty so that the first pass binds every view and installs the text
        // watcher.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 16L is 0x10, which every mask in executeBindings includes, among them the
                // 0x10-only test that installs the watcher.
                mDirtyFlags = 16L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change callback by its registration slot; an unknown slot reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar((LayoutToolbarBinding) object, fieldId);
            case 1 :
                return onChangeBalance((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeWithDrawMoney((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeToolbar(LayoutToolbarBinding Toolbar, int fieldId) {
        if (fieldId == com.selrovia.zhdd.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBalance(ObservableField<String> field, int fieldId) {
        if (fieldId == com.selrovia.zhdd.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeWithDrawMoney(ObservableField<String> field, int fieldId) {
        // This closes the two-way loop: typing makes the watcher set the field, this handler then
        // marks 0x4, and the next pass calls setText on the same EditText.
        // TextViewBindingAdapter.setText leaves the view alone when the content is unchanged, so
        // the cycle stops there.
        if (fieldId == com.selrovia.zhdd.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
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
            // Copies and clears under the lock, so a change made during this pass is left for the
            // next pass.
            mDirtyFlags = 0;
        }
        ObservableField<java.lang.String> viewModelBalance = null;
        java.lang.String viewModelWithDrawMoneyGet = null;
        ObservableField<java.lang.String> viewModelWithDrawMoney = null;
        WithDrawViewModel viewModel = this.viewModel;
        java.lang.String viewModelBalanceGet = null;
        BindingCommand viewModelCommitWithDrawAction = null;
        BindingCommand viewModelAllWithDrawAction = null;

        // 0x1e covers every bit except the toolbar slot, so a toolbar change alone reads nothing
        // from the view model.
        if ((dirtyFlags & 0x1eL) != 0) {

            // Both commands are fetched together, and only when the view model was replaced or
            // everything is dirty.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                            // read viewModel.allWithDrawAction
                            viewModelAllWithDrawAction = viewModel.getAllWithDrawAction();
                            // read viewModel.commitWithDrawAction
                            viewModelCommitWithDrawAction = viewModel.getCommitWithDrawAction();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {


                    if (viewModel != null) {
                            // read viewModel.balance
                            viewModelBalance = viewModel.getBalance();
                    }
                    // Moves the slot 1 listener to the current balance field, or drops it when the
                    // view model or field is null, which leaves the balance text null.
                    updateRegistration(1, viewModelBalance);


                    if (viewModelBalance != null) {
                            // read viewModel.balance.get()
                            viewModelBalanceGet = viewModelBalance.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {



                        if (viewModel != null) {
                            // read viewModel.withDrawMoney
                            viewModelWithDrawMoney = viewModel.getWithDrawMoney();
                        }
                        // Moves the slot 2 listener to the current amount field; it is the same
                        // field the watcher writes into.
                        updateRegistration(2, viewModelWithDrawMoney);


                        if (viewModelWithDrawMoney != null) {
                            // read viewModel.withDrawMoney.get()
                            viewModelWithDrawMoneyGet = viewModelWithDrawMoney.get();
                        }
                }
        }

        if ((dirtyFlags & 0x1aL) != 0) {
            TextViewBindingAdapter.setText(this.balanceView, viewModelBalanceGet);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.withDrawMoneyView, viewModelWithDrawMoneyGet);
        }
        // The watcher is attached only on a full invalidation, that is, on the first pass after
        // construction. Replacing the view model (0x8) does not reattach it, because the watcher
        // looks up the current view model on each edit.
        if ((dirtyFlags & 0x10L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.withDrawMoneyView, null, null, null, withDrawMoneyWatcher);
        }
        // Runs when the view model was replaced or everything is dirty: it binds both click
        // commands and forwards the view model to the toolbar.
        if ((dirtyFlags & 0x18L) != 0) {
            TextBinding.bindClick(this.allWithDrawView, viewModelAllWithDrawAction, false);
            this.toolbarBinding.setViewModel(viewModel);
            TextBinding.bindClick(this.commitView, viewModelCommitWithDrawAction, false);
        }
        // Runs the toolbar's pending bindings after this layout's own.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
    // Writes the edited amount back into viewModel.withDrawMoney
    public InverseBindingListener withDrawMoneyWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the EditText's current content as a String on every text change.
            java.lang.String componentTextString = TextViewBindingAdapter.getTextString(withDrawMoneyView);
            // viewModel
            WithDrawViewModel viewModel = WithDrawBindingImpl.this.viewModel;

            // Looks up the view model at each edit, so a later setViewModel takes effect without
            // reattaching the watcher. If the view model or its field is null, the edit is not
            // stored anywhere.
            if (viewModel != null) {
                // viewModel.getWithDrawMoney()
                ObservableField<java.lang.String> viewModelWithDrawMoney = viewModel.getWithDrawMoney();

                if (viewModelWithDrawMoney != null) {
                    viewModelWithDrawMoney.set(componentTextString);
                }
            }
        }
    };
    /**
     * Stores the view model, then sets 0x8, which the 0x18, 0x1a and 0x1c masks all include, so
     * the commands, both texts and the toolbar are rebound; observers are told that variable 9
     * changed.
     */
    public void setViewModel(WithDrawViewModel viewModel) {
            this.viewModel = viewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((WithDrawViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

}
