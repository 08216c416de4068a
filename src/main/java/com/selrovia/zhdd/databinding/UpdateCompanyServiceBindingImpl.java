/*
 * Connects the company service edit form to its view model both ways. executeBindings reads four
 * watched observables (service name, service content, uploaded icon URL and image count),
 * registers a watch on each, and writes their values into the name box, content box, icon image
 * and count label; it also binds the choose-icon, reset and commit commands to their views and
 * passes the view model to the included toolbar. Two inverse listeners, attached as text watchers,
 * copy typed text back into the name and content fields. mDirtyFlags gives each source its own
 * bit, so a change to one field updates only the views that read it.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.InverseBindingListener;

import app.binding.image.ImageBinding;
import app.binding.text.TextBinding;
import app.binding.command.BindingCommand;

public class UpdateCompanyServiceBindingImpl extends UpdateCompanyServiceBinding {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Eleven slots, matching the count given to mapBindings; the root in slot 0 includes the
        // toolbar layout, placed in slot 8.
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {8},
            new int[] {com.selrovia.zhdd.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // Views with ids but no expressions take slots 9 and 10 and are passed up to the base
        // class.
        sViewsWithIds.put(com.selrovia.zhdd.R.id.categoryLayout, 9);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.serviceNameRequiredText, 10);
    }
    // views
    public final com.selrovia.zhdd.databinding.LayoutToolbarBinding layoutToolbar;
    public final android.widget.LinearLayout rootLayout;
    public final android.widget.EditText serviceNameEdit;
    public final android.widget.LinearLayout iconLayout;
    public final android.widget.ImageView serviceIcon;
    public final android.widget.TextView serviceImageCountText;
    public final com.minminaya.widget.GeneralRoundLinearLayout resetButton;
    public final com.minminaya.widget.GeneralRoundLinearLayout commitButton;
    // listeners
    public InverseBindingListener serviceContentListener = new InverseBindingListener(){
        // Attached to contentEdit by setTextWatcher; reads the box's text on each change and
        // copies it into the view model's serviceContent.
        @Override
        public void onChange() {
            // Inverse of viewModel.serviceContent.get()
            java.lang.String serviceContentValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(UpdateCompanyServiceBindingImpl.this.contentEdit);
            // viewModel
            com.selrovia.zhdd.module.mine.micweb.edit.UpdateCompanyServiceViewModel viewModel = mViewModel;
            // Without a view model, or with a null field, typed text stays only in the view.
            if (viewModel != null) {
                // viewModel.serviceContent
                androidx.databinding.ObservableField<java.lang.String> viewModelServiceContent = viewModel.getServiceContent();
                if (viewModelServiceContent != null) {
                    // This set fires a change that returns as local field 1, bit 0x2, so the next
                    // pass writes the same text back; the adapter skips equal text, so it does not
                    // loop.
                    viewModelServiceContent.set(serviceContentValue);
                }
            }
        }
    };
    /**
     * Mirror of the content listener for serviceNameEdit; its write comes back as local field 0
     * and bit 0x1.
     */
    public InverseBindingListener serviceNameListener = new InverseBindingListener(){
        @Override
        public void onChange() {
            // Inverse of viewModel.serviceName.get()
            java.lang.String serviceNameValue = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(UpdateCompanyServiceBindingImpl.this.serviceNameEdit);
            // viewModel
            com.selrovia.zhdd.module.mine.micweb.edit.UpdateCompanyServiceViewModel viewModel = mViewModel;
            if (viewModel != null) {
                // viewModel.serviceName
                androidx.databinding.ObservableField<java.lang.String> viewModelServiceName = viewModel.getServiceName();
                if (viewModelServiceName != null) {
                    viewModelServiceName.set(serviceNameValue);
                }
            }
        }
    };

    public UpdateCompanyServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public UpdateCompanyServiceBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 4 watched observables: name, content, icon URL and image count, numbered 0 to 3 in
        // onFieldChange and updateRegistration.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[9]
            , (android.widget.EditText) bindings[5]
            , (android.widget.TextView) bindings[10]
            );
        // Set by the base constructor, so the tag is cleared here after super returns.
        this.contentEdit.setTag(null);
        this.layoutToolbar = (com.selrovia.zhdd.databinding.LayoutToolbarBinding) bindings[8];
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.serviceNameEdit = (android.widget.EditText) bindings[1];
        this.serviceNameEdit.setTag(null);
        this.iconLayout = (android.widget.LinearLayout) bindings[2];
        this.iconLayout.setTag(null);
        this.serviceIcon = (android.widget.ImageView) bindings[3];
        this.serviceIcon.setTag(null);
        this.serviceImageCountText = (android.widget.TextView) bindings[4];
        this.serviceImageCountText.setTag(null);
        this.resetButton = (com.minminaya.widget.GeneralRoundLinearLayout) bindings[6];
        this.resetButton.setTag(null);
        this.commitButton = (com.minminaya.widget.GeneralRoundLinearLayout) bindings[7];
        this.commitButton.setTag(null);
        setRootTag(root);
        // The field initializers have run by this point, so invalidateAll swaps the all-ones start
        // value for the single full-refresh bit.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 passes every mask in executeBindings and is the only bit that attaches the
                // text watchers.
                mDirtyFlags = 0x20L;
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
        // Only variable id 9 reaches setViewModel; other ids return false.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.mine.micweb.edit.UpdateCompanyServiceViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.mine.micweb.edit.UpdateCompanyServiceViewModel viewModel) {
        this.mViewModel = viewModel;
        synchronized(this) {
            // 0x10 is in every read and write mask except the watcher test 0x20, so a new view
            // model refreshes every view and click without attaching the watchers again.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The case numbers are the slots used by updateRegistration and must stay in step with it:
        // 0 name, 1 content, 2 icon URL, 3 image count.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelServiceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelServiceContent((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelUploadedServiceIconUrl((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeViewModelServiceImageCount((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelServiceName(androidx.databinding.ObservableField<java.lang.String> ViewModelServiceName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelServiceContent(androidx.databinding.ObservableField<java.lang.String> ViewModelServiceContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelUploadedServiceIconUrl(androidx.databinding.ObservableField<java.lang.String> ViewModelUploadedServiceIconUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelServiceImageCount(androidx.databinding.ObservableField<java.lang.String> ViewModelServiceImageCount, int fieldId) {
        // Only fieldId 0, the whole-value change that ObservableField.set reports, marks bit 0x8;
        // returning true makes the base class schedule a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock so bits set during this pass are kept for the next
            // one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelServiceContentGet = null;
        BindingCommand viewModelResetAction = null;
        BindingCommand viewModelChooseServiceIconAction = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelServiceContent = null;
        java.lang.String viewModelUploadedServiceIconUrlGet = null;
        java.lang.String viewModelServiceImageCountGet = null;
        BindingCommand viewModelCommitAction = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelServiceName = null;
        com.selrovia.zhdd.module.mine.micweb.edit.UpdateCompanyServiceViewModel viewModel = mViewModel;
        java.lang.String viewModelServiceNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelServiceImageCount = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelUploadedServiceIconUrl = null;

        // 0x3f is any bit; each inner mask is one field's own bit joined with 0x10 and 0x20.
        if ((dirtyFlags & 0x3fL) != 0) {


            // Name branch, mask 0x31 = 0x1 | 0x10 | 0x20. A new view model (0x10) passes this and
            // every other branch below.
            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serviceName
                        viewModelServiceName = viewModel.getServiceName();
                    }
                    // Called even with a null field, which removes a watch left on an earlier view
                    // model's field.
                    updateRegistration(0, viewModelServiceName);


                    if (viewModelServiceName != null) {
                        // read viewModel.serviceName.get()
                        viewModelServiceNameGet = viewModelServiceName.get();
                    }
            }
            // Commands are not watched, so only a new view model or full refresh reads them again.
            if ((dirtyFlags & 0x30L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.resetAction
                        viewModelResetAction = viewModel.getResetAction();
                        // read viewModel.chooseServiceIconAction
                        viewModelChooseServiceIconAction = viewModel.getChooseServiceIconAction();
                        // read viewModel.commitAction
                        viewModelCommitAction = viewModel.getCommitAction();
                    }
            }
            if ((dirtyFlags & 0x32L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serviceContent
                        viewModelServiceContent = viewModel.getServiceContent();
                    }
                    updateRegistration(1, viewModelServiceContent);


                    if (viewModelServiceContent != null) {
                        // read viewModel.serviceContent.get()
                        viewModelServiceContentGet = viewModelServiceContent.get();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uploadedServiceIconUrl
                        viewModelUploadedServiceIconUrl = viewModel.getUploadedServiceIconUrl();
                    }
                    updateRegistration(2, viewModelUploadedServiceIconUrl);


                    if (viewModelUploadedServiceIconUrl != null) {
                        // read viewModel.uploadedServiceIconUrl.get()
                        viewModelUploadedServiceIconUrlGet = viewModelUploadedServiceIconUrl.get();
                    }
            }
            // Image count branch. For flags 0x8, 0x8 & 0x38 is 0x8 while 0x31, 0x30, 0x32 and 0x34
            // all give 0, so only the count is read and only its label is written.
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serviceImageCount
                        viewModelServiceImageCount = viewModel.getServiceImageCount();
                    }
                    updateRegistration(3, viewModelServiceImageCount);


                    if (viewModelServiceImageCount != null) {
                        // read viewModel.serviceImageCount.get()
                        viewModelServiceImageCountGet = viewModelServiceImageCount.get();
                    }
            }
        }
        // Writes reuse the read masks, so a view is set only when its value was just read;
        // otherwise the null locals would clear it.
        if ((dirtyFlags & 0x32L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.contentEdit, viewModelServiceContentGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // Attached only when 0x20 is set, which only invalidateAll does, so ordinary field
            // changes never add watchers.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, serviceContentListener);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.serviceNameEdit, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, serviceNameListener);
        }
        if ((dirtyFlags & 0x30L) != 0) {

                // The toolbar gets this screen's view model, null included.
                this.layoutToolbar.setViewModel(viewModel);

                TextBinding.bindClick(this.iconLayout, viewModelChooseServiceIconAction, false);
                TextBinding.bindClick(this.resetButton, viewModelResetAction, false);
                TextBinding.bindClick(this.commitButton, viewModelCommitAction, false);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceNameEdit, viewModelServiceNameGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // A null URL, from a missing view model or field, is still passed to the loader with 0
            // as its last argument.
            ImageBinding.loadImageRes(this.serviceIcon, viewModelUploadedServiceIconUrlGet, 0);
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The count label gets the field's text as is, or null when it is absent.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.serviceImageCountText, viewModelServiceImageCountGet);
        }
        // Runs the toolbar's pending bindings after it received the view model above.
        executeBindingsOn(layoutToolbar);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.serviceName
        flag 1 (0x2L): viewModel.serviceContent
        flag 2 (0x4L): viewModel.uploadedServiceIconUrl
        flag 3 (0x8L): viewModel.serviceImageCount
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
