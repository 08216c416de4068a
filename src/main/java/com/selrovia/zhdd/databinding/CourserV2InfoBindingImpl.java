/*
 * Binds the course info layout to a CourserV2InfoViewModel. setViewModel and changes to
 * viewModel.courseInfo set bits in mDirtyFlags, and executeBindings applies them: goExpertAction
 * is attached to constraintLayout as a click, and textViewThird is hidden only when the bean's
 * course_details text is empty. The constructor maps eight views, clears the tags of the three not
 * found by id and calls invalidateAll for the first pass.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.command.BindingCommand;

public class CourserV2InfoBindingImpl extends CourserV2InfoBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 3 to 7 come from view ids; 0 (rootLayout), 1 (constraintLayout) and 2
     * (textViewThird) are not listed here.
     */
    public static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362724, 3);
        sViewsWithIds.put(2131363661, 4);
        sViewsWithIds.put(2131363662, 5);
        sViewsWithIds.put(2131362699, 6);
        sViewsWithIds.put(2131362223, 7);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public CourserV2InfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    public CourserV2InfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is watched: local id 0, viewModel.courseInfo.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[7]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (com.minminaya.widget.GeneralRoundLinearLayout) bindings[6]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[2]
            );
        this.constraintLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.textViewThird.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x4 is set, which passes both the 0x7 and 0x6 checks, so the first pass
                // binds the click and the visibility.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 9 reaches setViewModel; other ids return false.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.course.detail_v2.child.CourserV2InfoViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.course.detail_v2.child.CourserV2InfoViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read courseInfo and goExpertAction from the new
            // model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local id 0 is the slot registered for courseInfo by updateRegistration(0, ...)
                // in executeBindings.
                return onChangeCourseInfo((androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.CourseDetailsBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeCourseInfo(androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.CourseDetailsBean> CourseInfo, int fieldId) {
        switch (fieldId) {
            // Property id 0 sets bit 0x1 and returns true so the base class schedules a rebind;
            // other ids are ignored.
            case 0: {
                synchronized(this) {
                    mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and clear under the lock so changes arriving during the pass stay pending.
            mDirtyFlags = 0;
        }
        int viewModelCourseInfoGetCourseDetailsIsEmptyViewGONEViewVISIBLE = 0;
        com.selrovia.zhdd.model.vo.bean.CourseDetailsBean viewModelCourseInfoGet = null;
        java.lang.String viewModelCourseInfoGetCourseDetails = null;
        BindingCommand goExpertActionViewModel = null;
        com.selrovia.zhdd.module.course.detail_v2.child.CourserV2InfoViewModel viewModel = mViewModel;
        boolean viewModelCourseInfoGetCourseDetailsIsEmpty = false;
        androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.CourseDetailsBean> viewModelCourseInfo = null;

        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.courseInfo
                    viewModelCourseInfo = viewModel.getCourseInfo();
                }
            // Runs with null too, which stops watching any earlier courseInfo field; with a field,
            // its changes come back through onFieldChange with local id 0.
            updateRegistration(0, viewModelCourseInfo);


                if (viewModelCourseInfo != null) {
                    // read viewModel.courseInfo.get()
                    viewModelCourseInfoGet = viewModelCourseInfo.get();
                }


                // Each step guards null, so a missing model, field or bean leaves course_details
                // null.
                if (viewModelCourseInfoGet != null) {
                    // read viewModel.courseInfo.get().courseDetails
                    viewModelCourseInfoGetCourseDetails = viewModelCourseInfoGet.getCourse_details();
                }


                // read viewModel.courseInfo.get().courseDetails.isEmpty(); null counts as not empty
                if (viewModelCourseInfoGetCourseDetails != null) {
                    // Example: an empty course_details gives true and textViewThird becomes GONE;
                    // text such as "Intro" or a null value gives false and it shows.
                    viewModelCourseInfoGetCourseDetailsIsEmpty = viewModelCourseInfoGetCourseDetails.isEmpty();
                }
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelCourseInfoGetCourseDetailsIsEmpty) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.courseInfo.get().courseDetails.isEmpty() ? View.GONE : View.VISIBLE
                viewModelCourseInfoGetCourseDetailsIsEmptyViewGONEViewVISIBLE = ((viewModelCourseInfoGetCourseDetailsIsEmpty) ? (android.view.View.GONE) : (android.view.View.VISIBLE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

                // goExpertAction is read only when the model changed or all is invalid; a
                // courseInfo change alone (0x1) skips this block, keeping the existing click.
                if (viewModel != null) {
                    // read viewModel.goExpertAction
                    goExpertActionViewModel = viewModel.getGoExpertAction();
                }
            TextBinding.bindClick(this.constraintLayout, goExpertActionViewModel, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Runs for any of bits 0x1, 0x2 or 0x4, so a new bean, a new model or invalidateAll
            // each reapply the visibility.
            this.textViewThird.setVisibility(viewModelCourseInfoGetCourseDetailsIsEmptyViewGONEViewVISIBLE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): courseInfo
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all
        flag 3 (0x8L): viewModel.courseInfo.get().courseDetails.isEmpty() ? View.GONE : View.VISIBLE
        flag 4 (0x10L): viewModel.courseInfo.get().courseDetails.isEmpty() ? View.GONE : View.VISIBLE
    flag mapping end*/
}
