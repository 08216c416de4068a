/*
 * Connects the business-card company service edit form to its view model in both directions.
 * Forward, executeBindings reads the view model's icon URL, service name and service content
 * observables, registers a watch on each, and pushes their values into the icon image and the two
 * edit boxes; it also wires the choose-icon, reset and commit commands to their views and hands
 * the view model to the included toolbar. Backward, two inverse listeners attached as text
 * watchers copy typed text into the matching observable fields. Each source has its own bit in
 * mDirtyFlags, so a change to one field redoes only the view updates that depend on it.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;

import app.binding.image.ImageBinding;
import app.binding.text.TextBinding;
import app.binding.command.BindingCommand;

public class UpdateBusinessCardCompanyServiceBindingImpl extends UpdateBusinessCardCompanyServiceBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Ten slots, the count given to mapBindings; the root in slot 0 includes the toolbar
        // layout, which is placed in slot 7.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {7},
            new int[] {com.selrovia.zhdd.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // These views have ids but no expressions, so they take slots 8 and 9 and are passed to
        // the base class.
        sViewsWithIds.put(com.selrovia.zhdd.R.id.categoryLayout, 8);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.serviceNameRequiredText, 9);
    }
    // views
    public final com.selrovia.zhdd.databinding.LayoutToolbarBinding layoutToolbar;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.EditText serviceNameEdit;
    public final android.widget.LinearLayout iconLayout;
    public final android.widget.ImageView serviceIcon;
    public final com.minminaya.widget.GeneralRoundLinearLayout resetButton;
    public final com.minminaya.widget.GeneralRoundLinearLayout commitButton;
    // listeners
    public InverseBindingListener serviceContentListener = new InverseBindingListener(){
        // Runs on each text change of contentEdit once setTextWatcher has attached it, reading the
        // current text straight from the view.
        @Override
        public void onChange() {
            // Inverse of viewModel.serviceContent.get()
            java.lang.String serviceContentGet0Value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(UpdateBusinessCardCompanyServiceBindingImpl.this.contentEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selrovia.zhdd.module.mine.card.UpdateBusinessCardCompanyServiceViewModel viewModel = mViewModel;



            // While no view model is set nothing is written back; typing then changes only the
            // view.
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.serviceContent != null
                boolean viewModelServiceContentJavaLangObjectNull = false;
                // viewModel.serviceContent
                androidx.databinding.ObservableField<java.lang.String> viewModelServiceContent = viewModel.getServiceContent();



                viewModelServiceContentJavaLangObjectNull = (viewModelServiceContent) != (null);
                if (viewModelServiceContentJavaLangObjectNull) {




                    // Setting the field fires its change callback, which reaches onFieldChange as
                    // local field 2 and sets bit 0x4, so the next pass writes the same text back
                    // into the box.
                    viewModelServiceContent.set(((java.lang.String) (serviceContentGet0Value)));
                }
            }
        }
    };
    /**
     * Same round trip as the content listener, for serviceNameEdit and the serviceName field,
     * which comes back as local field 1 and bit 0x2.
     */
    public InverseBindingListener serviceNameListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of viewModel.serviceName.get()
            java.lang.String serviceNameGet0Value = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(UpdateBusinessCardCompanyServiceBindingImpl.this.serviceNameEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            com.selrovia.zhdd.module.mine.card.UpdateBusinessCardCompanyServiceViewModel viewModel = mViewModel;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                // viewModel.serviceName != null
                boolean viewModelServiceNameJavaLangObjectNull = false;
                // viewModel.serviceName
                androidx.databinding.ObservableField<java.lang.String> viewModelServiceName = viewModel.getServiceName();



                viewModelServiceNameJavaLangObjectNull = (viewModelServiceName) != (null);
                if (viewModelServiceNameJavaLangObjectNull) {




                    viewModelServiceName.set(((java.lang.String) (serviceNameGet0Value)));
                }
            }
        }
    };

    public UpdateBusinessCardCompanyServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    public UpdateBusinessCardCompanyServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the number of watched observables: icon URL, name and content, numbered 0 to 2 in
        // both onFieldChange and updateRegistration.
        super(bindingComponent, root, 3
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (android.widget.EditText) bindings[4]
            , (android.widget.TextView) bindings[9]
            );
        // contentEdit is assigned by the base constructor, so its tag can be cleared only after
        // super returns.
        this.contentEdit.setTag(null);
        this.layoutToolbar = (com.selrovia.zhdd.databinding.LayoutToolbarBinding) bindings[7];
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.serviceNameEdit = (android.widget.EditText) bindings[1];
        this.serviceNameEdit.setTag(null);
        this.iconLayout = (android.widget.LinearLayout) bindings[2];
        this.iconLayout.setTag(null);
        this.serviceIcon = (android.widget.ImageView) bindings[3];
        this.serviceIcon.setTag(null);
        this.resetButton = (com.minminaya.widget.GeneralRoundLinearLayout) bindings[5];
        this.resetButton.setTag(null);
        this.commitButton = (com.minminaya.widget.GeneralRoundLinearLayout) bindings[6];
        this.commitButton.setTag(null);
        setRootTag(root);
        // Field initializers, including mDirtyFlags and both listeners, have already run, so
        // invalidateAll replaces the all-ones start value with the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 passes every mask tested in executeBindings and is the only bit that
                // attaches the text watchers, so one bit refreshes the whole form.
                mDirtyFlags = 0x10L;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is routed, to setViewModel; any other id returns false so the caller
        // knows this layout lacks it.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.mine.card.UpdateBusinessCardCompanyServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.mine.card.UpdateBusinessCardCompanyServiceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x8 is in every read and write mask except the watcher test 0x10, so a new view
            // model re-reads all fields and rebinds all clicks while the watchers stay attached.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration, so these cases must follow
        // executeBindings: 0 icon URL, 1 name, 2 content.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelUploadedServiceIconUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelServiceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelServiceContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelUploadedServiceIconUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelUploadedServiceIconUrl, int fieldId) {
        // ObservableField.set reports fieldId 0, meaning the whole value changed; any other id is
        // ignored and returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true makes the base class schedule a rebind.
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelServiceName(androidx.databinding.ObservableField<java.lang.String> ViewModelServiceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelServiceContent(androidx.databinding.ObservableField<java.lang.String> ViewModelServiceContent, int fieldId) {
        if (fieldId == 0) {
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
            // Take and clear the bits under the lock; bits set while binding runs survive for the
            // next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelUploadedServiceIconUrlGet = null;
        BindingCommand viewModelCommitAction = null;
        java.lang.String viewModelServiceContentGet = null;
        java.lang.String viewModelServiceNameGet = null;
        BindingCommand viewModelResetAction = null;
        BindingCommand viewModelChooseServiceIconAction = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUploadedServiceIconUrl = null;
        com.selrovia.zhdd.module.mine.card.UpdateBusinessCardCompanyServiceViewModel viewModel = mViewModel;
        androidx.databinding.ObservableField<java.lang.String> viewModelServiceName = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelServiceContent = null;

        // 0x1f is any bit at all; the inner tests decide which observables are read again.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Icon branch: its own bit 0x1, the view model bit 0x8 or full refresh 0x10. For flags
            // 0x1, 0x1 & 0x19 is 0x1, while 0x18, 0x1a and 0x1c all give 0, so only the icon is
            // read and reloaded.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uploadedServiceIconUrl
                        viewModelUploadedServiceIconUrl = viewModel.getUploadedServiceIconUrl();
                    }
                    // Called even with a null field, which removes the watch left on a field of an
                    // earlier view model.
                    updateRegistration(0, viewModelUploadedServiceIconUrl);


                    if (viewModelUploadedServiceIconUrl != null) {
                        // read viewModel.uploadedServiceIconUrl.get()
                        viewModelUploadedServiceIconUrlGet = viewModelUploadedServiceIconUrl.get();
                    }
            }
            // Commands are not watched, so they are read again only on a new view model or a full
            // refresh.
            if ((dirtyFlags & 0x18L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.commitAction
                        viewModelCommitAction = viewModel.getCommitAction();
                        // read viewModel.resetAction
                        viewModelResetAction = viewModel.getResetAction();
                        // read viewModel.chooseServiceIconAction
                        viewModelChooseServiceIconAction = viewModel.getChooseServiceIconAction();
                    }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serviceName
                        viewModelServiceName = viewModel.getServiceName();
                    }
                    updateRegistration(1, viewModelServiceName);


                    if (viewModelServiceName != null) {
                        // read viewModel.serviceName.get()
                        viewModelServiceNameGet = viewModelServiceName.get();
                    }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serviceContent
                        viewModelServiceContent = viewModel.getServiceContent();
                    }
                    updateRegistration(2, viewModelServiceContent);


                    if (viewModelServiceContent != null) {
                        // read viewModel.serviceContent.get()
                        viewModelServiceContentGet = viewModelServiceContent.get();
                    }
            }
        }
        // Each write uses the same mask as its read, so a view is set only when its value was just
        // read; otherwise the still-null locals would blank it.
        if ((dirtyFlags & 0x1cL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdit, viewModelServiceContentGet);
        }
        if ((dirtyFlags & 0x10L) != 0) {

            // The 0x10 bit is set only by invalidateAll, so the watchers are attached then, not on
            // each field change.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, serviceContentListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.serviceNameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, serviceNameListener);
        }
        if ((dirtyFlags & 0x18L) != 0) {

                // The toolbar receives this screen's view model, null included.
                this.layoutToolbar.setViewModel(viewModel);

                TextBinding.bindClick(this.iconLayout, viewModelChooseServiceIconAction, false);
                TextBinding.bindClick(this.resetButton, viewModelResetAction, false);
                TextBinding.bindClick(this.commitButton, viewModelCommitAction, false);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            // When the text already matches what the box shows, the adapter leaves it as is, so
            // echoing typed text back does not disturb the cursor or fire the listener again.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceNameEdit, viewModelServiceNameGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ImageBinding.loadImageRes(this.serviceIcon, viewModelUploadedServiceIconUrlGet, 0);
        }
        // Runs the toolbar's pending bindings after it got the view model above.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.uploadedServiceIconUrl
        flag 1 (0x2L): viewModel.serviceName
        flag 2 (0x4L): viewModel.serviceContent
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
}
