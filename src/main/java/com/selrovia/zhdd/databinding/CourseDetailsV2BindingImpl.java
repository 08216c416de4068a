/*
 * Binds the course details layout to CourserDetailsV2ViewModel: five click commands, the course
 * name, the play count, and the collection toggle's label and top drawable. Three ObservableFields
 * from the view model are registered under ids 0 to 2, and a change to any of them sets its own
 * dirty bit (1, 2 or 4) through onFieldChange. setViewModel sets bit 8 and invalidateAll sets bit
 * 16. executeBindings takes and clears these bits, then recomputes and rewrites only the views
 * whose mask includes a set bit, so a change to the play count alone touches only playNumText.
 */
package com.selrovia.zhdd.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.text.TextBinding;
import androidx.appcompat.content.res.AppCompatResources;
import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovia.zhdd.model.vo.bean.CourseDetailsBean;
import com.selrovia.zhdd.module.course.detail_v2.CourserDetailsV2ViewModel;
import com.minminaya.widget.GeneralRoundConstraintLayout;
import com.tencent.liteav.superplayer.SuperPlayerView;
import com.zhdd.shape.layout.ShapeConstraintLayout;

import app.binding.command.BindingCommand;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseDetailsV2BindingImpl extends CourseDetailsV2Binding {
    public final ConstraintLayout middleLayout;
    public final TextView playNumText;
    public final ConstraintLayout topLayout;
    public final LinearLayout actionLinearLayout;
    public final TextView buyTextView;
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps layout view ids to slots 10 to 28. Slots 0 to 9 are tagged views whose tags the
     * constructor clears.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public long mDirtyFlags = -1;

    static {
        sViewsWithIds.put(2131363168, 10);
        sViewsWithIds.put(2131362285, 11);
        sViewsWithIds.put(2131363549, 12);
        sViewsWithIds.put(2131362104, 13);
        sViewsWithIds.put(2131361908, 14);
        sViewsWithIds.put(2131363205, 15);
        sViewsWithIds.put(2131363107, 16);
        sViewsWithIds.put(2131364012, 17);
        sViewsWithIds.put(2131364015, 18);
        sViewsWithIds.put(2131362061, 19);
        sViewsWithIds.put(2131362635, 20);
        sViewsWithIds.put(2131362633, 21);
        sViewsWithIds.put(2131361987, 22);
        sViewsWithIds.put(2131362832, 23);
        sViewsWithIds.put(2131362197, 24);
        sViewsWithIds.put(2131361989, 25);
        sViewsWithIds.put(2131361996, 26);
        sViewsWithIds.put(2131361990, 27);
        sViewsWithIds.put(2131361991, 28);
    }

    public CourseDetailsV2BindingImpl(DataBindingComponent bindingComponent, View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 29, sIncludes, sViewsWithIds));
    }

    public CourseDetailsV2BindingImpl(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // 3 is the number of observable slots, matching the three cases that onFieldChange
        // handles.
        super(bindingComponent, view, 3, (AppBarLayout) bindings[14], (View) bindings[22], (ShapeConstraintLayout) bindings[25], (TextView) bindings[27], (TextView) bindings[28], (TextView) bindings[26], (ConstraintLayout) bindings[19], (CoordinatorLayout) bindings[13], (TextView) bindings[4], (ViewPager) bindings[24], (TextView) bindings[2], (ImageView) bindings[11], (TextView) bindings[3], (GeneralRoundConstraintLayout) bindings[1], (RecyclerView) bindings[21], (TextView) bindings[6], (TextView) bindings[20], (MagicIndicator) bindings[23], (TextView) bindings[16], (RelativeLayout) bindings[10], (ConstraintLayout) bindings[15], (SuperPlayerView) bindings[12], (TextView) bindings[17], (TextView) bindings[18]);
        this.collectionText.setTag(null);
        this.courseTitleText.setTag(null);
        this.downloadText.setTag(null);
        this.vipLayout.setTag(null);
        this.menuText.setTag(null);
        this.topLayout = (ConstraintLayout) bindings[0];
        this.topLayout.setTag(null);
        this.playNumText = (TextView) bindings[5];
        this.playNumText.setTag(null);
        this.middleLayout = (ConstraintLayout) bindings[7];
        this.middleLayout.setTag(null);
        this.actionLinearLayout = (LinearLayout) bindings[8];
        this.actionLinearLayout.setTag(null);
        this.buyTextView = (TextView) bindings[9];
        this.buyTextView.setTag(null);
        // invalidateAll sets bit 16, so the first pass fills every bound view and registers all
        // three observables.
        setRootTag(view);
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        // bit 0x10 forces every binding to refresh
        synchronized (this) {
            this.mDirtyFlags = 16L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the id passed to updateRegistration in executeBindings, so each case
        // casts to the field type registered under that id. Returning true makes ViewDataBinding
        // request a rebind.
        switch (localFieldId) {
            case 0:
                return onChangeViewModelCourseInfo((ObservableField) object, fieldId);
            case 1:
                return onChangeViewModelCollection((ObservableField) object, fieldId);
            case 2:
                return onChangeViewModelCoursePlayNum((ObservableField) object, fieldId);
            default:
                return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean setVariable(int variableId, Object variable) {
        if (9 != variableId) {
            return false;
        }
        setViewModel((CourserDetailsV2ViewModel) variable);
        return true;
    }

    public final boolean onChangeViewModelCourseInfo(ObservableField<CourseDetailsBean> observableField, int fieldId) {
        // ObservableField reports a new value with fieldId 0. Any other id is ignored and no
        // rebind is requested.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 1 selects only the course name update in executeBindings, through mask 25.
            this.mDirtyFlags |= 1;
        }
        return true;
    }

    public final boolean onChangeViewModelCollection(ObservableField<Integer> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 2 reaches the collection label and drawable through mask 26.
            this.mDirtyFlags |= 2;
        }
        return true;
    }

    public final boolean onChangeViewModelCoursePlayNum(ObservableField<String> observableField, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            // Bit 4 reaches only playNumText, through mask 28.
            this.mDirtyFlags |= 4;
        }
        return true;
    }

    @Override // androidx.databinding.ViewDataBinding
    public void executeBindings() {
        String courseName;
        String playNum;
        CourseDetailsBean courseDetailsBean;
        boolean collected;
        Drawable drawable;
        String playNumValue;
        String collectionLabel;
        BindingCommand buyAction;
        BindingCommand courserVipAction;
        BindingCommand downloadAction;
        BindingCommand collectionAction;
        BindingCommand showMenuAction;
        long dirtyFlags;
        // The copy and clear happen together under the lock, so a field change that arrives
        // mid-pass sets a bit in the cleared field and causes another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        CourserDetailsV2ViewModel courserDetailsV2ViewModel = this.viewModel;
        // 31 is the union of bits 1, 2, 4, 8 and 16. If none is set, every output stays null and
        // no view is touched, since each write below is guarded by a narrower mask.
        if ((31 & dirtyFlags) != 0) {
            // Commands are read only when a new view model arrives or a full refresh runs (mask
            // 24, bits 8 and 16). A change to an observable alone leaves them null, and the
            // matching write below is skipped.
            if ((24 & dirtyFlags) != 0) {
                if (courserDetailsV2ViewModel != null) {
                    downloadAction = courserDetailsV2ViewModel.getDownloadAction();
                    collectionAction = courserDetailsV2ViewModel.getCollectionAction();
                    showMenuAction = courserDetailsV2ViewModel.getShowMenuAction();
                    courserVipAction = courserDetailsV2ViewModel.getCourserVipAction();
                    buyAction = courserDetailsV2ViewModel.getBuyAction();
                } else {
                    buyAction = null;
                    courserVipAction = null;
                    downloadAction = null;
                    collectionAction = null;
                    showMenuAction = null;
                }
            } else {
                buyAction = null;
                courserVipAction = null;
                downloadAction = null;
                collectionAction = null;
                showMenuAction = null;
            }
            if ((dirtyFlags & 25) != 0) {
                ObservableField<CourseDetailsBean> courseInfo = courserDetailsV2ViewModel != null ? courserDetailsV2ViewModel.getCourseInfo() : null;
                // Registration runs even when the field is null. That drops any listener left on a
                // previous view model's field, so its changes no longer mark this binding dirty.
                updateRegistration(0, courseInfo);
                if (courseInfo != null) {
                    courseDetailsBean = courseInfo.get();
                } else {
                    courseDetailsBean = null;
                }
                if (courseDetailsBean != null) {
                    courseName = courseDetailsBean.getCourse_name();
                } else {
                    courseName = null;
                }
            } else {
                courseName = null;
            }
            if ((dirtyFlags & 26) != 0) {
                ObservableField<Integer> collection = courserDetailsV2ViewModel != null ? courserDetailsV2ViewModel.getCollection() : null;
                updateRegistration(1, collection);
                // safeUnbox turns a null Integer into 0, so only a stored value of exactly 1
                // counts as collected. Example: get() returns 1, collected is true, and the first
                // string and first drawable of each pair below are chosen. A value of 0 or 2, or
                // null, chooses the second of each.
                collected = ViewDataBinding.safeUnbox(collection != null ? collection.get() : null) == 1;
                if ((dirtyFlags & 26) != 0) {
                    dirtyFlags = collected ? dirtyFlags | 64 | 256 : dirtyFlags | 32 | 128;
                }
                // Both the label and the drawable are resolved through collectionText's own
                // resources and context.
                String collectionString = collected ? this.collectionText.getResources().getString(2131886953) : this.collectionText.getResources().getString(2131886952);
                drawable = AppCompatResources.getDrawable(this.collectionText.getContext(), collected ? 2131231601 : 2131231602);
                collectionLabel = collectionString;
            } else {
                collectionLabel = null;
                drawable = null;
            }
            if ((dirtyFlags & 28) != 0) {
                ObservableField<String> coursePlayNum = courserDetailsV2ViewModel != null ? courserDetailsV2ViewModel.getCourserPlayNum() : null;
                updateRegistration(2, coursePlayNum);
                if (coursePlayNum != null) {
                    playNumValue = coursePlayNum.get();
                } else {
                    playNumValue = null;
                }
                playNum = playNumValue;
            } else {
                playNum = null;
            }
        } else {
            courseName = null;
            collectionLabel = null;
            drawable = null;
            playNum = null;
            downloadAction = null;
            collectionAction = null;
            showMenuAction = null;
            courserVipAction = null;
            buyAction = null;
        }
        // Drawable and text are written together under mask 26, so one collection change updates
        // both in the same pass.
        if ((26 & dirtyFlags) != 0) {
            TextViewBindingAdapter.setDrawableTop(this.collectionText, drawable);
            TextViewBindingAdapter.setText(this.collectionText, collectionLabel);
        }
        // When viewModel is null, every command passed here is null.
        if ((dirtyFlags & 24) != 0) {
            TextBinding.bindClick(this.collectionText, collectionAction, false);
            TextBinding.bindClick(this.downloadText, downloadAction, false);
            TextBinding.bindClick(this.vipLayout, courserVipAction, false);
            TextBinding.bindClick(this.menuText, showMenuAction, false);
            TextBinding.bindClick(this.buyTextView, buyAction, false);
        }
        if ((dirtyFlags & 25) != 0) {
            // courseName is null when the view model, its courseInfo field or the stored bean is
            // null.
            TextViewBindingAdapter.setText(this.courseTitleText, courseName);
        }
        if ((dirtyFlags & 28) != 0) {
            TextViewBindingAdapter.setText(this.playNumText, playNum);
        }
    }

    public void setViewModel(CourserDetailsV2ViewModel courserDetailsV2ViewModel) {
        this.viewModel = courserDetailsV2ViewModel;
        synchronized (this) {
            // Bit 8 falls in masks 24, 25, 26 and 28, so a new view model refreshes the commands
            // and reregisters all three observables.
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(9);
        // The field assignment must precede this call so that the scheduled pass reads the new
        // view model.
        super.requestRebind();
    }
}
