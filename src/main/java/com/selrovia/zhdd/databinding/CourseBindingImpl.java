/*
 * Binds the course screen to a CourseViewModel: six click commands on buttons and layouts, and
 * four observable strings shown as day, hour, minute and second texts. The dirty mask has one bit
 * per observed string (0x1 second, 0x2 hour, 0x4 min, 0x8 day), 0x10 for a new model and 0x20 for
 * invalidate-all. onFieldChange sets the string bits, while setModel and invalidateAll set the
 * other two. executeBindings takes and clears the mask under the lock, reads only what the set
 * bits require, re-registers listeners on the four fields, and writes the results.
 */
package com.selrovia.zhdd.databinding;

import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.selrovia.zhdd.R;

import androidx.databinding.DataBindingComponent;

import app.binding.command.BindingCommand;

public class CourseBindingImpl extends CourseBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // No included layouts, so hasPendingBindings() and invalidateAll() have no child binding to check.
        sIncludes = null;

        // 21 views are found by resource id at slots 11 to 31; slots 1 to 10 are tagged bound
        // views and slot 0 is the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.topLayout, 11);
        sViewsWithIds.put(R.id.refreshLayout, 12);
        sViewsWithIds.put(R.id.banner, 13);
        sViewsWithIds.put(R.id.promotionList, 14);
        sViewsWithIds.put(R.id.liveLayout, 15);
        sViewsWithIds.put(R.id.liveTipsImage, 16);
        sViewsWithIds.put(R.id.statusLayout, 17);
        sViewsWithIds.put(R.id.titleContainer, 18);
        sViewsWithIds.put(R.id.titleText, 19);
        sViewsWithIds.put(R.id.headerLayout, 20);
        sViewsWithIds.put(R.id.courseCategoryLayout, 21);
        sViewsWithIds.put(R.id.categoryLayout, 22);
        sViewsWithIds.put(R.id.courseTypeList, 23);
        sViewsWithIds.put(R.id.audioCourseTypeList, 24);
        sViewsWithIds.put(R.id.emptyText, 25);
        sViewsWithIds.put(R.id.searchLayout, 26);
        sViewsWithIds.put(R.id.searchImage, 27);
        sViewsWithIds.put(R.id.expertTitleText, 28);
        sViewsWithIds.put(R.id.expertList, 29);
        sViewsWithIds.put(R.id.title, 30);
        sViewsWithIds.put(R.id.list, 31);
    }
    // views
    public final androidx.constraintlayout.widget.ConstraintLayout rootLayout;
    public final android.widget.ImageView finishButton;
    public final android.widget.LinearLayout courseSearchLayout;
    public final android.widget.TextView hourText;
    public final android.widget.TextView minText;
    public final android.widget.TextView secondText;
    public final android.widget.TextView dayText;
    public final android.widget.ImageView promotionButton;

    public CourseBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 32 slots: the root, ten tagged views and 21 id-mapped views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds));
    }
    public CourseBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of observed fields, local ids 0 to 3 in onFieldChange; each cast
        // takes one slot of the bindings array and passes it to the CourseBinding parameter in
        // that position.
        super(bindingComponent, root, 4
            , (com.minminaya.widget.GeneralRoundLinearLayout) bindings[27]
            , (androidx.recyclerview.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[9]
            , (com.youth.banner.Banner) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (androidx.recyclerview.widget.RecyclerView) bindings[25]
            , (android.widget.RelativeLayout) bindings[29]
            , (androidx.recyclerview.widget.RecyclerView) bindings[31]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[18]
            , (com.minminaya.widget.GeneralRoundLinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[19]
            , (com.youth.banner.indicator.RoundLinesIndicator) bindings[14]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[16]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            , (android.widget.RelativeLayout) bindings[23]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            );
        // Only the tagged slots 1 to 10 and the root have their tags cleared; id-mapped views are
        // not touched.
        this.audioCourseTypeButton.setTag(null);
        this.expertMoreButton.setTag(null);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.finishButton = (android.widget.ImageView) bindings[1];
        this.finishButton.setTag(null);
        this.courseSearchLayout = (android.widget.LinearLayout) bindings[2];
        this.courseSearchLayout.setTag(null);
        this.hourText = (android.widget.TextView) bindings[3];
        this.hourText.setTag(null);
        this.minText = (android.widget.TextView) bindings[4];
        this.minText.setTag(null);
        this.secondText = (android.widget.TextView) bindings[5];
        this.secondText.setTag(null);
        this.dayText = (android.widget.TextView) bindings[6];
        this.dayText.setTag(null);
        this.promotionButton = (android.widget.ImageView) bindings[7];
        this.promotionButton.setTag(null);
        this.courseTypeButton.setTag(null);
        setRootTag(root);
        // Sets bit 0x20 and schedules the first pass, which binds every command and text.
        invalidateAll();
    }

    /**
     * Starts as all ones and is replaced by 32 when invalidateAll() runs at the end of construction.
     */
    public long mDirtyFlags = -1;
    @Override
    public boolean hasPendingBindings() {
        // Any set bit counts as pending, including the all-ones starting value.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 32 is 0x20, invalidate-all. It is inside every mask in executeBindings() (0x3f, 0x30 to 0x38), so
            // the next pass refreshes everything.
            mDirtyFlags = 32;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls: 0 second, 1 hour, 2 min, 3 day; other ids
        // return false.
        switch (localFieldId) {
            case 0 :
                return onSecondChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onHourChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onMinChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onDayChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    public final boolean onSecondChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        // fieldId 0 is the whole-value change an ObservableField reports; it sets bit 0x1, which
        // only masks 0x3f and 0x31 include, so only secondText is refreshed.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1;
            }
            return true;
        }
        return false;
    }
    public final boolean onHourChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        // Bit 0x2 is matched only by 0x3f and 0x32, refreshing hourText.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2;
            }
            return true;
        }
        return false;
    }
    public final boolean onMinChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        // Bit 0x4 refreshes minText through mask 0x34.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4;
            }
            return true;
        }
        return false;
    }
    public final boolean onDayChanged(androidx.databinding.ObservableField<java.lang.String> object, int fieldId) {
        // Bit 0x8 refreshes dayText through mask 0x38.
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8;
            }
            return true;
        }
        return false;
    }


    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Copy and clear under the lock; callbacks that arrive during the pass set bits again and
        // trigger another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // model
        com.selrovia.zhdd.module.course.CourseViewModel model = this.model;
        // model.second
        androidx.databinding.ObservableField<java.lang.String> modelSecond = null;
        // model.second.get()
        java.lang.String modelSecondGet = null;
        // model.hour.get()
        java.lang.String modelHourGet = null;
        // model.audioCourseTypeAction
        BindingCommand modelAudioCourseTypeAction = null;
        // model.hour
        androidx.databinding.ObservableField<java.lang.String> modelHour = null;
        // model.min.get()
        java.lang.String modelMinGet = null;
        // model.expertMoreAction
        BindingCommand modelExpertMoreAction = null;
        // model.min
        androidx.databinding.ObservableField<java.lang.String> modelMin = null;
        // model.day.get()
        java.lang.String modelDayGet = null;
        // model.promotionCourseTypeAction
        BindingCommand modelPromotionCourseTypeAction = null;
        // model.finishAction
        BindingCommand modelFinishAction = null;
        // model.courseSearchTypeAction
        BindingCommand modelCourseSearchTypeAction = null;
        // model.courseTypeAction
        BindingCommand modelCourseTypeAction = null;
        // model.day
        androidx.databinding.ObservableField<java.lang.String> modelDay = null;

        // 0x3f covers all six bits, so an empty mask skips every read.
        if ((dirtyFlags & 0x3f) != 0) {





                // 0x30 is the model and invalidate-all bits; the six commands depend only on the
                // model reference, so a timer-text change alone does not re-read them.
                if ((dirtyFlags & 0x30) != 0 && model != null) {
                    // read model.courseSearchTypeAction
                    modelCourseSearchTypeAction = model.getCourseSearchTypeAction();
                    // read model.promotionCourseTypeAction
                    modelPromotionCourseTypeAction = model.getPromotionCourseTypeAction();
                    // read model.expertMoreAction
                    modelExpertMoreAction = model.getExpertMoreAction();
                    // read model.courseTypeAction
                    modelCourseTypeAction = model.getCourseTypeAction();
                    // read model.audioCourseTypeAction
                    modelAudioCourseTypeAction = model.getAudioCourseTypeAction();
                    // read model.finishAction
                    modelFinishAction = model.getFinishAction();
                }
            // Example: onSecondChanged sets 0x1, so dirtyFlags is 0x1; 0x1 & 0x31 is non-zero,
            // while 0x1 & 0x32, 0x34, 0x38 and 0x30 are all zero, so only the second field is
            // re-read and only secondText is written.
            if ((dirtyFlags & 0x31) != 0) {

                    if (model != null) {
                        // read model.second
                        modelSecond = model.getSecond();
                    }
                    // Registering slot 0 on the current field moves the listener when the model
                    // supplies a different field object, and drops it when the model or field is
                    // null.
                    updateRegistration(0, modelSecond);


                    // A null model or field leaves the text null, and that null is still passed to
                    // setText below.
                    if (modelSecond != null) {
                        // read model.second.get()
                        modelSecondGet = modelSecond.get();
                    }
            }
            if ((dirtyFlags & 0x32) != 0) {

                    if (model != null) {
                        // read model.hour
                        modelHour = model.getHour();
                    }
                    updateRegistration(1, modelHour);


                    if (modelHour != null) {
                        // read model.hour.get()
                        modelHourGet = modelHour.get();
                    }
            }
            if ((dirtyFlags & 0x34) != 0) {

                    if (model != null) {
                        // read model.min
                        modelMin = model.getMin();
                    }
                    updateRegistration(2, modelMin);


                    if (modelMin != null) {
                        // read model.min.get()
                        modelMinGet = modelMin.get();
                    }
            }
            // 0x38 is the day bit 0x8 plus the 0x30 model and invalidate-all bits.
            if ((dirtyFlags & 0x38) != 0) {

                    if (model != null) {
                        // read model.day
                        modelDay = model.getDay();
                    }
                    updateRegistration(3, modelDay);


                    if (modelDay != null) {
                        // read model.day.get()
                        modelDayGet = modelDay.get();
                    }
            }
        }
        // Commands are rebound only on the model or invalidate-all bits; with a null model, null
        // commands are passed to bindClick for all six views.
        if ((dirtyFlags & 0x30) != 0) {

            TextBinding.bindClick(this.audioCourseTypeButton, modelAudioCourseTypeAction, false);
            TextBinding.bindClick(this.expertMoreButton, modelExpertMoreAction, false);
            TextBinding.bindClick(this.finishButton, modelFinishAction, false);
            TextBinding.bindClick(this.courseSearchLayout, modelCourseSearchTypeAction, false);
            TextBinding.bindClick(this.promotionButton, modelPromotionCourseTypeAction, false);
            TextBinding.bindClick(this.courseTypeButton, modelCourseTypeAction, false);
        }
        // Each write uses the same mask as its read above; with a different mask the local would
        // still be null and the view would be blanked.
        if ((dirtyFlags & 0x32) != 0) {

            TextViewBindingAdapter.setText(this.hourText, modelHourGet);
        }
        if ((dirtyFlags & 0x34) != 0) {

            TextViewBindingAdapter.setText(this.minText, modelMinGet);
        }
        if ((dirtyFlags & 0x31) != 0) {

            TextViewBindingAdapter.setText(this.secondText, modelSecondGet);
        }
        if ((dirtyFlags & 0x38) != 0) {

            TextViewBindingAdapter.setText(this.dayText, modelDayGet);
        }
    }
    /**
     * Bit 0x10 is in every mask, so a new model re-reads all commands and all four fields and
     * moves the listeners to the new model's fields; notifyPropertyChanged(9) reports it under the
     * same id setVariable accepts.
     */
    public void setModel(com.selrovia.zhdd.module.course.CourseViewModel Model) {
        this.model = Model;
        synchronized(this) {
            mDirtyFlags |= 0x10;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Only id 9 is handled; any other id returns false and changes nothing, and a value for id
        // 9 that is not a CourseViewModel throws ClassCastException.
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((com.selrovia.zhdd.module.course.CourseViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }
}
