/*
 * Binds the home screen layout to a HomeViewModel. The constructor maps the inflated view tree
 * into a 54-slot array, passes most views to the parent by position, keeps three views itself and
 * marks everything dirty. setViewModel sets bits in mDirtyFlags and requests a rebind, and so does
 * a change to the view model's lastCourse field. executeBindings takes and clears those bits under
 * the lock. It then attaches nine click commands and shows or hides courseLayout. Click commands
 * are rebound only when the view model changed or everything was invalidated; a lastCourse change
 * on its own only recomputes visibility.
 */
package com.selrovia.zhdd.databinding;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.find.HomeViewModel;
import com.minminaya.widget.GeneralRoundConstraintLayout;

import androidx.databinding.DataBindingComponent;

public class HomeViewBindingImpl extends HomeViewBinding  {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots 10 through 53 of the bindings array, and mapBindings fills
        // a slot when it meets a view with one of these ids. Slots 0 to 9 are not in this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131363471, 10);
        sViewsWithIds.put(2131363122, 11);
        sViewsWithIds.put(2131363781, 12);
        sViewsWithIds.put(2131363386, 13);
        sViewsWithIds.put(2131362210, 14);
        sViewsWithIds.put(2131362925, 15);
        sViewsWithIds.put(2131363657, 16);
        sViewsWithIds.put(2131363656, 17);
        sViewsWithIds.put(2131363309, 18);
        sViewsWithIds.put(2131363308, 19);
        sViewsWithIds.put(2131363769, 20);
        sViewsWithIds.put(2131363768, 21);
        sViewsWithIds.put(2131361968, 22);
        sViewsWithIds.put(2131363031, 23);
        sViewsWithIds.put(2131363034, 24);
        sViewsWithIds.put(2131363038, 25);
        sViewsWithIds.put(2131362638, 26);
        sViewsWithIds.put(2131363028, 27);
        sViewsWithIds.put(2131362442, 28);
        sViewsWithIds.put(2131362451, 29);
        sViewsWithIds.put(2131362445, 30);
        sViewsWithIds.put(2131363053, 31);
        sViewsWithIds.put(2131362045, 32);
        sViewsWithIds.put(2131362014, 33);
        sViewsWithIds.put(2131362019, 34);
        sViewsWithIds.put(2131362015, 35);
        sViewsWithIds.put(2131363370, 36);
        sViewsWithIds.put(2131362016, 37);
        sViewsWithIds.put(2131362018, 38);
        sViewsWithIds.put(2131362017, 39);
        sViewsWithIds.put(2131362405, 40);
        sViewsWithIds.put(2131362404, 41);
        sViewsWithIds.put(2131362426, 42);
        sViewsWithIds.put(2131363331, 43);
        sViewsWithIds.put(2131362807, 44);
        sViewsWithIds.put(2131362803, 45);
        sViewsWithIds.put(2131362802, 46);
        sViewsWithIds.put(2131362804, 47);
        sViewsWithIds.put(2131362202, 48);
        sViewsWithIds.put(2131363963, 49);
        sViewsWithIds.put(2131361925, 50);
        sViewsWithIds.put(2131362232, 51);
        sViewsWithIds.put(2131362065, 52);
        sViewsWithIds.put(2131362576, 53);
    }
    // views
    public final ConstraintLayout rootLayout;
    /**
     * Slots 0, 7 and 9 are kept here and not passed to the parent. Slots 7 and 9 get click
     * commands, and slot 9 also has its visibility driven by lastCourse.
     */
    public final LinearLayout linearContainer;
    /**
     * Visible only while viewModel.lastCourse holds a non-null value. It is GONE otherwise,
     * including when no view model is set.
     */
    public final GeneralRoundConstraintLayout courseLayout;

    public HomeViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 54 is the slot count: the highest index read below, 53, plus one.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 54, sIncludes, sViewsWithIds));
    }
    public HomeViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding may watch, matching the single
        // local field id 0 used for lastCourse. The casts are positional, so each bindings index
        // must line up with the parent constructor's parameter order, and adding or moving a view
        // means changing both.
        super(bindingComponent, root, 1
            , (android.widget.ImageView) bindings[50]
            , (com.youth.banner.Banner) bindings[22]
            , (android.widget.ImageView) bindings[33]
            , (android.widget.TextView) bindings[35]
            , (android.widget.ImageView) bindings[37]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[38]
            , (android.widget.TextView) bindings[34]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[32]
            , (android.widget.TextView) bindings[52]
            , (com.minminaya.widget.GeneralRoundLinearLayout) bindings[48]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[2]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[51]
            , (android.widget.ImageView) bindings[41]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[40]
            , (com.youth.banner.Banner) bindings[42]
            , (com.minminaya.widget.GeneralRoundConstraintLayout) bindings[28]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[53]
            , (android.widget.TextView) bindings[26]
            , (com.youth.banner.Banner) bindings[46]
            , (android.widget.ImageView) bindings[45]
            , (android.widget.ImageView) bindings[47]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[44]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[27]
            , (android.widget.ImageView) bindings[23]
            , (com.minminaya.widget.GeneralRoundConstraintLayout) bindings[6]
            , (android.view.View) bindings[24]
            , (android.widget.TextView) bindings[25]
            , (com.minminaya.widget.GeneralRoundLinearLayout) bindings[31]
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[4]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[18]
            , (android.widget.ImageView) bindings[43]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[36]
            , (android.widget.ImageView) bindings[13]
            , (com.minminaya.widget.GeneralRoundConstraintLayout) bindings[1]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[10]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[16]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[5]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[20]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[12]
            , (android.widget.ImageView) bindings[49]
            );
        // Clears the tag on each captured view this class writes to, and on the root layout,
        // before the root tag is set.
        this.layout2.setTag(null);
        this.text10.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.linearContainer = (android.widget.LinearLayout) bindings[7];
        this.linearContainer.setTag(null);
        this.courseLayout = (com.minminaya.widget.GeneralRoundConstraintLayout) bindings[9];
        this.courseLayout.setTag(null);
        this.roundLayout3.setTag(null);
        this.layout6.setTag(null);
        this.roundLayout5.setTag(null);
        this.layout8.setTag(null);
        this.layout9.setTag(null);
        setRootTag(root);
        // The field initializer leaves mDirtyFlags at -1, and this call replaces it with flag 2
        // alone. The first executeBindings therefore runs every branch, even though no view model
        // is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the flags instead of OR-ing them, so any pending bits become just
                // flag 2 (0x4). Both the 0x6 and 0x7 masks in executeBindings include that bit, so
                // the next pass rebinds everything.
                this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use. Any set bit means executeBindings
        // still has work to do.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field id 0 is the lastCourse registration made in executeBindings. Every other id
        // reports no change.
        switch (localFieldId) {
            case 0 :
                return onLastCourseChanged((androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.CourseBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onLastCourseChanged(androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.CourseBean> ObservableField, int fieldId) {
        // Only change id 0 sets flag 0. Returning true lets the base class schedule a rebind,
        // while any other id returns false and leaves the flags untouched.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
                    return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Only variable id 9 is accepted. Any other id returns false, telling the caller the
        // variable does not belong to this layout.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.find.HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(HomeViewModel ViewModel) {
        // The field is written before the lock is taken, and executeBindings reads it once into a
        // local. Flag 1 (0x2) lies inside both masks, so the next pass rebinds both the click
        // commands and the visibility.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 9, then schedules executeBindings.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags in one locked step. Changes made while this pass runs
        // therefore set fresh bits and cause another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        boolean viewModelLastCourseGetValueNeLastCv = false;
        androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.CourseBean> viewModelLastCourse = null;
        // Read once, so a concurrent setViewModel cannot switch view models partway through the
        // pass.
        com.selrovia.zhdd.module.find.HomeViewModel viewModel = this.mViewModel;
        int viewModelLastCourseGetValueNeLastCvViewModelLastCourseGoneViewVISIBLEViewGONE = 0;
        com.selrovia.zhdd.model.vo.bean.CourseBean viewModelLastCourseGetValue = null;
        BindingCommand viewModelToolsHomeAction = null;
        BindingCommand viewModelExpertMoreAction = null;
        BindingCommand viewModelResourceModuleAction = null;
        BindingCommand viewModelCircleModuleAction = null;
        BindingCommand viewModelNewsMoreAction = null;
        BindingCommand viewModelSearchAction = null;
        BindingCommand viewModelNewsAction = null;
        BindingCommand viewModelCourseModuleAction = null;
        BindingCommand viewModelGotoCourserAction = null;

        // 0x7 covers lastCourse, the view model and invalidate all. The nested 0x6 test leaves out
        // lastCourse. Example: flags 0x1 give 0x1 & 0x6 = 0, so the nine commands are not read and
        // only visibility is recomputed.
        if ((dirtyFlags & 0x7L) != 0) {

            if ((dirtyFlags & 0x6L) != 0) {
                    // With a null view model every command stays null, and each is later passed to
                    // bindClick as null.
                    if (viewModel != null) {
                        // read viewModel.toolsHomeAction
                        viewModelToolsHomeAction = viewModel.getToolsHomeAction();
                        // read viewModel.newsMoreAction
                        viewModelNewsMoreAction = viewModel.getNewsMoreAction();
                        // read viewModel.circleModuleAction
                        viewModelCircleModuleAction = viewModel.getCircleModuleAction();
                        // read viewModel.expertMoreAction
                        viewModelExpertMoreAction = viewModel.getExpertMoreAction();
                        // read viewModel.searchAction
                        viewModelSearchAction = viewModel.getSearchAction();
                        // read viewModel.newsAction
                        viewModelNewsAction = viewModel.getNewsAction();
                        // read viewModel.courseModuleAction
                        viewModelCourseModuleAction = viewModel.getCourseModuleAction();
                        // read viewModel.resourceModuleAction
                        viewModelResourceModuleAction = viewModel.getResourceModuleAction();
                        // read viewModel.gotoCourserAction
                        viewModelGotoCourserAction = viewModel.getGotoCourserAction();
                    }
            }

                    // Read on every pass that passes the 0x7 test, because visibility depends on
                    // the field instance the view model currently returns.
                    if (viewModel != null) {
                        // read viewModel.lastCourse
                        viewModelLastCourse = viewModel.getLastCourse();
                    }
                    // Registers this binding as a listener on the field under local id 0,
                    // replacing any earlier registration. A later set on the field then reaches
                    // onLastCourseChanged; a null field leaves nothing registered.
                    updateRegistration(0, viewModelLastCourse);


                    if (viewModelLastCourse != null) {
                        // read viewModel.lastCourse.get()
                        viewModelLastCourseGetValue = viewModelLastCourse.get();
                    }


                    // read viewModel.lastCourse.get() != null
                    viewModelLastCourseGetValueNeLastCv = (viewModelLastCourseGetValue) != (java.lang.Object)null;
                if((dirtyFlags & 0x7L) != 0) {
                    // Records which branch applies, as described in the flag mapping below: flag 4
                    // when a course is present, flag 3 when it is null.
                    if(viewModelLastCourseGetValueNeLastCv) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                    // read viewModel.lastCourse.get() != null ? VISIBLE : GONE
                    viewModelLastCourseGetValueNeLastCvViewModelLastCourseGoneViewVISIBLEViewGONE = ((viewModelLastCourseGetValueNeLastCv) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Uses the same 0x6 mask as the reads, so commands are rebound only when they were
        // re-read. Otherwise the null locals would overwrite handlers that are already attached.
        if ((dirtyFlags & 0x6L) != 0) {
            TextBinding.bindClick(this.layout2, viewModelCourseModuleAction, false);
            TextBinding.bindClick(this.text10, viewModelExpertMoreAction, false);
            TextBinding.bindClick(this.linearContainer, viewModelNewsMoreAction, false);
            TextBinding.bindClick(this.courseLayout, viewModelGotoCourserAction, false);
            TextBinding.bindClick(this.roundLayout3, viewModelNewsAction, false);
            TextBinding.bindClick(this.layout6, viewModelResourceModuleAction, false);
            TextBinding.bindClick(this.roundLayout5, viewModelSearchAction, false);
            TextBinding.bindClick(this.layout8, viewModelCircleModuleAction, false);
            TextBinding.bindClick(this.layout9, viewModelToolsHomeAction, false);
        }
        // Example: lastCourse.get() returns a course, so the test is true and courseLayout becomes
        // VISIBLE. A null value, a null field or a null view model gives GONE.
        if ((dirtyFlags & 0x7L) != 0) {
            this.courseLayout.setVisibility(viewModelLastCourseGetValueNeLastCvViewModelLastCourseGoneViewVISIBLEViewGONE);
        }
    }
    // dirty flag
    public long mDirtyFlags = -1L;
    /* flag mapping
        flag 0 (0x1L): viewModel.lastCourse
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): invalidate all
        flag 3 (0x8L): viewModel.lastCourse.get() == null
        flag 4 (0x10L): viewModel.lastCourse.get() != null
    flag mapping end*/
}
