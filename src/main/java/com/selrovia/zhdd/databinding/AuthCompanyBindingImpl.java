/*
 * Concrete binding for the company authentication form with a two-way text binding.
 * executeBindings pushes viewModel.companyName into the EditText and subscribes to that field,
 * while companyNameListener copies typed text back into it. The view model is also forwarded to
 * the included toolbar, and its request action is bound to the hint view as a click. The dirty
 * bits are 0x1 for a companyName change, 0x2 for a new view model and 0x4 for a full invalidate.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovia.zhdd.module.mine.auth.AuthCompanyViewModel;

import app.binding.text.TextBinding;
import app.binding.command.BindingCommand;

public class AuthCompanyBindingImpl extends AuthCompanyBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = new ViewDataBinding.IncludedLayouts(7);
        // The root includes the toolbar layout, whose binding is placed in slot 3 of the
        // seven-slot bindings array.
        sIncludes.setIncludes(
            0, new String[]{"layout_toolbar"}, new int[]{3}, new int[]{2131558887});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363807, 4);
        sViewsWithIds.put(2131363336, 5);
        sViewsWithIds.put(2131363809, 6);
    }
    // views
    public final LayoutToolbarBinding toolbarBinding;
    public final LinearLayout rootLayout;

    public AuthCompanyBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    public AuthCompanyBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (EditText) bindings[1]
            , (RelativeLayout) bindings[5]
            , (TextView) bindings[4]
            , (TextView) bindings[6]
            , (TextView) bindings[2]
            );
        // Resets the tag that mapBindings used to find this view, which expressions bind below;
        // hintView gets the same treatment.
        this.companyNameInput.setTag(null);
        this.toolbarBinding = (LayoutToolbarBinding) bindings[3];
        // Registers the toolbar as a contained binding, so its rebind requests go through this
        // binding.
        setContainedBinding(this.toolbarBinding);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hintView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((AuthCompanyViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the companyName field that executeBindings subscribes to through
                // updateRegistration, so its changes arrive here.
                return onChangeCompanyName((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCompanyName(ObservableField<String> CompanyName, int fieldId) {
        // A change with property id 0 sets bit 0x1 and returns true, so a rebind is scheduled;
        // other ids are ignored.
        if (fieldId == 0) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setViewModel(AuthCompanyViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        java.lang.String viewModelCompanyNameGet = null;
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ObservableField<String> viewModelCompanyName = null;
        AuthCompanyViewModel viewModel = mViewModel;
        BindingCommand viewModelRequestAuthAction = null;

        // 0x7 covers all three bits, so a name change, a new model and a full invalidate each
        // cause the field to be read again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.companyName
                    viewModelCompanyName = viewModel.getCompanyName();
                }
                // Replaces the subscription in slot 0 with the current field, so a replaced view
                // model stops feeding changes; when the model or field is null, nothing stays
                // subscribed.
                updateRegistration(0, viewModelCompanyName);

                if (viewModelCompanyName != null) {
                    // read viewModel.companyName.get()
                    viewModelCompanyNameGet = viewModelCompanyName.get();
                }
        }
        // The request action does not depend on the name field. A name change alone gives 0x1 &
        // 0x6 = 0, so it leaves the action and the toolbar untouched.
        if ((dirtyFlags & 0x6L) != 0) {

                if (viewModel != null) {
                    // read viewModel.requestAuthAction
                    viewModelRequestAuthAction = viewModel.getRequestAuthAction();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // TextViewBindingAdapter.setText returns early when the contents are unchanged, so
            // text the listener has just written back does not reset the EditText or loop.
            TextViewBindingAdapter.setText(this.companyNameInput, viewModelCompanyNameGet);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Only invalidateAll sets bit 0x4, so the watcher that feeds companyNameListener is
            // installed on the full bind after construction, not on every model change.
            TextViewBindingAdapter.setTextWatcher(this.companyNameInput, null, null, null, companyNameListener);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            this.toolbarBinding.setViewModel(viewModel);
            TextBinding.bindClick(this.hintView, viewModelRequestAuthAction, false);
        }
        // Always runs the toolbar's pending bindings in this pass, even when only the name
        // changed.
        executeBindingsOn(toolbarBinding);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /**
     * Inverse half of the two-way binding: it reads the EditText's current text and stores it in
     * viewModel.companyName; when the view model or the field is null, the text is dropped.
     */
    public InverseBindingListener companyNameListener = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.companyName.get()
            //         is viewModel.companyName.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg0 = TextViewBindingAdapter.getTextString(companyNameInput);
            // viewModel
            AuthCompanyViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.companyName
            ObservableField<String> viewModelCompanyName = null;
            // viewModel.companyName != null
            boolean viewModelCompanyNameJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCompanyName = viewModel.getCompanyName();

                viewModelCompanyNameJavaLangObjectNull = (viewModelCompanyName) != (null);
                if (viewModelCompanyNameJavaLangObjectNull) {

                    // Setting the field notifies the slot 0 subscription, which marks bit 0x1 and
                    // leads executeBindings to write the same text back.
                    viewModelCompanyName.set(((java.lang.String) callbackArg0));
                }
            }
        }
    };
}
