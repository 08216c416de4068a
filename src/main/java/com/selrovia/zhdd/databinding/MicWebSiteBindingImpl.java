/*
 * Binds MicWebSiteViewModel to a form layout in both directions. Six ObservableFields feed text
 * views, the EditText and one visibility, and edits in the EditText are written back into the
 * model's companyContent field by companyContentWatcher. Setters and field callbacks mark bits in
 * mDirtyFlags under the object lock; executeBindings takes and clears them, reads only the fields
 * whose bits are set, and updates only the matching views. Two click commands go to the
 * add-service and save views, and the same view model is passed to an included toolbar binding
 * that is flushed at the end of each pass.
 */
package com.selrovia.zhdd.databinding;

import androidx.databinding.DataBindingComponent;
import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.micweb.MicWebSiteViewModel;

import androidx.databinding.InverseBindingListener;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.binding.command.BindingCommand;

public class MicWebSiteBindingImpl extends MicWebSiteBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 14 slots: 0 is the root, 1 to 7 are views with binding expressions, 8 is the included
        // toolbar, and 9 to 13 are the id-only views listed below.
        sIncludes = new ViewDataBinding.IncludedLayouts(14);
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {8},
            new int[] {2131558887});
        // Each entry sends a view id to a slot. For example, the first places its view at 9, which
        // the constructor casts and passes as bannerList.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131361969, 9);
        sViewsWithIds.put(2131363432, 10);
        sViewsWithIds.put(2131362191, 11);
        sViewsWithIds.put(2131362779, 12);
        sViewsWithIds.put(2131362148, 13);
    }
    // views
    public final LayoutToolbarBinding layoutToolbar;
    public final LinearLayout rootLayout;
    public final TextView bannerCountView;
    public final TextView serviceNumView;
    public final TextView addServiceView;
    public final TextView coreNumView;
    public final TextView companyContentNum;
    // Inverse Binding Event Handlers
    public InverseBindingListener companyContentWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.companyContent.get(): writes the edited text back
            String companyContentGet = TextViewBindingAdapter.getTextString(companyEdit);
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel
            MicWebSiteViewModel viewModel = MicWebSiteBindingImpl.this.viewModel;
            // viewModel.companyContent != null
            boolean viewModelCompanyContentJavaLangObjectNull = false;
            // viewModel.companyContent
            ObservableField<String> viewModelCompanyContent = null;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelCompanyContent = viewModel.getCompanyContent();

                viewModelCompanyContentJavaLangObjectNull = (viewModelCompanyContent) != (null);
                if (viewModelCompanyContentJavaLangObjectNull) {

                    // set() triggers onChangeModelCompanyContent (bit 0x2), which binds the same
                    // text back into companyEdit. TextViewBindingAdapter.setText leaves a view
                    // alone when the contents are equal, so the round trip ends there.
                    viewModelCompanyContent.set(companyContentGet);
                }
            }
        }
    };
    /**
     * Bits: 0x1 service count, 0x2 company text, 0x4 add-service flag, 0x8 banner count, 0x10 core
     * count, 0x20 company count, 0x40 view model, 0x80 full refresh. Starts at -1, but the
     * constructor's invalidateAll replaces it with 0x80.
     */
    public long mDirtyFlags = -1L;

    public MicWebSiteBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public MicWebSiteBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 reserves observer slots 0 to 5, matching the updateRegistration calls and the
        // onFieldChange cases.
        super(bindingComponent, root, 6
            , (RecyclerView) bindings[9]
            , (RecyclerView) bindings[13]
            , (RecyclerView) bindings[11]
            , (EditText) bindings[6]
            , (TextView) bindings[12]
            , (RecyclerView) bindings[10]
            , (TextView) bindings[7]
            );
        // Clears the tag that mapBindings used to locate the EditText.
        this.companyEdit.setTag(null);
        this.layoutToolbar = (LayoutToolbarBinding) bindings[8];
        setContainedBinding(this.layoutToolbar);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.bannerCountView = (TextView) bindings[1];
        this.bannerCountView.setTag(null);
        this.serviceNumView = (TextView) bindings[2];
        this.serviceNumView.setTag(null);
        this.addServiceView = (TextView) bindings[3];
        this.addServiceView.setTag(null);
        this.coreNumView = (TextView) bindings[4];
        this.coreNumView.setTag(null);
        this.companyContentNum = (TextView) bindings[5];
        this.companyContentNum.setTag(null);
        this.saveView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 alone reaches every branch because it is in every mask, and it is also the
                // only bit that installs the text watcher.
                mDirtyFlags = 0x80L;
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
        if (9 == variableId) {
            setViewModel((MicWebSiteViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MicWebSiteViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x40 is part of every field mask, so a new view model rereads all six fields and
            // rebinds both commands.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls: 0 service count, 1 company text, 2
        // add-service flag, 3 banner count, 4 core count, 5 company count.
        switch (localFieldId) {
            case 0 :
                return onChangeModelServiceCount((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelCompanyContent((ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelShowAddService((ObservableField<Boolean>) object, fieldId);
            case 3 :
                return onChangeModelBannerCount((ObservableField<String>) object, fieldId);
            case 4 :
                return onChangeModelCoreCount((ObservableField<String>) object, fieldId);
            case 5 :
                return onChangeModelCompanyCount((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeModelServiceCount(ObservableField<String> ModelServiceCount, int fieldId) {
        // Only fieldId 0, sent when the field's value is set, counts as a change. Returning true
        // makes the framework schedule a pass.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelCompanyContent(ObservableField<String> ModelCompanyContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelShowAddService(ObservableField<Boolean> ModelShowAddService, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelBannerCount(ObservableField<String> ModelBannerCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelCoreCount(ObservableField<String> ModelCoreCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeModelCompanyCount(ObservableField<String> ModelCompanyCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock lets a change during this pass set new bits
        // and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String modelServiceCountGet = null;
        String modelCompanyContentGet = null;
        int modelShowAddServiceViewVISIBLEViewGONE = 0;
        String modelBannerCountGet = null;
        MicWebSiteViewModel viewModel = this.viewModel;
        ObservableField<String> modelServiceCount = null;
        ObservableField<String> modelCompanyContent = null;
        String modelCoreCountGet = null;
        ObservableField<Boolean> modelShowAddService = null;
        ObservableField<String> modelBannerCount = null;
        String modelCompanyCountGet = null;
        BindingCommand modelSaveAction = null;
        boolean modelShowAddServiceJavaLangObjectNull = false;
        BindingCommand modelAddServiceAction = null;
        ObservableField<String> modelCoreCount = null;
        ObservableField<String> modelCompanyCount = null;

        // 0xff covers all eight bits. With none set, no field is read and the locals keep null,
        // false or 0.
        if ((dirtyFlags & 0xffL) != 0) {


            // Each field mask is that field's own bit plus 0xc0. For example, only the service
            // count changing gives 0x1: 0x1 & 0xc1 is nonzero, while 0x1 & 0xc2 is zero, so the
            // company text is not reread.
            if ((dirtyFlags & 0xc1L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.serviceCount
                        modelServiceCount = viewModel.getServiceCount();
                    }
                    // Registering even a null field detaches the listener from whatever field slot
                    // 0 watched before, so an old view model stops updating the views.
                    updateRegistration(0, modelServiceCount);


                    if (modelServiceCount != null) {
                        // read viewModel.serviceCount.get()
                        modelServiceCountGet = modelServiceCount.get();
                    }
            }
            if ((dirtyFlags & 0xc2L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.companyContent
                        modelCompanyContent = viewModel.getCompanyContent();
                    }
                    updateRegistration(1, modelCompanyContent);


                    if (modelCompanyContent != null) {
                        // read viewModel.companyContent.get()
                        modelCompanyContentGet = modelCompanyContent.get();
                    }
            }
            if ((dirtyFlags & 0xc4L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.showAddService
                        modelShowAddService = viewModel.getShowAddService();
                    }
                    updateRegistration(2, modelShowAddService);


                    if (modelShowAddService != null) {
                        // read viewModel.showAddService.get()
                        modelShowAddServiceJavaLangObjectNull = safeUnbox(modelShowAddService.get());
                    }

                if((dirtyFlags & 0xc4L) != 0) {
                    if(modelShowAddServiceJavaLangObjectNull) {
                            dirtyFlags |= 0x200L;
                    }
                    else {
                            dirtyFlags |= 0x100L;
                    }
                }
                    // read viewModel.showAddService.get() ? View.VISIBLE : View.GONE
                    modelShowAddServiceViewVISIBLEViewGONE = ((modelShowAddServiceJavaLangObjectNull) ? (View.VISIBLE) : (View.GONE));
            }
            if ((dirtyFlags & 0xc8L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.bannerCount
                        modelBannerCount = viewModel.getBannerCount();
                    }
                    updateRegistration(3, modelBannerCount);


                    if (modelBannerCount != null) {
                        // read viewModel.bannerCount.get()
                        modelBannerCountGet = modelBannerCount.get();
                    }
            }
            // The commands are plain values rather than observables, so they are reread only on a
            // new model or a full refresh.
            if ((dirtyFlags & 0xc0L) != 0) {

                        if (viewModel != null) {
                            // read viewModel.addServiceAction
                            modelAddServiceAction = viewModel.getAddServiceAction();
                            // read viewModel.saveAction
                            modelSaveAction = viewModel.getSaveAction();
                        }
            }
            if ((dirtyFlags & 0xd0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.coreCount
                        modelCoreCount = viewModel.getCoreCount();
                    }
                    updateRegistration(4, modelCoreCount);


                    if (modelCoreCount != null) {
                        // read viewModel.coreCount.get()
                        modelCoreCountGet = modelCoreCount.get();
                    }
            }
            if ((dirtyFlags & 0xe0L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.companyCount
                        modelCompanyCount = viewModel.getCompanyCount();
                    }
                    updateRegistration(5, modelCompanyCount);


                    if (modelCompanyCount != null) {
                        // read viewModel.companyCount.get()
                        modelCompanyCountGet = modelCompanyCount.get();
                    }
            }
        }
        // The text is set before the watcher is installed below, so on the first pass this initial
        // text does not run companyContentWatcher.
        if ((dirtyFlags & 0xc2L) != 0) {

            TextViewBindingAdapter.setText(this.companyEdit, modelCompanyContentGet);
        }
        if ((dirtyFlags & 0x80L) != 0) {

            // The listener object never changes, so it is attached only on a full refresh. The
            // three nulls leave the before-change, on-change and after-change callbacks unset.
            TextViewBindingAdapter.setTextWatcher(this.companyEdit, null, null, null, companyContentWatcher);
        }
        if ((dirtyFlags & 0xc0L) != 0) {

            // Both commands and the toolbar's model are refreshed together whenever a new view
            // model or a full refresh is pending.
            this.layoutToolbar.setViewModel(viewModel);
            TextBinding.bindClick(this.addServiceView, modelAddServiceAction, false);
            TextBinding.bindClick(this.saveView, modelSaveAction, false);
        }
        if ((dirtyFlags & 0xc8L) != 0) {

            TextViewBindingAdapter.setText(this.bannerCountView, modelBannerCountGet);
        }
        if ((dirtyFlags & 0xe0L) != 0) {

            TextViewBindingAdapter.setText(this.companyContentNum, modelCompanyCountGet);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

            TextViewBindingAdapter.setText(this.serviceNumView, modelServiceCountGet);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

            // Applies the VISIBLE or GONE value computed from the add-service flag above.
            this.addServiceView.setVisibility(modelShowAddServiceViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0xd0L) != 0) {

            TextViewBindingAdapter.setText(this.coreNumView, modelCoreCountGet);
        }
        // Flushes the toolbar's pending pass after it was given the view model above.
        executeBindingsOn(layoutToolbar);
    }

}
