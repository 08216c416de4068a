package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.team.EditTeamInfoViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;

import e.k.f_2;
import e.k.k.d_2;

import app.binding.command.b_2;

/**
 * Two-way binding of the team company name. The view-model text and hint flow into the EditText,
 * and edits flow back through companyNameListener.
 */
public class EditTeamInfoBindingImpl extends EditTeamInfoBinding  {

    public static final ViewDataBinding.j_2 includes;
    public static final SparseIntArray viewIds;
    static {
        includes = new ViewDataBinding.j_2(4);
        // The include goes in slot 3 of a 4-slot array. Slots 0 to 2 hold the root, the EditText
        // and the round layout, so viewIds is null.
        includes.a(0
            , new String[] {"layout_toolbar"}
            , new int[] {3}
            , new int[] {2131558887});
        viewIds = null;
    }

    // views
    public final LayoutToolbarBinding toolbarBinding;
    public final LinearLayout rootLayout;
    public final EditText companyNameEdit;
    public final GeneralRoundLinearLayout roundLayout;

    // flag bits: 0x1 teamCompanyNameHint, 0x2 teamCompanyName, 0x4 viewModel, 0x8 everything
    public long dirtyFlags = -1L;
    public EditTeamInfoBindingImpl(final e.k.d_2 bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.J(bindingComponent, root, 4, includes, viewIds));
    }
    public EditTeamInfoBindingImpl(final e.k.d_2 bindingComponent, View root, Object[] bindings) {
        // 2 observed fields: local id 0 is the hint and 1 is the name, as dispatched in K().
        super(bindingComponent, root, 2

        );
        this.toolbarBinding = (LayoutToolbarBinding) bindings[3];
        Y(toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.companyNameEdit = (EditText) bindings[1];
        this.companyNameEdit.setTag(null);
        this.roundLayout = (GeneralRoundLinearLayout) bindings[2];
        this.roundLayout.setTag(null);
        b0(root);
        E();
    }

    @Override
    public boolean D() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (toolbarBinding.D()) {
            return true;
        }
        return false;
    }

    @Override
    public void E() {
        synchronized(this) {
            dirtyFlags = 0x8L;
        }
        toolbarBinding.E();
        S();
    }

    @Override
    public boolean K(int localFieldId, Object object, int fieldId) {
        // These ids must match the h0() calls in m(). Note that case 0 is the hint, not the name.
        switch (localFieldId) {
            case 0 :
                return onCompanyNameHintChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onCompanyNameChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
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
    public boolean d0(int variableId, Object variable) {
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

    public void setViewModel(EditTeamInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.S();
    }

    /**
     * Executes pending data-binding changes
     */
    @Override
    public void m() {
        // Flags are copied and cleared under the lock. Changes made during this pass are kept for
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
        b_2 viewModelUpdateTeamInfoAction = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xc = viewModel 0x4 | everything 0x8.
            if ((dirtyFlags & 0xcL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.updateTeamInfoAction
                        viewModelUpdateTeamInfoAction = viewModel.getUpdateTeamInfoAction();
                    }
            }
            // 0xd = hint 0x1 | viewModel | everything.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.teamCompanyNameHint
                    viewModelCompanyNameHint = viewModel.getTeamCompanyNameHint();
                }
                h0(0, viewModelCompanyNameHint);


                if (viewModelCompanyNameHint != null) {
                    // read viewModel.teamCompanyNameHint.get()
                    viewModelCompanyNameHintString = viewModelCompanyNameHint.get();
                }
            }
            // 0xe = name 0x2 | viewModel | everything.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.teamCompanyName
                    viewModelCompanyName = viewModel.getTeamCompanyName();
                }
                h0(1, viewModelCompanyName);


                if (viewModelCompanyName != null) {
                    // read viewModel.teamCompanyName.get()
                    viewModelCompanyNameString = viewModelCompanyName.get();
                }
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {

            this.toolbarBinding.setViewModel(viewModel);
            f.w.a.b.b.c.b_2.c(this.roundLayout, viewModelUpdateTeamInfoAction, false);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            d_2.g(this.companyNameEdit, viewModelCompanyNameString);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            this.companyNameEdit.setHint(viewModelCompanyNameHintString);
        }
        // Only the everything bit, which only E() sets, attaches the text listener. A new view
        // model or a field change does not attach it again.
        if ((dirtyFlags & 0x8L) != 0) {

            d_2.h(this.companyNameEdit, null, null, null, companyNameListener);
        }
        ViewDataBinding.o(toolbarBinding);
    }
    // writes the edited text back into viewModel.teamCompanyName
    public f_2 companyNameListener = new f_2() {
        @Override
        public void a() {
            String companyNameEditText = d_2.a(companyNameEdit);
            EditTeamInfoViewModel viewModel = mViewModel;
            boolean viewModelJavaLangObjectNull = (viewModel) != (null);
            // With no view model or no teamCompanyName field, the edited text is dropped.
            if (viewModelJavaLangObjectNull) {


                // read EditTeamInfoViewModel.teamCompanyName
                ObservableField<String> viewModelCompanyName = viewModel.getTeamCompanyName();

                boolean viewModelCompanyNameJavaLangObjectNull = (viewModelCompanyName) != (null);
                if (viewModelCompanyNameJavaLangObjectNull) {




                    viewModelCompanyName.set(companyNameEditText);
                }
            }
        }
    };
}
