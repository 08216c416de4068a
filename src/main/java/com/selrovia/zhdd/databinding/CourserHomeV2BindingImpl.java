/*
 * Binds a course home layout to a CourseHomeViewModel. The constructor maps the inflated views
 * into a bindings array, passes them to the base binding and calls invalidateAll to schedule the
 * first pass. setViewModel and changes to the model's lastCourse field set bits in mDirtyFlags,
 * and executeBindings turns those bits into view updates. The gotoCourserAction command is
 * attached to secondText as a click, and roundLayout6 is shown only while lastCourse holds a
 * non-null course. Every read and write of mDirtyFlags happens under the object's monitor, so
 * listener updates and the binding pass do not interleave.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.binding.command.BindingCommand;

public class CourserHomeV2BindingImpl extends CourserHomeV2Binding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Only indices 3 to 11 are listed here; slots 0 to 2 (root, roundLayout6, secondText) are not
     * looked up by id, which is why those three get their tags cleared in the constructor.
     */
    public static final SparseIntArray sViewsWithIds;
    // view id -> index in the bindings array
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363775, 3);
        sViewsWithIds.put(2131363270, 4);
        sViewsWithIds.put(2131363785, 5);
        sViewsWithIds.put(2131362226, 6);
        sViewsWithIds.put(2131362202, 7);
        sViewsWithIds.put(2131363963, 8);
        sViewsWithIds.put(2131361925, 9);
        sViewsWithIds.put(2131362232, 10);
        sViewsWithIds.put(2131362065, 11);
    }
    // views
    public final ConstraintLayout rootLayout;
    public final com.minminaya.widget.GeneralRoundConstraintLayout roundLayout6;

    public CourserHomeV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // 12 is the length of the bindings array, one slot for each index 0 to 11 used by the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    public CourserHomeV2BindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the count of observable fields this binding watches; slot 0 holds
        // viewModel.lastCourse, registered in executeBindings. Each cast must match the view type
        // at that index in the layout, or construction fails with a ClassCastException.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (com.minminaya.widget.GeneralRoundLinearLayout) bindings[7]
            , (androidx.viewpager.widget.ViewPager) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[11]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[4]
            , (android.widget.LinearLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            );
        // Views at indices 0 to 2 are reached through their tags rather than sViewsWithIds, so
        // each tag is cleared once the view is captured.
        this.secondText.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.roundLayout6 = (com.minminaya.widget.GeneralRoundConstraintLayout) bindings[1];
        this.roundLayout6.setTag(null);
        setRootTag(root);
        // Sets only the all bit (0x4), which passes both the 0x7 and 0x6 checks in
        // executeBindings, so the first pass binds both the click command and the visibility.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assignment, not OR: pending bits are replaced, but 0x4 alone already forces
                // every binding in executeBindings.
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
        // Only variable id 9 is accepted and routed to setViewModel; for any other id nothing is
        // stored and false is returned. The cast throws ClassCastException if another type arrives
        // with id 9.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.course.home.CourseHomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.course.home.CourseHomeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read gotoCourserAction and lastCourse from the new
            // model; a null model leaves both unset, so the click gets a null command and
            // roundLayout6 turns GONE.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field id 0 is the slot given to lastCourse by updateRegistration(0, ...)
                // in executeBindings.
                return onChangeLastCourse((androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.CourseBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeLastCourse(androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.CourseBean> LastCourse, int fieldId) {
        switch (fieldId) {
            // Only property id 0 marks the field dirty; returning true lets the base class
            // schedule a rebind, while any other id returns false and changes nothing.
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
            // Copy and clear under the lock, so a change that arrives during this pass sets fresh
            // bits that stay pending for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.CourseBean> lastCourseGet = null;
        com.selrovia.zhdd.model.vo.bean.CourseBean lastCourseGetModel = null;
        com.selrovia.zhdd.module.course.home.CourseHomeViewModel viewModel = this.mViewModel;
        BindingCommand gotoCourserActionViewModel = null;
        int viewModelLastCourseViewVISIBLEViewGONE = 0;
        boolean lastCourseNull = false;

        if ((dirtyFlags & 0x7L) != 0) {


                if (mViewModel != null) {
                    // The command is re-read only when the model changed or everything is invalid
                    // (0x6); a lastCourse change alone (0x1) leaves it null here, and the 0x6
                    // check below then skips the click binding so the existing one stays.
                    if ((dirtyFlags & 0x6L) != 0) {
                        // read viewModel.gotoCourserAction
                        gotoCourserActionViewModel = mViewModel.getGotoCourserAction();
                    }
                    // read viewModel.lastCourse
                    lastCourseGet = mViewModel.getLastCourse();
                }
            // Runs even when lastCourseGet is null, which stops listening to any field watched
            // before; with a field, its later changes come back through onFieldChange with local
            // id 0.
            updateRegistration(0, lastCourseGet);


                if (lastCourseGet != null) {
                    // read viewModel.lastCourse.get()
                    lastCourseGetModel = lastCourseGet.get();
                }


                // read viewModel.lastCourse.get() != null
                lastCourseNull = (lastCourseGetModel) != (null);
            if((dirtyFlags & 0x7L) != 0) {
                if(lastCourseNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }


                // read viewModel.lastCourse.get() != null ? View.VISIBLE : View.GONE
                viewModelLastCourseViewVISIBLEViewGONE = ((lastCourseNull) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x6L) != 0) {

            TextBinding.bindClick(this.secondText, gotoCourserActionViewModel, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: lastCourse changes from a course to null, so onChangeLastCourse sets 0x1;
            // here 0x1 & 0x7 is non-zero and roundLayout6 becomes GONE, while 0x1 & 0x6 is zero so
            // bindClick is not called.
            this.roundLayout6.setVisibility(viewModelLastCourseViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): lastCourse
        flag 1 (0x2L): mViewModel
        flag 2 (0x4L): all
        flag 3 (0x8L): mViewModel.lastCourse.get() != null ? View.VISIBLE : View.GONE
        flag 4 (0x10L): mViewModel.lastCourse.get() != null ? View.VISIBLE : View.GONE
    flag mapping end*/
}
