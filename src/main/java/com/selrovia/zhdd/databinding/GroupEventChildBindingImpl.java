/*
 * Binds an event child layout to a GroupEventChildViewModel. It shows the event's activity name in
 * titleText and the duration string in mboundView3, and puts a click command on mboundView1. The
 * dirty bits are 0x1 for the duration field, 0x2 for the event-data field, 0x4 for a new model and
 * 0x8 for a full refresh. executeBindings reads only the model parts whose bits are set and
 * applies them through three masks. It re-registers the two observable fields each time it reads
 * them.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.model.vo.bean.EventBean;
import com.selrovia.zhdd.module.group.details.child.event.GroupEventChildViewModel;

import app.binding.command.BindingCommand;

public class GroupEventChildBindingImpl extends GroupEventChildBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;

    @NonNull
    public final android.widget.LinearLayout mboundView0;

    @NonNull
    public final android.widget.TextView mboundView3;

    static {
        // No layouts are included. Slots 1 to 3 take data bindings and are located by tag, not
        // through this table.
        sIncludes = null;
        // These four ids map views that have no bindings to slots 4 to 7.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.state_container, 5);
        sViewsWithIds.put(R.id.refresh_layout, 6);
        sViewsWithIds.put(R.id.recycler_view, 7);
    }

    @NonNull
    public final ConstraintLayout mboundView1;

    public long mDirtyFlags = -1L;

    public GroupEventChildBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The eight-slot array runs from the root (0) to the recycler view (7).
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }

    public GroupEventChildBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed fields: id 0 for the duration field and id 1 for the
        // event-data field. titleText is taken from slot 2, and subtitleText from slot 4.
        super(bindingComponent, root, 2
                , (com.zy.multistatepage.MultiStateContainer) bindings[5]
                , (android.widget.TextView) bindings[2]
                , (android.widget.TextView) bindings[4]
                , (androidx.recyclerview.widget.RecyclerView) bindings[7]
                , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[6]
        );
        this.titleText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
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
            // 0x8 lies in all three masks, 0xc, 0xd and 0xe, so a full refresh rebinds every view.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id used in updateRegistration. Any other id returns false.
        switch (localFieldId) {
            case 0:
                return onDurationChanged((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1:
                return onEventDataChanged((androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.EventBean>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (9 == variableId) {
            setModel((GroupEventChildViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onEventDataChanged(androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.EventBean> eventData, int fieldId) {
        // Only the whole-object change (fieldId 0) marks the title for re-reading.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public final boolean onDurationChanged(androidx.databinding.ObservableField<java.lang.String> duration, int fieldId) {
        // Bit 0x1 is in mask 0xd only. A duration change alone therefore rewrites mboundView3 and
        // nothing else.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public void setModel(@Nullable GroupEventChildViewModel Model) {
        // Bit 0x4 lies in every mask, so a new model re-reads the command, the duration and the
        // event data.
        this.mModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are taken and cleared atomically. Changes that arrive during this pass set
        // bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String eventDataActivityName = null;
        EventBean eventDataGet = null;
        GroupEventChildViewModel model = mModel;
        java.lang.String duration = null;
        BindingCommand gotoEventDetailsAction = null;
        ObservableField<String> eventDuration = null;
        ObservableField<EventBean> eventData = null;

        if ((dirtyFlags & 0xfL) != 0) {
            // The command is read only for a new model or a full refresh (0xc).
            if ((dirtyFlags & 0xcL) != 0) {
                if (model != null) {
                    // read model.getGotoEventDetailsAction()
                    gotoEventDetailsAction = model.getGotoEventDetailsAction();
                }
            }
            // Mask 0xd (duration, model or full refresh) moves watch slot 0 to the current
            // duration field. If the model is null, eventDuration is null here and duration stays
            // null.
            if ((dirtyFlags & 0xdL) != 0) {
                if (model != null) {
                    // read model.getEventDuration()
                    eventDuration = model.getEventDuration();
                }
                updateRegistration(0, eventDuration);
                if (eventDuration != null) {
                    // read model.eventDuration.get()
                    duration = eventDuration.get();
                }
            }
            // Mask 0xe moves watch slot 1 to the event-data field. A null model, field value or
            // activity name leaves the title text null.
            if ((dirtyFlags & 0xeL) != 0) {
                if (model != null) {
                    // read model.getEventData()
                    eventData = model.getEventData();
                }
                updateRegistration(1, eventData);
                if (eventData != null) {
                    // read model.eventData.get()
                    eventDataGet = eventData.get();
                }
                if (eventDataGet != null) {
                    // read model.eventData.get().getActivityName()
                    eventDataActivityName = eventDataGet.getActivityName();
                }
            }
        }
        // For example, an event-data change alone (0x2) rewrites only titleText, because 0x2 is
        // outside both 0xc and 0xd.
        if ((dirtyFlags & 0xeL) != 0) {
            TextViewBindingAdapter.setText(this.titleText, eventDataActivityName);
        }
        if ((dirtyFlags & 0xcL) != 0) {
            TextBinding.bindClick(this.mboundView1, gotoEventDetailsAction, false);
        }
        // mboundView3 shows the duration string and is rewritten under the same 0xd mask that read
        // it.
        if ((dirtyFlags & 0xdL) != 0) {
            TextViewBindingAdapter.setText(this.mboundView3, duration);
        }
    }
}
