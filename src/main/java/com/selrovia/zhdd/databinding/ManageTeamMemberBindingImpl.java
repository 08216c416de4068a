/*
 * Keeps a form in step with ManageTeamMemberViewModel: the phone and remark EditTexts get two-way
 * text binding, two TextViews get click commands, and an included toolbar receives the same view
 * model. Setters, field listeners and invalidateAll set bits in mDirtyFlags under the binding's
 * lock and request a rebind. executeBindings then swaps the flags to zero and updates only the
 * views whose masks match. Edits flow back through the two InverseBindingListeners into the view
 * model's ObservableFields, whose change callbacks set the field bits again.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovia.zhdd.module.mine.team.ManageTeamMemberViewModel;

import app.binding.text.TextBinding;
import app.binding.command.BindingCommand;

public class ManageTeamMemberBindingImpl extends ManageTeamMemberBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Six slots in all: the toolbar include sits inside the root at index 0 and fills slot 5,
        // and with sViewsWithIds null, slots 1 to 4 come from the views' binding tags.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(6);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {5},
            new int[] {com.selrovia.zhdd.R.layout.layout_toolbar});
        sViewsWithIds = null;
    }
    // writes the edited phone text back into viewModel.userPhone
    public InverseBindingListener phoneTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ManageTeamMemberBindingImpl.this.phoneEdit);
            ManageTeamMemberViewModel viewModel = ManageTeamMemberBindingImpl.this.mViewModel;
            // With no view model or a null userPhone field, the typed text is dropped and nothing
            // is stored.
            if (viewModel != null) {
                ObservableField<String> userPhone = viewModel.getUserPhone();
                if (userPhone != null) {
                    userPhone.set(text);
                }
            }
        }
    };
    // writes the edited remark text back into viewModel.userRemark
    public InverseBindingListener remarkTextWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String text = TextViewBindingAdapter.getTextString(ManageTeamMemberBindingImpl.this.remarkEdit);
            ManageTeamMemberViewModel viewModel = ManageTeamMemberBindingImpl.this.mViewModel;
            if (viewModel != null) {
                ObservableField<String> userRemark = viewModel.getUserRemark();
                if (userRemark != null) {
                    userRemark.set(text);
                }
            }
        }
    };
    public final LayoutToolbarBinding layoutToolbar;
    public final android.widget.LinearLayout mboundView0;
    public final EditText phoneEdit;
    public final EditText remarkEdit;
    public final TextView addMemberView;

    public ManageTeamMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    public ManageTeamMemberBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields are watched: id 0 is userRemark and id 1 is userPhone, the same ids
        // given to updateRegistration and switched on in onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.TextView) bindings[4]
            );
        this.layoutToolbar = (com.selrovia.zhdd.databinding.LayoutToolbarBinding) bindings[5];
        // Links the toolbar binding as a child; invalidateAll, hasPendingBindings and
        // executeBindings below forward to it too.
        setContainedBinding(this.layoutToolbar);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Each setTag(null) clears the binding tag by which mapBindings found the view.
        this.mboundView0.setTag(null);
        this.phoneEdit = (android.widget.EditText) bindings[1];
        this.phoneEdit.setTag(null);
        this.remarkEdit = (android.widget.EditText) bindings[2];
        this.remarkEdit.setTag(null);
        this.addMemberView = (android.widget.TextView) bindings[3];
        this.addMemberView.setTag(null);
        this.delMemberView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x8 instead of OR-ing replaces the other bits. 0x8 lies inside every
                // mask in executeBindings, so the next pass refreshes all views and attaches both
                // text watchers, which happens on no other path.
                mDirtyFlags = 0x8L;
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

    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted; any other id returns false. A value of the wrong type
        // fails the cast with ClassCastException.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.mine.team.ManageTeamMemberViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.mine.team.ManageTeamMemberViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x4 selects each view-model step in executeBindings (masks 0xd, 0xe, 0xc), but
            // not the watcher setup, which needs 0x8.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUserRemark((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelUserPhone((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 sets bit 0x1 and returns true; any other id leaves the flags unchanged and
     * returns false.
     */
    public final boolean onChangeViewModelUserRemark(androidx.databinding.ObservableField<java.lang.String> ViewModelUserRemark, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUserPhone(androidx.databinding.ObservableField<java.lang.String> ViewModelUserPhone, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock keeps bits set while views update, so they count
            // for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUserRemarkGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserRemark = null;
        java.lang.String viewModelUserPhoneGet = null;
        com.selrovia.zhdd.module.mine.team.ManageTeamMemberViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelUserPhone = null;
        BindingCommand viewModelDelMemberAction = null;
        BindingCommand viewModelAddMemberAction = null;

        // Example: typing in phoneEdit sets userPhone, whose callback sets 0x2. Then 0x2 & 0xf
        // passes, 0x2 & 0xd is 0 so the remark is skipped, 0x2 & 0xe passes so the phone is
        // re-read, and the 0xc and 0x8 blocks are skipped.
        if ((dirtyFlags & 0xfL) != 0) {

                if ((dirtyFlags & 0xdL) != 0) {
                    if (viewModel != null) {
                        viewModelUserRemark = viewModel.getUserRemark();
                    }
                    // Re-registering each pass moves the listener to the current userRemark field;
                    // passing null drops the old registration and leaves the text null.
                    updateRegistration(0, viewModelUserRemark);

                    if (viewModelUserRemark != null) {
                        viewModelUserRemarkGet = viewModelUserRemark.get();
                    }
                }
                if ((dirtyFlags & 0xeL) != 0) {
                    if (viewModel != null) {
                        viewModelUserPhone = viewModel.getUserPhone();
                    }
                    updateRegistration(1, viewModelUserPhone);

                    if (viewModelUserPhone != null) {
                        viewModelUserPhoneGet = viewModelUserPhone.get();
                    }
                }
        }
        // Commands change only with the view model (0x4) or a full invalidate (0x8), so a text
        // change alone does not rebind clicks.
        if ((dirtyFlags & 0xcL) != 0) {

                if (viewModel != null) {
                    viewModelDelMemberAction = viewModel.getDelMemberAction();
                    viewModelAddMemberAction = viewModel.getAddMemberAction();
                }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            // With a null view model the toolbar gets null and both TextViews are bound with null
            // commands.
            this.layoutToolbar.setViewModel(viewModel);
            TextBinding.bindClick(this.addMemberView, viewModelAddMemberAction, false);
            TextBinding.bindClick(this.delMemberView, viewModelDelMemberAction, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.phoneEdit, viewModelUserPhoneGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Attached only on a full invalidate, so each EditText gets its listener once per
            // invalidateAll rather than on every pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.phoneEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, phoneTextWatcher);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.remarkEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, remarkTextWatcher);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.remarkEdit, viewModelUserRemarkGet);
        }
        // Runs the toolbar's own pending bindings after it has received the view model above, so
        // it binds with the current value.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.userRemark
        flag 1 (0x2L): viewModel.userPhone
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
