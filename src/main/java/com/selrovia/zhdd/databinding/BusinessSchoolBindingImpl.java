/*
 * Keeps a business-school editing screen in sync with a BusinessSchoolViewModel: the school name,
 * the QR code and banner images, three click commands and the included toolbar. Setting the view
 * model, calling invalidateAll, or a change in one of the observed ObservableFields ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later takes and clears those bits and
 * refreshes only the views whose masks match. Text typed into searchEdit flows the other way,
 * through schoolNameWatcher into viewModel.schoolName. The included toolbar binding is
 * invalidated, checked and executed together with this one.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovia.zhdd.module.workbench.school.BusinessSchoolViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;

import app.binding.image.ImageBinding;
import app.binding.text.TextBinding;
import app.binding.command.BindingCommand;

public class BusinessSchoolBindingImpl extends BusinessSchoolBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // The size 9 matches the view count passed to mapBindings; slot 0, the root layout,
        // includes one layout_toolbar whose binding is stored at index 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(0,
            new String[] {"layout_toolbar"},
            new int[] {7},
            new int[] {2131558887});
        sViewsWithIds = new SparseIntArray();
        // One view is found only by its id and stored at index 8, the slot later passed to the
        // superclass as its third ImageView.
        sViewsWithIds.put(2131363322, 8);
    }
    public final LinearLayout layoutRoot;
    public final ImageView qrCodeImage;
    public final FrameLayout schoolBannerLayout;
    /**
     * Inverse half of the two-way binding on searchEdit: it reads the edit text and writes it into
     * viewModel.schoolName, and does nothing when the view model or its schoolName field is null.
     * It is attached to searchEdit only in an executeBindings pass that carries bit 0x20.
     */
    public InverseBindingListener schoolNameWatcher = new InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of BusinessSchoolViewModel.schoolName.get()
            //         is schoolNameString
            String schoolNameString = TextViewBindingAdapter.getTextString(searchEdit);
            BusinessSchoolViewModel viewModel = BusinessSchoolBindingImpl.this.viewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.getSchoolName()
            ObservableField<String> viewModelSchoolName = null;
            // viewModel.getSchoolName() != null
            boolean viewModelSchoolNameJavaLangObjectNull = false;
            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {
                viewModelSchoolName = viewModel.getSchoolName();

                viewModelSchoolNameJavaLangObjectNull = (viewModelSchoolName) != (null);
                if (viewModelSchoolNameJavaLangObjectNull) {
                    // When the value differs, set notifies listeners, so onSchoolNameChanged marks
                    // bit 0x4 and a later pass writes the same text back into the view.
                    viewModelSchoolName.set(((String) (schoolNameString)));
                }
            }
        }
    };
    /**
     * Bit layout: 0x1 uploadedQrCodeUrl, 0x2 toolbar, 0x4 schoolName, 0x8 uploadedBannerUrl, 0x10
     * view model, 0x20 full invalidation. Starting at -1 marks every bit dirty until invalidateAll
     * narrows it to 0x20.
     */
    public long mDirtyFlags = -1L;
    public BusinessSchoolBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root and fills a 9-slot array with views and included bindings, using
        // the index tables above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public BusinessSchoolBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of local observable slots, matching the localFieldId cases 0 to 3 in
        // onFieldChange.
        super(bindingComponent, root, 4
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (ImageView) bindings[8]
            , (EditText) bindings[1]
            , (LayoutToolbarBinding) bindings[7]
            , (GeneralRoundLinearLayout) bindings[6]
            );
        // Clears the tags that mapBindings used to locate views; setRootTag then tags the root
        // with this binding.
        this.backImage.setTag(null);
        this.headerImage.setTag(null);
        this.layoutRoot = (LinearLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.qrCodeImage = (ImageView) bindings[2];
        this.qrCodeImage.setTag(null);
        this.schoolBannerLayout = (FrameLayout) bindings[3];
        this.schoolBannerLayout.setTag(null);
        this.searchEdit.setTag(null);
        // Registers the included toolbar binding as a child of this one.
        setContainedBinding(this.toolbarBinding);
        this.contentLayout.setTag(null);
        setRootTag(root);
        // Marks everything dirty so the first pass binds every view, including the text watcher
        // that only a 0x20 pass installs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This is an assignment, not an OR: 0x20 alone satisfies every mask tested in
                // executeBindings, so all views are refreshed and any earlier bits add nothing.
                mDirtyFlags = 0x20L;
        }
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Work pending either here or in the included toolbar counts as pending.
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
        // Only variable id 9 is accepted; any other id returns false, so the caller knows the
        // value was not taken.
        if (9 == variableId) {
            setViewModel((BusinessSchoolViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(BusinessSchoolViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // Bit 0x10 is in every view-model mask (0x31, 0x30, 0x34, 0x38), so a new view model
            // rereads all fields. It does not reinstall the text watcher, which only bit 0x20
            // triggers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration: 0 is the QR code URL, 2 the
        // school name and 3 the banner URL, and slot 1 is handled as the toolbar. Returning true
        // reports that a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onUploadedQrCodeChanged((ObservableField<String>) object, fieldId);
            case 1 :
                return onToolbarChanged((LayoutToolbarBinding) object, fieldId);
            case 2 :
                return onSchoolNameChanged((ObservableField<String>) object, fieldId);
            case 3 :
                return onUploadedBannerChanged((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onToolbarChanged(LayoutToolbarBinding Toolbar, int fieldId) {
        // The toolbar bit 0x2 is tested by no mask in executeBindings; it only keeps
        // hasPendingBindings true, while the toolbar's own views are refreshed through
        // executeBindingsOn.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUploadedQrCodeChanged(ObservableField<String> ViewModelUploadedQrCodeUrl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onSchoolNameChanged(ObservableField<String> ViewModelSchoolName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onUploadedBannerChanged(ObservableField<String> ViewModelUploadedBannerUrl, int fieldId) {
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
            // Snapshot and clear under the lock, so a change that arrives while views are being
            // updated sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelUploadedQrCodeUrlGet = null;
        BindingCommand viewModelChooseSchoolBannerAction = null;
        String schoolNameGet = null;
        String viewModelUploadedBannerUrlGet = null;
        boolean viewModelUploadedBannerUrlGetEmpty = false;
        ObservableField<String> schoolNameat = null;
        int viewModelUploadedBannerUrlGetEmptyViewGone = 0;
        ObservableField<String> viewModelUploadedBannerUrl = null;
        ObservableField<String> viewModelUploadedQrCodeUrl = null;
        BusinessSchoolViewModel viewModel = BusinessSchoolBindingImpl.this.viewModel;
        BindingCommand viewModelCommitUpdateAction = null;
        BindingCommand viewModelChooseQrCodeAction = null;

        // 0x3d is the union of all the read masks below. For example, a lone schoolName change
        // (0x4) passes here, and then only the 0x34 block runs; it reads the name and later sets
        // the hint and text.
        if ((dirtyFlags & 0x3dL) != 0) {


            if ((dirtyFlags & 0x31L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uploadedQrCodeUrl
                        viewModelUploadedQrCodeUrl = viewModel.getUploadedQrCodeUrl();
                    }
                    // Registering on each pass moves the listener to whichever ObservableField the
                    // current view model holds; with a null view model, slot 0 is given null.
                    updateRegistration(0, viewModelUploadedQrCodeUrl);

                if (viewModelUploadedQrCodeUrl != null) {
                    // read viewModel.uploadedQrCodeUrl.get()
                    viewModelUploadedQrCodeUrlGet = viewModelUploadedQrCodeUrl.get();
                }
            }
            if ((dirtyFlags & 0x30L) != 0) {


                    if (viewModel != null) {
                        // read viewModel.chooseSchoolBannerAction
                        viewModelChooseSchoolBannerAction = viewModel.getChooseSchoolBannerAction();
                        // read viewModel.commitUpdateAction
                        viewModelCommitUpdateAction = viewModel.getCommitUpdateAction();
                        // read viewModel.chooseQrCodeAction
                        viewModelChooseQrCodeAction = viewModel.getChooseQrCodeAction();
                    }
            }
            if ((dirtyFlags & 0x34L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.schoolName
                        schoolNameat = viewModel.getSchoolName();
                    }
                    updateRegistration(2, schoolNameat);

                if (schoolNameat != null) {
                    // read viewModel.schoolName.get()
                    schoolNameGet = schoolNameat.get();
                }
            }
            if ((dirtyFlags & 0x38L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.uploadedBannerUrl
                        viewModelUploadedBannerUrl = viewModel.getUploadedBannerUrl();
                    }
                    updateRegistration(3, viewModelUploadedBannerUrl);


                if (viewModelUploadedBannerUrl != null) {
                    // read viewModel.uploadedBannerUrl.get()
                    viewModelUploadedBannerUrlGet = viewModelUploadedBannerUrl.get();
                }


                // read viewModel.uploadedBannerUrl.get().empty
                if (viewModelUploadedBannerUrlGet != null) {
                    // A null URL leaves the flag false, so only an empty string hides the header
                    // image; a null or non-empty URL keeps it visible.
                    viewModelUploadedBannerUrlGetEmpty = viewModelUploadedBannerUrlGet.isEmpty();
                }
                dirtyFlags |= viewModelUploadedBannerUrlGetEmpty ? 0x80L : 0x40L;
                if (viewModelUploadedBannerUrlGetEmpty) {



                    // 8 is View.GONE, and the 0 below is View.VISIBLE.
                    viewModelUploadedBannerUrlGetEmptyViewGone = 8;
                }
                else {



                    viewModelUploadedBannerUrlGetEmptyViewGone = 0;
                }
            }
        }
        if ((dirtyFlags & 0x38L) != 0) {

            // The banner URL is passed to ImageBinding.loadImage for backImage as it is, even when
            // it is null or empty.
            ImageBinding.loadImage(this.backImage, viewModelUploadedBannerUrlGet, 0);
            this.headerImage.setVisibility(viewModelUploadedBannerUrlGetEmptyViewGone);
        }
        if ((dirtyFlags & 0x31L) != 0) {

            ImageBinding.loadImage(this.qrCodeImage, viewModelUploadedQrCodeUrlGet, 0);
        }
        if ((dirtyFlags & 0x30L) != 0) {

            TextBinding.bindClick(this.qrCodeImage, viewModelChooseQrCodeAction, false);
            TextBinding.bindClick(this.schoolBannerLayout, viewModelChooseSchoolBannerAction, false);
            // The toolbar receives the same view model whenever the view model changes or
            // everything is invalidated.
            this.toolbarBinding.setViewModel(viewModel);
            TextBinding.bindClick(this.contentLayout, viewModelCommitUpdateAction, false);
        }
        if ((dirtyFlags & 0x34L) != 0) {

            // The school name serves as both the hint and the current text of searchEdit.
            this.searchEdit.setHint(schoolNameGet);
            TextViewBindingAdapter.setText(this.searchEdit, schoolNameGet);
        }
        if ((dirtyFlags & 0x20L) != 0) {

            // The inverse watcher is attached only on a full invalidation, which the constructor
            // triggers, so it is not re-added on each name change.
            TextViewBindingAdapter.setTextWatcher(this.searchEdit, (TextViewBindingAdapter.BeforeTextChanged)null, (TextViewBindingAdapter.OnTextChanged)null, (TextViewBindingAdapter.AfterTextChanged)null, schoolNameWatcher);
        }
        // Runs the toolbar's pending bindings after this binding's own views are updated.
        executeBindingsOn(toolbarBinding);
    }
}
