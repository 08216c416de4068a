/*
 * Binds a countdown of four text views (day, hour, minute, second) to four string observable
 * fields on the view model. Each field has its own dirty bit (0x1 second, 0x2 minute, 0x4 hour,
 * 0x8 day); setViewModel adds 0x10 and invalidateAll sets 0x20. When a registered field changes,
 * onFieldChange sets that field's bit, and executeBindings then takes and clears the bits under
 * the lock, re-reads and re-registers only the fields whose bit or a shared bit is set, and writes
 * just those texts.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.course.hall.child.PromotionChildViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public class PromotionChildBindingImpl extends PromotionChildBinding {

    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    public static final SparseIntArray sViewsWithIds;
    static {
        // Maps view ids to slots 5 to 11 of the twelve-element bindings array; slots 0 to 4 hold
        // the root and the four countdown text views and are filled without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.selrovia.zhdd.R.id.title_text, 5);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.state_container, 6);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.right_layout, 7);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.right_text, 8);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.time_layout, 9);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.subtitle_text, 10);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.recycler_view, 11);
    }
    // views
    public final LinearLayout rootLayout;
    public final TextView dayText;
    public final TextView hourText;
    public final TextView minuteText;
    public final TextView secondText;

    public PromotionChildBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }

    public PromotionChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Four local field slots are reserved: 0 second, 1 minute, 2 hour, 3 day, matching the
        // updateRegistration calls and the switch in onFieldChange.
        super(bindingComponent, root, 4
            , (RecyclerView) bindings[11]
            , (GeneralRoundLinearLayout) bindings[7]
            , (LinearLayout) bindings[8]
            , (TextView) bindings[5]
            , (SmartRefreshLayout) bindings[9]
            , (MultiStateContainer) bindings[10]
            , (TextView) bindings[6]
            );
        this.rootLayout = (LinearLayout) bindings[0];
        // Each captured view has its tag cleared, and setRootTag then ties the root view to this
        // binding.
        this.rootLayout.setTag(null);
        this.dayText = (TextView) bindings[1];
        this.dayText.setTag(null);
        this.hourText = (TextView) bindings[2];
        this.hourText.setTag(null);
        this.minuteText = (TextView) bindings[3];
        this.minuteText.setTag(null);
        this.secondText = (TextView) bindings[4];
        this.secondText.setTag(null);
        setRootTag(root);
        // Leaves the full-refresh bit set so the first pass fills all four text views.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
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
            // 0x20 lies inside every mask executeBindings tests (0x31, 0x32, 0x34, 0x38), so it
            // forces all four fields to be re-read and re-registered.
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        boolean variableSet = true;
        // Only id 9 is handled; false for any other id lets callers detect an unknown variable.
        if (9 == variableId) {
            setViewModel((PromotionChildViewModel) value);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(PromotionChildViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // 0x10 is part of every per-field mask, so swapping the view model re-reads all four
            // fields and moves the registrations to the new model's observables.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration in executeBindings, so these case
        // numbers must stay in step with those calls; an unknown slot reports no change.
        switch (localFieldId) {
        case 0 :
            return onChangeViewModelSecond((ObservableField<String>) object, fieldId);
        case 1 :
            return onChangeViewModelMin((ObservableField<String>) object, fieldId);
        case 2 :
            return onChangeViewModelHour((ObservableField<String>) object, fieldId);
        case 3 :
            return onChangeViewModelDay((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeViewModelSecond(ObservableField<String> ViewModelSecond, int fieldId) {
        // Reacts only to property id 0, which ObservableField reports when set is called; any
        // other id returns false and sets no bit.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelMin(ObservableField<String> ViewModelMin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelHour(ObservableField<String> ViewModelHour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeViewModelDay(ObservableField<String> ViewModelDay, int fieldId) {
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
        // Copies and clears the bits in one locked step, so a change arriving during the pass
        // marks the binding dirty again instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelSecondGet = null;
        String viewModelMinGet = null;
        String viewModelHourGet = null;
        PromotionChildViewModel viewModel = mViewModel;
        String viewModelDayGet = null;

        if ((dirtyFlags & 0x3fL) != 0) {
            // Example: a change to the second field alone gives dirtyFlags 0x1; 0x1 & 0x31 is
            // nonzero while 0x1 & 0x32, 0x34 and 0x38 are zero, so only the second field is read
            // and only secondText is written.
            if ((dirtyFlags & 0x31L) != 0) {
                ObservableField<String> viewModelSecond = null;
                if (viewModel != null) {
                    // read viewModel.second
                    viewModelSecond = viewModel.getSecond();
                }
                // Registering even a null field drops the listener on whatever observable slot 0
                // held before, so an old view model's field stops triggering rebinds.
                updateRegistration(0, viewModelSecond);
                // A null view model or field leaves viewModelSecondGet null, and that null is
                // still written to secondText below.
                if (viewModelSecond != null) {
                    viewModelSecondGet = viewModelSecond.get();
                }
            }

            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> viewModelMin = null;
                if (viewModel != null) {
                    // read viewModel.min
                    viewModelMin = viewModel.getMin();
                }
                updateRegistration(1, viewModelMin);
                if (viewModelMin != null) {
                    viewModelMinGet = viewModelMin.get();
                }
            }

            if ((dirtyFlags & 0x34L) != 0) {
                ObservableField<String> viewModelHour = null;
                if (viewModel != null) {
                    // read viewModel.hour
                    viewModelHour = viewModel.getHour();
                }
                updateRegistration(2, viewModelHour);
                if (viewModelHour != null) {
                    viewModelHourGet = viewModelHour.get();
                }
            }

            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<String> viewModelDay = null;
                if (viewModel != null) {
                    // read viewModel.day
                    viewModelDay = viewModel.getDay();
                }
                updateRegistration(3, viewModelDay);
                if (viewModelDay != null) {
                    viewModelDayGet = viewModelDay.get();
                }
            }
        }
        // The write masks mirror the read masks above, so a text view is written only when its
        // value was just read in this pass.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.dayText, viewModelDayGet);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.hourText, viewModelHourGet);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.minuteText, viewModelMinGet);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.secondText, viewModelSecondGet);
        }
    }
    // dirty flag
    public  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.second
        flag 1 (0x2L): viewModel.min
        flag 2 (0x4L): viewModel.hour
        flag 3 (0x8L): viewModel.day
        flag 4 (0x10L): viewModel
        flag 5 (0x20L): null
    flag mapping end*/
}
