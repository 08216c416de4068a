/*
 * Keeps the visibility of subsamplingScaleImageView in step with the coursesDetails observable of
 * DataPackageInfoViewModel. Setting the view model sets dirty bit 0x2, a change in the observed
 * field sets bit 0x1, and both lead to a rebind request. executeBindings then takes and clears
 * those bits under the lock, re-reads the chain from view model to detailPic, re-registers the
 * observable in local slot 0 and writes the visibility. The constructor maps three views from the
 * inflated root and ends with invalidateAll, so the first pass runs with a dirty mask.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.model.vo.bean.ArticleDetailsBean;
import com.selrovia.zhdd.module.find.sub2.datapackage.detail.info.DataPackageInfoViewModel;

/**
 * Binds coursesDetails of DataPackageInfoViewModel to the visibility of subsamplingScaleImageView. An empty
 * detailPic hides the image, and any other value shows it.
 */
public class DataPackageInfoBindingImpl extends DataPackageInfoBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only this id-mapped view is listed; its slot 2 is what the constructor casts to
        // TextView.
        sViewsWithIds.put(2131362684, 2);
    }
    // views
    public final LinearLayout rootLayout;
    // Dirty Flag
    public long mDirtyFlags = -1L;

    public DataPackageInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Three slots: the root at 0, subsamplingScaleImageView at 1 and the id-mapped view at 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    /**
     * Receives the array filled by mapBindings: index 1 is the image view and index 2 the text
     * view. They go to the superclass with a local field count of 1, which reserves one slot for
     * coursesDetails. Tags are cleared and the root tag is set before invalidateAll, so the first
     * rebind starts from a fully dirty mask.
     */
    public DataPackageInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
                , (com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView) bindings[1]
                , (android.widget.TextView) bindings[2]
        );
        this.subsamplingScaleImageView.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any set bit means a rebind is still due. The check uses the same lock as executeBindings
        // when it takes the flags.
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 0x4 is the invalidate-all bit and lies inside the 0x7 mask, so the next pass
            // re-reads everything. Assigning instead of OR-ing drops the finer bits, because this
            // bit already covers them.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the coursesDetails observable registered in executeBindings; any other
        // id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelCoursesDetails((androidx.databinding.ObservableField<ArticleDetailsBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelCoursesDetails(androidx.databinding.ObservableField<ArticleDetailsBean> ViewModelCoursesDetails, int fieldId) {
        switch (fieldId) {
            // 0 means any property of the field changed
            case 0: {
                synchronized (this) {
                    // Bit 0x1 marks coursesDetails as changed, and returning true tells the base
                    // class that a rebind is needed.
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Variable id 9 is the only one accepted; any other id returns false so the caller knows
        // the variable was not taken.
        if (9 == variableId) {
            setDataPackageInfoViewModel((DataPackageInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setDataPackageInfoViewModel(com.selrovia.zhdd.module.find.sub2.datapackage.detail.info.DataPackageInfoViewModel DataPackageInfoViewModel) {
        this.viewModel = DataPackageInfoViewModel;
        synchronized (this) {
            // Bit 0x2 marks a new view model. Notifying id 9 and then requesting a rebind pushes
            // the new value to the views on a later pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset in one locked step, so a change that arrives during the
        // pass is kept for the next pass instead of lost.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.selrovia.zhdd.module.find.sub2.datapackage.detail.info.DataPackageInfoViewModel viewModel = this.viewModel;
        androidx.databinding.ObservableField<ArticleDetailsBean> viewModelCoursesDetails = null;
        int viewModelCoursesDetailsDetailPicViewGONEViewVISIBLE = 0;
        java.lang.String viewModelCoursesDetailsDetailPic = null;
        com.selrovia.zhdd.model.vo.bean.ArticleDetailsBean viewModelCoursesDetailsGet = null;
        boolean viewModelCoursesDetailsDetailPicEmpty = false;

        // Mask 0x7 covers the field bit, the view-model bit and the invalidate-all bit; any one of
        // them forces the whole chain to be re-read.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.coursesDetails
                    viewModelCoursesDetails = viewModel.getCoursesDetails();
                }
                // Registration runs even when the field is null, so slot 0 always follows whatever
                // observable the current view model returns.
                updateRegistration(0, viewModelCoursesDetails);


            if (viewModelCoursesDetails != null) {
                // read viewModel.coursesDetails.get()
                viewModelCoursesDetailsGet = viewModelCoursesDetails.get();
            }


            if (viewModelCoursesDetailsGet != null) {
                // read viewModel.coursesDetails.get().detailPic
                viewModelCoursesDetailsDetailPic = viewModelCoursesDetailsGet.getDetailPic();
            }


            // Each step is null-guarded, so a missing view model, field value or detailPic leaves
            // the empty flag false. Example: detailPic "" gives true and GONE, while a null
            // detailPic gives false and VISIBLE.
            if (viewModelCoursesDetailsDetailPic != null) {
                // read viewModel.coursesDetails.get().detailPic.empty
                viewModelCoursesDetailsDetailPicEmpty = viewModelCoursesDetailsDetailPic.isEmpty();
            }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCoursesDetailsDetailPicEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.coursesDetails.get().detailPic.empty ? View.GONE : View.VISIBLE
                viewModelCoursesDetailsDetailPicViewGONEViewVISIBLE = ((viewModelCoursesDetailsDetailPicEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {

            // Visibility is written only when a bit in 0x7 was dirty, so a pass with nothing
            // pending leaves the view untouched.
            this.subsamplingScaleImageView.setVisibility(viewModelCoursesDetailsDetailPicViewGONEViewVISIBLE);
        }
    }
}
