/*
 * Binds the phone-binding screen to a BindingPhoneViewModel in both directions. Three observable
 * strings flow into the send-code button's text, the phone field and the code field. Two click
 * commands attach to the send and bind buttons, and the included toolbar binding receives the same
 * model. Edits in the two EditTexts travel back through InverseBindingListener watchers into the
 * model's fields, which then fire onFieldChange, set a dirty bit and schedule executeBindings.
 * Every update path only ORs bits into mDirtyFlags under the lock. executeBindings copies and
 * clears them and touches only the views whose mask overlaps.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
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

import com.selrovia.zhdd.module.binding.BindingPhoneViewModel;

import app.binding.command.BindingCommand;

public class BindingPhoneBindingImpl extends BindingPhoneBinding {

    public static final ViewDataBinding.IncludedLayouts includedLayouts;
    public static final SparseIntArray viewsWithIds;

    // Bits: 1 code content, 2 message code, 4 user phone, 8 view model, 16 rebind all.
    public long mDirtyFlags = -1L;

    public final LayoutToolbarBinding toolbarLayout;

    public final LinearLayout rootLayout;

    public final EditText messageCodeEdit;

    static {
        includedLayouts = new ViewDataBinding.IncludedLayouts(8);
        // Index 0 places the toolbar include directly under the root, with its binding in slot 5
        // of the 8-slot array.
        includedLayouts.setIncludes(0, new String[]{"layout_toolbar"}, new int[]{5}, new int[]{2131558887});
        viewsWithIds = new SparseIntArray();
        // Slots 6 and 7 hold the hint view and the divider, which are found by id only and carry
        // no bound values.
        viewsWithIds.put(2131363810, 6);
        viewsWithIds.put(2131363950, 7);
    }

    public BindingPhoneBindingImpl(DataBindingComponent component, View view) {
        this(component, view, ViewDataBinding.mapBindings(component, view, 8, includedLayouts, viewsWithIds));
    }

    public BindingPhoneBindingImpl(DataBindingComponent component, View view, Object[] objects) {
        // Count 3 matches local field ids 0 to 2. Slots 3, 1, 6, 4 and 7 go to the superclass as
        // the send button, phone field, hint, bind button and divider.
        super(component, view, 3, (TextView) objects[3], (EditText) objects[1], (TextView) objects[6],
                (TextView) objects[4], (View) objects[7]);
        this.sendCodeButton.setTag(null);
        this.phoneEdit.setTag(null);
        this.toolbarLayout = (LayoutToolbarBinding) objects[5];
        setContainedBinding(this.toolbarLayout);
        this.rootLayout = (LinearLayout) objects[0];
        this.rootLayout.setTag(null);
        this.messageCodeEdit = (EditText) objects[2];
        this.messageCodeEdit.setTag(null);
        this.bindPhoneButton.setTag(null);
        setRootTag(view);
        // Sets bit 16 so the first pass pushes every value and attaches the text watchers.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
        }
        if (this.toolbarLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 alone satisfies every mask executeBindings tests, including the bare 16 that
            // attaches the watchers.
            this.mDirtyFlags = 16L;
        }
        this.toolbarLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slots follow updateRegistration: 0 is code content, 1 is message code and 2 is user
        // phone.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCodeContent((ObservableField<String>) object, fieldId);
            case 1:
                return onChangeViewModelMessageCode((ObservableField<String>) object, fieldId);
            case 2:
                return onChangeViewModelUserPhone((ObservableField<String>) object, fieldId);
        }
        return false;
    }

    public final boolean onChangeViewModelCodeContent(ObservableField<String> object, int fieldId) {
        // fieldId 0 is the whole-object change an ObservableField reports on set. Other ids are
        // ignored and return false, so no rebind is requested.
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onChangeViewModelMessageCode(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 2L;
            }
            return true;
        }
        return false;
    }

    /**
     * Reached when userPhoneWatcher writes typed text into the field, so an edit ends in a rebind
     * that feeds the text back to phoneEdit.
     */
    public final boolean onChangeViewModelUserPhone(ObservableField<String> object, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                this.mDirtyFlags |= 4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 9 binds the view model. Any other id returns false and changes nothing.
        if (9 == variableId) {
            setViewModel((BindingPhoneViewModel) value);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(BindingPhoneViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            this.mDirtyFlags |= 8L;
        }
        // Uses the same id 9 that setVariable accepts, after bit 8 records that the model was
        // replaced.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long mDirtyFlags;
        String viewModelCodeContentGet = null;
        BindingCommand viewModelBindPhoneActionCommand = null;
        String viewModelMessageCodeGet = null;
        BindingCommand viewModelSendCodeActionCommand = null;
        String viewModelUserPhoneGet = null;
        // Copies and clears the flags under the lock. Bits set while the pass runs are kept for
        // the next pass.
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        BindingPhoneViewModel viewModel = this.viewModel;
        // 31 covers all five bits, so the reads below run whenever anything is dirty.
        if ((31L & mDirtyFlags) != 0) {
            // 24 is bits 8 and 16. With a null model both commands stay null, and bindClick then
            // receives null.
            if ((mDirtyFlags & 24L) != 0) {
                if (viewModel != null) {
                    viewModelBindPhoneActionCommand = viewModel.getBindPhoneAction();
                }
                if (viewModel != null) {
                    viewModelSendCodeActionCommand = viewModel.getSendCodeAction();
                }
            }
            if ((mDirtyFlags & 25L) != 0) {
                ObservableField<String> viewModelCodeContent = viewModel != null ? viewModel.getCodeContent() : null;
                // Points observer slot 0 at the current model's field, or drops it when there is
                // none.
                updateRegistration(0, viewModelCodeContent);
                if (viewModelCodeContent != null) {
                    viewModelCodeContentGet = viewModelCodeContent.get();
                }
            }
            // Example: typing in the code field sets bit 2. Then 26 & 2 is non-zero while 25 & 2
            // and 28 & 2 are zero, so only the code field is read again and set again.
            if ((mDirtyFlags & 26L) != 0) {
                ObservableField<String> viewModelMessageCode = viewModel != null ? viewModel.getMessageCode() : null;
                updateRegistration(1, viewModelMessageCode);
                if (viewModelMessageCode != null) {
                    viewModelMessageCodeGet = viewModelMessageCode.get();
                }
            }
            if ((mDirtyFlags & 28L) != 0) {
                ObservableField<String> viewModelUserPhone = viewModel != null ? viewModel.getUserPhone() : null;
                updateRegistration(2, viewModelUserPhone);
                if (viewModelUserPhone != null) {
                    viewModelUserPhoneGet = viewModelUserPhone.get();
                }
            }
        }
        if ((mDirtyFlags & 25L) != 0) {
            // The send button's text follows codeContent, separately from the command bound to its
            // clicks.
            TextViewBindingAdapter.setText(this.sendCodeButton, viewModelCodeContentGet);
        }
        if ((mDirtyFlags & 24L) != 0) {
            TextBinding.bindClick(this.sendCodeButton, viewModelSendCodeActionCommand, false);
            this.toolbarLayout.setViewModel(viewModel);
            TextBinding.bindClick(this.bindPhoneButton, viewModelBindPhoneActionCommand, false);
        }
        if ((mDirtyFlags & 28L) != 0) {
            // TextViewBindingAdapter.setText leaves the view alone when the text already matches.
            // That ends the loop in which a watcher's write comes back as this update.
            TextViewBindingAdapter.setText(this.phoneEdit, viewModelUserPhoneGet);
        }
        // Only a full rebind attaches the watchers. A model swap does not need them again, because
        // the listeners read the viewModel field each time they fire.
        if ((mDirtyFlags & 16L) != 0) {
            TextViewBindingAdapter.setTextWatcher(this.phoneEdit, null, null, null, userPhoneWatcher);
            TextViewBindingAdapter.setTextWatcher(this.messageCodeEdit, null, null, null, messageCodeWatcher);
        }
        if ((26L & mDirtyFlags) != 0) {
            TextViewBindingAdapter.setText(this.messageCodeEdit, viewModelMessageCodeGet);
        }
        ViewDataBinding.executeBindingsOn(this.toolbarLayout);
    }

    /**
     * Copies the code field's text into the current model's messageCode. With no model, or no
     * field, the edit is dropped.
     */
    public InverseBindingListener messageCodeWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String content = TextViewBindingAdapter.getTextString(messageCodeEdit);
            if (viewModel != null) {
                ObservableField<String> messageContent = viewModel.getMessageCode();
                if (messageContent != null) {
                    messageContent.set(content);
                }
            }
        }
    };

    /**
     * Does the same write-back for the phone field into userPhone. It reads viewModel at each
     * change, so a replaced model receives later edits.
     */
    public InverseBindingListener userPhoneWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            String content = TextViewBindingAdapter.getTextString(phoneEdit);
            if (viewModel != null) {
                ObservableField<String> userPhone = viewModel.getUserPhone();
                if (userPhone != null) {
                    userPhone.set(content);
                }
            }
        }
    };
}
