/*
 * Binds an EditTeamInfoViewModel two ways to a company-name EditText. The view model's name and
 * hint observables flow into the field's text and hint, and companyNameListener writes typed text
 * back into the name observable. A round layout gets the update command as its click handler, and
 * the included toolbar receives the same view model. Changes to the observables set dirty bits in
 * onFieldChange(). executeBindings() takes those bits, re-reads only the matching parts, and then
 * runs the toolbar binding.
 */
package com.selrovia.zhdd.databinding;

import androidx.databinding.DataBindingComponent;
import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.team.EditTeamInfoViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.command.BindingCommand;

public class EditTeamInfoBindingImpl extends EditTeamInfoBinding  {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray viewIds;
    static {
        // There are four slots: root 0, the EditText 1, the round layout 2, and the toolbar
        // include 3.
        includes = new ViewDataBinding.IncludedLayouts(4);
        includes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {3}
            , new int[] {2131558887});
        // viewIds is null because every view here is found by binding tag or through the include.
        viewIds = null;
    }

    // views
    public final LayoutToolbarBinding toolbarBinding;
    public final LinearLayout rootLayout;
    public final EditText companyNameEdit;
    public final GeneralRoundLinearLayout roundLayout;

    // flag bits: 0x1 teamCompanyNameHint, 0x2 teamCompanyName, 0x4 viewModel, 0x8 everything
    public long dirtyFlags = -1L;
    public EditTeamInfoBindingImpl(final DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, includes, viewIds));
    }
    public EditTeamInfoBindingImpl(final DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: local id 0 is the hint and 1 is the name, as dispatched in onFieldChange().
        super(bindingComponent, root, 2

        );
        // Slot 3 holds the binding created for the toolbar include, not a plain view.
        this.toolbarBinding = (LayoutToolbarBinding) bindings[3];
        setContainedBinding(toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.companyNameEdit = (EditText) bindings[1];
        this.companyNameEdit.setTag(null);
        this.roundLayout = (GeneralRoundLinearLayout) bindings[2];
        this.roundLayout.setTag(null);
        setRootTag(root);
        // Sets the everything bit, so the first pass writes text, hint and click command and also
        // attaches the text watcher.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending toolbar work also counts, since executeBindings() ends with
        // executeBindingsOn(toolbarBinding).
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        // The toolbar is invalidated too, so its views are rewritten in the same pass.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // These ids must match the updateRegistration() calls in executeBindings(). Note that case 0 is the hint, not the name.
        switch (localFieldId) {
            case 0 :
                return onCompanyNameHintChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onCompanyNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Sets bit 0x2, which only the 0xe masks test, so only the field text is rewritten.
     */
    public final boolean onCompanyNameChanged(ObservableField<String> CompanyName, int fieldId) {
        // field id 0 means the whole observable changed
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets bit 0x1, which only the 0xd masks test, so only the hint is rewritten.
     */
    public final boolean onCompanyNameHintChanged(ObservableField<String> CompanyNameHint, int fieldId) {
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 9 is the id of the viewModel variable
        if (9 == variableId) {
            setViewModel((EditTeamInfoViewModel) variable);
        }
        else {
            variableSet = false;
            }
        return variableSet;
    }

    /**
     * Stores the reference and sets 0x4, which falls inside the 0xc, 0xd and 0xe masks, so the
     * command, hint, text and toolbar view model are all reread. It then notifies variable id 9
     * and schedules a rebind.
     */
    public void setViewModel(EditTeamInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Executes pending data-binding changes
     */
    @Override
    public void executeBindings() {
        // Flags are copied and cleared under the lock, so bits set during this pass are kept for
        // the next one.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        ObservableField<String> viewModelCompanyNameHint = null;
        String viewModelCompanyNameString = null;
        ObservableField<String> viewModelCompanyName = null;
        String viewModelCompanyNameHintString = null;
        EditTeamInfoViewModel viewModel = mViewModel;
        BindingCommand viewModelUpdateTeamInfoAction = null;

        // Example: a new view model gives 0x4. The masks 0xc, 0xd and 0xe all match, so the
        // command, hint and text are reread and written, while the 0x8 text-watcher step is
        // skipped.
        if ((dirtyFlags & 0xfL) != 0) {


            // The update command is re-read only for a new view model or a full invalidate, since
            // no observed field affects it.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updateTeamInfoAction
                        viewModelUpdateTeamInfoAction = viewModel.getUpdateTeamInfoAction();
                    }
            }
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.teamCompanyNameHint
                    viewModelCompanyNameHint = viewModel.getTeamCompanyNameHint();
                }
                // Local id 0 is the hint observable, matching case 0 in onFieldChange(). With a
                // null observable, the earlier registration is removed.
                updateRegistration(0, viewModelCompanyNameHint);


                if (viewModelCompanyNameHint != null) {
                    // read viewModel.teamCompanyNameHint.get()
                    viewModelCompanyNameHintString = viewModelCompanyNameHint.get();
                }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.teamCompanyName
                    viewModelCompanyName = viewModel.getTeamCompanyName();
                }
                // Local id 1 is the name observable, matching case 1 in onFieldChange().
                updateRegistration(1, viewModelCompanyName);


                if (viewModelCompanyName != null) {
                    // read viewModel.teamCompanyName.get()
                    viewModelCompanyNameString = viewModelCompanyName.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbarBinding.setViewModel(viewModel);
            TextBinding.bindClick(this.roundLayout, viewModelUpdateTeamInfoAction, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // The adapter's setText compares against the current text first. The value
            // companyNameListener just wrote back therefore leaves the field as it is.
            TextViewBindingAdapter.setText(this.companyNameEdit, viewModelCompanyNameString);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // The hint string stays null when the view model or the hint observable is null, so
            // the hint is cleared.
            this.companyNameEdit.setHint(viewModelCompanyNameHintString);
        }
        // Only the everything bit, which only invalidateAll() sets, attaches the text listener. A new view
        // model or a field change does not attach it again.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.companyNameEdit, null, null, null, companyNameListener);
        }
        executeBindingsOn(toolbarBinding);
    }
    // writes the edited text back into viewModel.teamCompanyName
    public InverseBindingListener companyNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Reads the field's current text as a String.
            String companyNameEditText = TextViewBindingAdapter.getTextString(companyNameEdit);
            EditTeamInfoViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // read EditTeamInfoViewModel.teamCompanyName
                ObservableField<String> viewModelCompanyName = viewModel.getTeamCompanyName();

                // Nothing is written back when the view model or its name observable is null.
                boolean viewModelCompanyNameJavaLangObjectNull = (viewModelCompanyName) != (null);
                if (viewModelCompanyNameJavaLangObjectNull) {




                    // Setting the observable notifies its listeners, which reaches
                    // onCompanyNameChanged() through local id 1.
                    viewModelCompanyName.set(companyNameEditText);
                }
            }
        }
    };
}
