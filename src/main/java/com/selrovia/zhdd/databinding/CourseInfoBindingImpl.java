/*
 * Turns a CourseInfoViewModel into view state by reading course_details from the bean held in
 * viewModel.coursesDetails and by attaching goExpertAction to rootLayout. setViewModel and the
 * coursesDetails listener only record dirty bits and request a rebind. executeBindings takes and
 * clears the bits under the lock and recomputes only the parts those bits select. The layout has
 * no includes, so there is no nested binding to refresh or query.
 */
package com.selrovia.zhdd.databinding;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Ties the visibility of mboundView2 and introText to whether course_details is empty. Also passes
 * goExpertAction with rootLayout to TextBinding.bindClick.
 */
public class CourseInfoBindingImpl extends CourseInfoBinding {

    /**
     * No included layouts; sViewsWithIds puts views found by id into slots 4 to 8, while slots 0
     * to 3 hold the views the constructor untags.
     */
    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362724, 4);
        sViewsWithIds.put(2131363832, 5);
        sViewsWithIds.put(2131363851, 6);
        sViewsWithIds.put(2131362699, 7);
        sViewsWithIds.put(2131362223, 8);
    }
    /**
     * Bit 1 marks a coursesDetails change, bit 2 a new view model and bit 4 a full invalidation;
     * the constructor's invalidateAll replaces the initial -1.
     */
    public long mDirtyFlags = -1L;
    // views
    public final LinearLayout mboundView0;
    public final TextView mboundView2;

    public CourseInfoBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    public CourseInfoBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots 1 and 3 become rootLayout and introText, the two base-class views that carry
        // bindings, so their tags are cleared below with those of slots 0 and 2.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[8]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.minminaya.widget.GeneralRoundLinearLayout) bindings[7]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.introText.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Sets bit 4 so the first pass computes visibility and the click binding even with no view
        // model.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock keeps a change flagged mid-pass for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.CourseDetailsBean> viewModelCoursesDetails = null;
        com.selrovia.zhdd.model.vo.bean.CourseDetailsBean viewModelCoursesDetailsGet = null;
        java.lang.String viewModelCoursesDetailsGetCourseDetails = null;
        boolean viewModelCoursesDetailsGetCourseDetailsIsEmpty = false;
        com.selrovia.zhdd.module.course.details.CourseInfoViewModel viewModel = mViewModel;
        int viewModelCoursesDetailsGetCourseDetailsIsEmptyViewGONEViewVISIBLE = 0;
        BindingCommand viewModelGoExpertAction = null;

        if ((dirtyFlags & 7) != 0) {
            if (viewModel != null) {
                viewModelCoursesDetails = viewModel.getCoursesDetails();
            }
            // Moves the slot-0 listener to the current field; a null view model or field drops the
            // old listener.
            updateRegistration(0, viewModelCoursesDetails);


            if (viewModelCoursesDetails != null) {
                // read viewModel.coursesDetails.get()
                viewModelCoursesDetailsGet = viewModelCoursesDetails.get();
            }


            if (viewModelCoursesDetailsGet != null) {
                // read viewModel.coursesDetails.get().courseDetails
                viewModelCoursesDetailsGetCourseDetails = viewModelCoursesDetailsGet.getCourse_details();
            }


            // A null bean or null course_details leaves isEmpty false. Example: "" gives GONE,
            // while null or any non-empty text gives VISIBLE.
            if (viewModelCoursesDetailsGetCourseDetails != null) {
                // read viewModel.coursesDetails.get().courseDetails.isEmpty()
                viewModelCoursesDetailsGetCourseDetailsIsEmpty = viewModelCoursesDetailsGetCourseDetails.isEmpty();
            }
            if((dirtyFlags & 7) != 0) {
                if(viewModelCoursesDetailsGetCourseDetailsIsEmpty) {
                        dirtyFlags |= 16;
                }
                else {
                        dirtyFlags |= 8;
                }
            }


                // read viewModel.coursesDetails.get().courseDetails.isEmpty() ? View.GONE : View.VISIBLE
                viewModelCoursesDetailsGetCourseDetailsIsEmptyViewGONEViewVISIBLE = ((viewModelCoursesDetailsGetCourseDetailsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        // The command depends only on the view model, so a coursesDetails change alone (bit 1)
        // skips it; a null view model passes a null command.
        if ((dirtyFlags & 6) != 0) {

                if (viewModel != null) {
                    // read viewModel.goExpertAction
                    viewModelGoExpertAction = viewModel.getGoExpertAction();
                }
        }
        if ((dirtyFlags & 6) != 0) {

            TextBinding.bindClick(this.rootLayout, viewModelGoExpertAction, false);
        }
        if ((dirtyFlags & 7) != 0) {

            // mboundView2 and introText always receive the same visibility value.
            this.mboundView2.setVisibility(viewModelCoursesDetailsGetCourseDetailsIsEmptyViewGONEViewVISIBLE);
            this.introText.setVisibility(viewModelCoursesDetailsGetCourseDetailsIsEmptyViewGONEViewVISIBLE);
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 4 alone selects every binding, so assignment suffices.
            mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // No included bindings, so only this binding's flags are checked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local id 0 is the only observed field; any other id requests no rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeCoursesDetails((androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.CourseDetailsBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCoursesDetails(androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.CourseDetailsBean> ViewModelCoursesDetails, int fieldId) {
        // Only fieldId 0, a change of the whole bean, sets bit 1; returning true makes the base
        // class request a rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Accepts only variable id 9, which must be a CourseInfoViewModel or the cast throws.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.course.details.CourseInfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.course.details.CourseInfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies this binding's observers of property 9, then schedules the rebind that applies
        // bit 2.
        notifyPropertyChanged(9);
        super.requestRebind();
    }
}
