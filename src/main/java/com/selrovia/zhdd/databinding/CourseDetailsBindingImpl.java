/*
 * Binds the views of a course details screen to a CourseDetailsViewModel. It finds 31 view slots
 * in the inflated layout and keeps the ones it writes to. On each pass it copies seven observable
 * view-model fields and five click commands into texts, a background, an icon and an enabled
 * state. A long bit set, mDirtyFlags, is shared by the methods: onFieldChange and setViewModel OR
 * in bits, invalidateAll sets a catch-all bit, and executeBindings takes and clears the set, then
 * reruns only the blocks whose mask hits a set bit. Each pass re-registers listeners on the fields
 * it reads, so later changes come back through onFieldChange.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.R;
import com.minminaya.widget.GeneralRoundLinearLayout;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;

/**
 * Bit layout of mDirtyFlags: 0x1 to 0x40 stand for local fields 0 to 6 (second, courseInfo,
 * byyInfo, hour, collection, timeInfo, min), 0x80 for a new view model and 0x100 for a full
 * invalidate, so 0x1ff covers all nine.
 */
public class CourseDetailsBindingImpl extends CourseDetailsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // This layout has no included layouts, so mapBindings gets null for them.
        sIncludes = null;
        // Maps view ids to their slot in the bindings array, here slots 15 to 30. Slots 0 to 14
        // hold the views that carry binding expressions, and the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.horLine, 15);
        sViewsWithIds.put(R.id.titleBarLayout, 16);
        sViewsWithIds.put(R.id.rlayTop, 17);
        sViewsWithIds.put(R.id.detailPlayer, 18);
        sViewsWithIds.put(R.id.profLayout, 19);
        // Some entries use raw integer ids instead of R constants. They still land in slots 20,
        // 21, 22 and 30.
        sViewsWithIds.put(2131363484, 20);
        sViewsWithIds.put(2131362592, 21);
        sViewsWithIds.put(2131362590, 22);
        sViewsWithIds.put(R.id.clayBody, 23);
        sViewsWithIds.put(R.id.appBarLayout, 24);
        sViewsWithIds.put(R.id.priceInfo, 25);
        sViewsWithIds.put(R.id.courserPriceTv, 26);
        sViewsWithIds.put(R.id.vipCourseTv, 27);
        sViewsWithIds.put(R.id.onlyVipTv, 28);
        sViewsWithIds.put(R.id.magicIndicator, 29);
        sViewsWithIds.put(2131362171, 30);
    }
    /**
     * Starts with every bit set, so hasPendingBindings reports true before any pass. The
     * constructor then narrows it to 0x100 through invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout rootLayout;
    @NonNull
    private final TextView hourTv;
    @NonNull
    private final LinearLayout downloadLayout;
    @NonNull
    private final TextView collectionTv;
    @NonNull
    private final TextView downloadTv;
    @NonNull
    private final TextView courseFileTv;
    @NonNull
    private final TextView minTv;
    @NonNull
    private final TextView secondTv;
    @NonNull
    private final ConstraintLayout priceLayout;
    @NonNull
    private final GeneralRoundLinearLayout opnVipLayout;
    @NonNull
    private final ConstraintLayout clayBodyLayout;

    public CourseDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 31 is the slot count, giving bindings array indices 0 to 30, one per entry used below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 31, sIncludes, sViewsWithIds));
    }
    private CourseDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 7 is the number of observable local fields, matching cases 0 to 6 in onFieldChange. The
        // remaining arguments pass slots to the superclass's public view fields.
        super(bindingComponent, root, 7
            , (com.google.android.material.appbar.AppBarLayout) bindings[24]
            , (android.widget.TextView) bindings[5]
            , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[23]
            , (androidx.viewpager.widget.ViewPager) bindings[30]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[26]
            , (com.selrovia.zhdd.module.player.ZddVideoCustomPlayer) bindings[18]
            , (android.view.View) bindings[15]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[29]
            , (android.widget.TextView) bindings[28]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[27]
            );
        // Clearing the tags of bound views leaves them with no leftover binding tag. setRootTag
        // below then links the root to this binding.
        this.byyTv.setTag(null);
        this.buyLayout.setTag(null);
        // Views with expressions but no public field are kept privately here, from slots 0 to 13.
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.hourTv = (android.widget.TextView) bindings[1];
        this.hourTv.setTag(null);
        this.downloadLayout = (android.widget.LinearLayout) bindings[10];
        this.downloadLayout.setTag(null);
        this.collectionTv = (android.widget.TextView) bindings[11];
        this.collectionTv.setTag(null);
        this.downloadTv = (android.widget.TextView) bindings[12];
        this.downloadTv.setTag(null);
        this.courseFileTv = (android.widget.TextView) bindings[13];
        this.courseFileTv.setTag(null);
        this.minTv = (android.widget.TextView) bindings[2];
        this.minTv.setTag(null);
        this.secondTv = (android.widget.TextView) bindings[3];
        this.secondTv.setTag(null);
        this.priceLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[4];
        this.priceLayout.setTag(null);
        this.opnVipLayout = (com.minminaya.widget.GeneralRoundLinearLayout) bindings[8];
        this.opnVipLayout.setTag(null);
        this.clayBodyLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[9];
        this.clayBodyLayout.setTag(null);
        this.timeInfoTv.setTag(null);
        this.titleNameTv.setTag(null);
        setRootTag(root);
        // Forces a first full pass so every bound view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs 0x100. Every block mask below contains 0x100, so the next
        // executeBindings redoes all reads and writes.
        synchronized(this) {
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // The lock matches the writers in onChange methods and setViewModel, which may run on
        // another thread.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 is accepted, and it is routed to setViewModel. Any other id returns
        // false, telling the caller nothing was set.
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.course.details.CourseDetailsViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.selrovia.zhdd.module.course.details.CourseDetailsViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x80 is in every block mask, so a new view model refreshes every bound view.
            // notifyPropertyChanged(9) then tells observers of this binding that the property
            // changed.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration in executeBindings, and each slot
        // maps to one dirty bit. A true return asks the framework to rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeSecond((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeCourseInfo((androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.CourseDetailsBean>) object, fieldId);
            case 2 :
                return onChangeByyInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeHour((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeCollection((androidx.databinding.ObservableField<java.lang.Integer>) object, fieldId);
            case 5 :
                return onChangeTimeInfo((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeMin((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeSecond(androidx.databinding.ObservableField<java.lang.String> ViewModelSecond, int fieldId) {
        // Only a whole-value change (field id 0) marks bit 0x1. Any other id is ignored and
        // returns false, so no rebind is scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCourseInfo(androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.CourseDetailsBean> ViewModelCourseInfo, int fieldId) {
        // Same rule as onChangeSecond, with bit 0x2 for courseInfo.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeByyInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelByyInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHour(androidx.databinding.ObservableField<java.lang.String> ViewModelHour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCollection(androidx.databinding.ObservableField<java.lang.Integer> ViewModelCollection, int fieldId) {
        // Same rule, with bit 0x10 for collection.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTimeInfo(androidx.databinding.ObservableField<java.lang.String> ViewModelTimeInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMin(androidx.databinding.ObservableField<java.lang.String> ViewModelMin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock. A change that arrives during this pass sets a
            // fresh bit and is handled by a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelSecond = null;
        java.lang.String viewModelHourGet = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelSecond1 = null;
        // The field is read once, so the whole pass uses one view model even if setViewModel runs
        // meanwhile.
        com.selrovia.zhdd.module.course.details.CourseDetailsViewModel viewModel = this.viewModel;
        java.lang.String viewModelCourseInfoGetCourse_name = null;
        android.graphics.drawable.Drawable viewModelCollectionBuyLayoutAndroidDrawableKcIconShoucangViewModelCollectionBuyLayoutAndroidDrawableSpIconSc = null;
        BindingCommand viewModelDownloadAction = null;
        boolean viewModelCourseInfoGetIsPaymentBuyLayoutIsEnabled1 = false;
        java.lang.String viewModelTimeInfoGet = null;
        java.lang.String viewModelByyInfoGet = null;
        android.graphics.drawable.Drawable viewModelCourseInfoGetIsPaymentBuyLayoutAndroidDrawableFreeButtonBgBuyLayoutAndroidDrawableAgreementConfirm = null;
        BindingCommand viewModelOpnVipAction = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelMin = null;
        com.selrovia.zhdd.model.vo.bean.CourseDetailsBean viewModelCourseInfoGet = null;
        BindingCommand viewModelBuyAction = null;
        androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.CourseDetailsBean> viewModelCourseInfo = null;
        BindingCommand viewModelCollectionAction = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelHour = null;
        androidx.databinding.ObservableField<java.lang.String> viewModelByyInfo = null;
        java.lang.String viewModelMinGet = null;
        BindingCommand viewModelCourseFileAction = null;
        boolean viewModelCourseInfoGetIsPaymentBuyLayoutIsEnabled = false;
        androidx.databinding.ObservableField<java.lang.String> viewModelTimeInfo = null;
        androidx.databinding.ObservableField<java.lang.Integer> viewModelCollection = null;
        int viewModelCourseInfoGetIsPayment = 0;
        boolean viewModelCollectionGetEquals1 = false;

        // If none of the nine bits is set, the read phase is skipped. Every write block below uses
        // a subset of this mask, so it is skipped too.
        if ((dirtyFlags & 0x1ffL) != 0) {

            // Each mask is 0x180 (full invalidate or new view model) plus one field bit. Example:
            // a change to hour alone sets 0x8, so only the 0x188 blocks run and only hourTv is
            // rewritten.
            if ((dirtyFlags & 0x181L) != 0) {

                if (viewModel != null) {
                    // read viewModel.second
                    viewModelSecond1 = viewModel.getSecond();
                }
                // Called even when viewModelSecond1 is null, which keeps slot 0 in step with the
                // current view model's field.
                updateRegistration(0, viewModelSecond1);

                if (viewModelSecond1 != null) {
                    // read viewModel.second.get()
                    viewModelSecond = viewModelSecond1.get();
                }
            }
            // Commands are read only when the view model itself changes or on a full invalidate,
            // so this block has no field bit.
            if ((dirtyFlags & 0x180L) != 0) {

                if (viewModel != null) {
                    viewModelDownloadAction = viewModel.getDownloadAction();
                    viewModelCollectionAction = viewModel.getCollectionAction();
                    viewModelOpnVipAction = viewModel.getOpnVipAction();
                    viewModelCourseFileAction = viewModel.getCourseFileAction();
                    viewModelBuyAction = viewModel.getBuyAction();
                }
            }
            if ((dirtyFlags & 0x182L) != 0) {

                if (viewModel != null) {
                    // read viewModel.courseInfo
                    viewModelCourseInfo = viewModel.getCourseInfo();
                }
                updateRegistration(1, viewModelCourseInfo);

                if (viewModelCourseInfo != null) {
                    // read viewModel.courseInfo.get()
                    viewModelCourseInfoGet = viewModelCourseInfo.get();
                }

                // If courseInfo or its value is null, the course name stays null and isPayment
                // stays 0.
                if (viewModelCourseInfoGet != null) {
                    // read viewModel.courseInfo.get().getCourse_name()
                    viewModelCourseInfoGetCourse_name = viewModelCourseInfoGet.getCourse_name();
                    // read viewModel.courseInfo.get().getIsPayment()
                    viewModelCourseInfoGetIsPayment = viewModelCourseInfoGet.getIsPayment();
                }
                // read viewModel.courseInfo.get().getIsPayment() == 0
                viewModelCourseInfoGetIsPaymentBuyLayoutIsEnabled1 = (viewModelCourseInfoGetIsPayment) == (0);
                // read viewModel.courseInfo.get().getIsPayment() == 1
                viewModelCourseInfoGetIsPaymentBuyLayoutIsEnabled= (viewModelCourseInfoGetIsPayment) == (1);
                // Records the chosen branch in extra bits of the local copy only. mDirtyFlags is
                // not changed here.
                if((dirtyFlags & 0x182L) != 0) {
                    if(viewModelCourseInfoGetIsPaymentBuyLayoutIsEnabled) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // Worked values: isPayment 1 gives free_button_bg and, since 1 is not 0, a
                // disabled buyLayout. isPayment 0, also the result when no course info is loaded,
                // gives agreement_confirm and an enabled layout. Any other value, say 2, gives
                // agreement_confirm and a disabled layout.
                if(viewModelCourseInfoGetIsPaymentBuyLayoutIsEnabled) {
                    viewModelCourseInfoGetIsPaymentBuyLayoutAndroidDrawableFreeButtonBgBuyLayoutAndroidDrawableAgreementConfirm = AppCompatResources.getDrawable(this.buyLayout.getContext(), R.drawable.free_button_bg);
                }
                else {
                    viewModelCourseInfoGetIsPaymentBuyLayoutAndroidDrawableFreeButtonBgBuyLayoutAndroidDrawableAgreementConfirm = AppCompatResources.getDrawable(this.buyLayout.getContext(), R.drawable.agreement_confirm);
                }
            }
            if ((dirtyFlags & 0x184L) != 0) {

                if (viewModel != null) {
                    // read viewModel.byyInfo
                    viewModelByyInfo = viewModel.getByyInfo();
                }
                updateRegistration(2, viewModelByyInfo);

                if (viewModelByyInfo != null) {
                    // read viewModel.byyInfo.get()
                    viewModelByyInfoGet = viewModelByyInfo.get();
                }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                if (viewModel != null) {
                    // read viewModel.hour
                    viewModelHour = viewModel.getHour();
                }
                updateRegistration(3, viewModelHour);

                if (viewModelHour != null) {
                    // read viewModel.hour.get()
                    viewModelHourGet = viewModelHour.get();
                }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                if (viewModel != null) {
                    // read viewModel.collection
                    viewModelCollection = viewModel.getCollection();
                }
                updateRegistration(4, viewModelCollection);

                // read (viewModel.collection.get()) == (1)
                viewModelCollectionGetEquals1 = safeUnbox(viewModelCollection != null ? viewModelCollection.get() : null) == 1;
                // safeUnbox above turns a null Integer into 0, so a missing collection value
                // counts as not equal to 1.
                if((dirtyFlags & 0x190L) != 0) {
                    if(viewModelCollectionGetEquals1) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // A value of 1 shows sp_icon_sc. A value of 0, null or any other value shows
                // kc_icon_shoucang.
                if (viewModelCollectionGetEquals1) {
                    viewModelCollectionBuyLayoutAndroidDrawableKcIconShoucangViewModelCollectionBuyLayoutAndroidDrawableSpIconSc = AppCompatResources.getDrawable(this.collectionTv.getContext(), R.drawable.sp_icon_sc);
                }
                else {
                    viewModelCollectionBuyLayoutAndroidDrawableKcIconShoucangViewModelCollectionBuyLayoutAndroidDrawableSpIconSc = AppCompatResources.getDrawable(this.collectionTv.getContext(), R.drawable.kc_icon_shoucang);
                }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.timeInfo
                    viewModelTimeInfo = viewModel.getTimeInfo();
                }
                updateRegistration(5, viewModelTimeInfo);

                if (viewModelTimeInfo != null) {
                    // read viewModel.timeInfo.get()
                    viewModelTimeInfoGet = viewModelTimeInfo.get();
                }
            }
            if ((dirtyFlags & 0x1c0L) != 0) {

                if (viewModel != null) {
                    // read viewModel.min
                    viewModelMin = viewModel.getMin();
                }
                updateRegistration(6, viewModelMin);

                if (viewModelMin != null) {
                    // read viewModel.min.get()
                    viewModelMinGet = viewModelMin.get();
                }
            }
        }
        // Write phase. Each view is touched only when its mask matches, using values computed
        // above. With a null view model every text is set to null and every command to null.
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.byyTv, viewModelByyInfoGet);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.buyLayout, viewModelCourseInfoGetIsPaymentBuyLayoutAndroidDrawableFreeButtonBgBuyLayoutAndroidDrawableAgreementConfirm);
            // Enabled only when isPayment is 0, separately from which background was picked above.
            this.buyLayout.setEnabled(viewModelCourseInfoGetIsPaymentBuyLayoutIsEnabled1);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleNameTv, viewModelCourseInfoGetCourse_name);
        }
        if ((dirtyFlags & 0x180L) != 0) {

            // All five click commands are rebound together, only when the view model changes or on
            // a full invalidate.
            TextBinding.bindClick(this.buyLayout, viewModelBuyAction, false);
            TextBinding.bindClick(this.collectionTv, viewModelCollectionAction, false);
            TextBinding.bindClick(this.downloadTv, viewModelDownloadAction, false);
            TextBinding.bindClick(this.courseFileTv, viewModelCourseFileAction, false);
            TextBinding.bindClick(this.opnVipLayout, viewModelOpnVipAction, false);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hourTv, viewModelHourGet);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            // Places the chosen icon above collectionTv's text.
            androidx.databinding.adapters.TextViewBindingAdapter.setDrawableTop(this.collectionTv, viewModelCollectionBuyLayoutAndroidDrawableKcIconShoucangViewModelCollectionBuyLayoutAndroidDrawableSpIconSc);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.minTv, viewModelMinGet);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTv, viewModelSecond);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.timeInfoTv, viewModelTimeInfoGet);
        }
    }
}
