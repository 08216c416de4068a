/*
 * Binds the V3 course home layout to a CourseHomeV3ViewModel. The constructor maps fourteen views
 * into a bindings array, hands them to the base class and calls invalidateAll; setViewModel and
 * changes to viewModel.lastCourse set bits in mDirtyFlags, and executeBindings turns those bits
 * into view updates. Two click commands are attached, gotoCourserAction to textViewSecond and
 * searchAction to shapeLayout, and roundConstraintLayout is visible only while lastCourse holds a
 * non-null course. mDirtyFlags is read and written under the object's monitor throughout.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.binding.command.BindingCommand;

public class CourserHomeV3BindingImpl extends CourserHomeV3Binding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Indices 4 to 13 are found by view id; slots 0 to 3 (rootLayout, shapeLayout,
     * roundConstraintLayout, textViewSecond) are not listed and have their tags cleared in the
     * constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363385, 4);
        sViewsWithIds.put(2131363775, 5);
        sViewsWithIds.put(2131363270, 6);
        sViewsWithIds.put(2131363785, 7);
        sViewsWithIds.put(2131362226, 8);
        sViewsWithIds.put(2131362202, 9);
        sViewsWithIds.put(2131363963, 10);
        sViewsWithIds.put(2131361925, 11);
        sViewsWithIds.put(2131362232, 12);
        sViewsWithIds.put(2131362065, 13);
    }
    // views
    public final android.widget.LinearLayout rootLayout;

    public CourserHomeV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 14 is the bindings array length, covering indices 0 to 13.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    public CourserHomeV3BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable field is watched (local id 0, viewModel.lastCourse). Argument order must
        // match the base constructor: index 1 goes to shapeLayout and index 4 to imageViewSearch,
        // for example.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[11]
            , (android.widget.TextView) bindings[13]
            , (com.minminaya.widget.GeneralRoundLinearLayout) bindings[9]
            , (androidx.viewpager.widget.ViewPager) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[3]
            , (com.minminaya.widget.GeneralRoundConstraintLayout) bindings[2]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[6]
            , (android.widget.ImageView) bindings[4]
            , (com.zhdd.shape.layout.ShapeConstraintLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[5]
            , (androidx.recyclerview.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[10]
            );
        // These four views are not in sViewsWithIds, so their tags are cleared after capture.
        this.textViewSecond.setTag(null);
        this.roundConstraintLayout.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.shapeLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only bit 0x4, which passes both the 0x7 and 0x6 checks, so the next pass
                // rebinds both clicks and the visibility; earlier pending bits are replaced.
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
        // Id 9 is the only variable routed to setViewModel; other ids return false and leave the
        // binding unchanged.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.course.home.CourseHomeV3ViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.course.home.CourseHomeV3ViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 forces the next pass to re-read both commands and lastCourse from the new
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
                // Local id 0 matches the slot used by updateRegistration(0, ...) in
                // executeBindings.
                return onChangeViewModelLastCourse((androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.CourseBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelLastCourse(androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.CourseBean> ViewModelLastCourse, int fieldId) {
        switch (fieldId) {
            // Property id 0 marks lastCourse dirty and returns true so the base class schedules a
            // rebind; other ids return false.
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
            // Snapshot and clear under the lock so bits set while this pass runs stay pending for
            // the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.CourseBean> viewModelLastCourseGet = null;
        BindingCommand gotoCourserActionViewModel = null;
        com.selrovia.zhdd.module.course.home.CourseHomeV3ViewModel viewModel = mViewModel;
        com.selrovia.zhdd.model.vo.bean.CourseBean viewModelLastCourseGetModel = null;
        BindingCommand searchActionViewModel = null;
        int viewModelLastCourseViewVISIBLEViewGONE = 0;
        boolean viewModelLastCourseNull = false;

        if ((dirtyFlags & 0x7L) != 0) {


                // Both commands are read together and only when the model changed or all is
                // invalid; with only 0x1 set they stay null and the click bindings below are
                // skipped rather than cleared.
                if ((dirtyFlags & 0x6L) != 0 && viewModel != null) {
                    // read viewModel.searchAction
                    searchActionViewModel = viewModel.getSearchAction();
                    // read viewModel.gotoCourserAction
                    gotoCourserActionViewModel = viewModel.getGotoCourserAction();
                }


                if (viewModel != null) {
                    // read viewModel.lastCourse
                    viewModelLastCourseGet = viewModel.getLastCourse();
                }
            // Called even with null, which stops listening to any field watched before; a new
            // model's lastCourse is watched from here on.
            updateRegistration(0, viewModelLastCourseGet);


                if (viewModelLastCourseGet != null) {
                    // read viewModel.lastCourse.get()
                    viewModelLastCourseGetModel = viewModelLastCourseGet.get();
                }


                // read viewModel.lastCourse.get() != null
                viewModelLastCourseNull = (viewModelLastCourseGetModel) != (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(viewModelLastCourseNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.lastCourse.get() != null ? View.VISIBLE : View.GONE
                viewModelLastCourseViewVISIBLEViewGONE = ((viewModelLastCourseNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Both views get their commands in the same pass, so a new model replaces both clicks
            // at once.
            TextBinding.bindClick(this.textViewSecond, gotoCourserActionViewModel, false);
            TextBinding.bindClick(this.shapeLayout, searchActionViewModel, false);
        }
        // Example: with a null model, viewModelLastCourseGet and its value stay null,
        // viewModelLastCourseNull is false and roundConstraintLayout is set to GONE; once a course
        // is put in lastCourse, bit 0x1 reruns this and sets VISIBLE.
        if ((dirtyFlags & 0x7L) != 0) {

            this.roundConstraintLayout.setVisibility(viewModelLastCourseViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.lastCourse
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): all
        flag 3 (0x8L): viewModel.lastCourse.get() != null ? View.VISIBLE : View.GONE
        flag 4 (0x10L): viewModel.lastCourse.get() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
