/*
 * Binds the group-details layout to a GroupDetailsViewModel. The constructor gets the views from
 * mapBindings and hands them to the parent binding. It then attaches the included toolbar binding
 * and requests a first rebind. Pending work is kept as bits in mDirtyFlags: 0x1 for the toolbar,
 * 0x2 for the observed group-data field, 0x4 for a new model and 0x8 for a full refresh.
 * executeBindings takes and clears these bits under the lock, reads click commands and the group
 * status from the model, and updates only the views the bits select. It then runs the toolbar's
 * own bindings.
 */
package com.selrovia.zhdd.databinding;

import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableField;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.model.vo.bean.GroupBean;
import com.selrovia.zhdd.model.vo.data.GroupDetailData;
import com.selrovia.zhdd.module.group.details.GroupDetailsViewModel;

import app.binding.command.BindingCommand;

public class GroupDetailsBindingImpl extends GroupDetailsBinding {

    @Nullable
    public static final IncludedLayouts sIncludes;
    @Nullable
    public static final SparseIntArray sViewsWithIds;
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final TextView mboundView2;

    static {
        // The table has 16 slots, one per bound view or included binding. Root slot 0 includes
        // layout_toolbar, whose binding is stored in slot 4.
        sIncludes = new IncludedLayouts(16);
        sIncludes.setIncludes(0,
                new String[] {"layout_toolbar"},
                new int[] {4},
                new int[] {R.layout.layout_toolbar});
        // Each entry pairs a view id with the slot where mapBindings stores that view, covering
        // slots 5 to 15. Views stored in these slots get no data bindings of their own.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131362104, 5);
        sViewsWithIds.put(2131361908, 6);
        sViewsWithIds.put(2131362594, 7);
        sViewsWithIds.put(2131362586, 8);
        sViewsWithIds.put(2131362589, 9);
        sViewsWithIds.put(2131363163, 10);
        sViewsWithIds.put(2131362592, 11);
        sViewsWithIds.put(2131362430, 12);
        sViewsWithIds.put(2131362595, 13);
        sViewsWithIds.put(R.id.tab_indicator, 14);
        sViewsWithIds.put(2131362597, 15);
    }

    /**
     * Starting at -1 sets every bit, so the binding reads as pending until the first
     * executeBindings clears it.
     */
    public long mDirtyFlags = -1L;

    public GroupDetailsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated root and returns a 16-element array indexed by slot,
        // which the second constructor casts to typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }

    public GroupDetailsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 2 reserves two observed local fields. Id 0 is the toolbar binding and id 1 is the
        // group-data field, matching the cases in onFieldChange.
        super(bindingComponent, root, 2
                , (com.google.android.material.appbar.AppBarLayout) bindings[6]
                , (androidx.coordinatorlayout.widget.CoordinatorLayout) bindings[5]
                , (com.selrovia.zhdd.widget.text.ExpandableTextView) bindings[12]
                , (com.selrovia.zhdd.widget.GeneralRoundImageView) bindings[8]
                , (android.widget.TextView) bindings[9]
                , (android.widget.TextView) bindings[1]
                , (android.widget.TextView) bindings[11]
                , (android.widget.TextView) bindings[7]
                , (androidx.recyclerview.widget.RecyclerView) bindings[13]
                , (androidx.viewpager.widget.ViewPager) bindings[15]
                , (net.lucode.hackware.magicindicator.MagicIndicator) bindings[14]
                , (com.selrovia.zhdd.widget.PileLayout) bindings[10]
                , (com.selrovia.zhdd.databinding.LayoutToolbarBinding) bindings[4]
                , (android.widget.ImageView) bindings[3]
        );
        // Clearing the tag removes the marker that mapBindings used to locate this bound view.
        this.statusText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        // Registering the toolbar as a contained binding lets it be driven through this binding,
        // as hasPendingBindings, invalidateAll and executeBindingsOn do below.
        setContainedBinding(this.layoutToolbar);
        this.backgroundImage.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reports pending work if this binding has dirty bits, or otherwise if the toolbar
            // binding still has pending work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (layoutToolbar.hasPendingBindings())
            return true;
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x8 lies inside both the 0xc and 0xe masks, so the next executeBindings runs every
            // block. The toolbar is invalidated too.
            mDirtyFlags = 0x8L;
        }
        layoutToolbar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The localFieldId is the id passed to updateRegistration. Any id other than 0 or 1 is
        // ignored and returns false.
        switch (localFieldId) {
            case 0:
                return onToolbarChanged((com.selrovia.zhdd.databinding.LayoutToolbarBinding) object, fieldId);
            case 1:
                return onGroupDataChanged((androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.data.GroupDetailData>) object, fieldId);
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable id 9 is the model. Any other id returns false, so the caller knows the variable
        // was not taken.
        if (9 == variableId) {
            setModel((GroupDetailsViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public final boolean onToolbarChanged(com.selrovia.zhdd.databinding.LayoutToolbarBinding ToolbarBinding, int fieldId) {
        // Only fieldId 0, the whole-object change, marks bit 0x1. Changes to single properties
        // return false and schedule nothing.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    public final boolean onGroupDataChanged(androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.data.GroupDetailData> groupData, int fieldId) {
        // Bit 0x2 re-reads the group data and the status visibility on the next pass, but not the
        // click commands.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    public void setModel(@Nullable GroupDetailsViewModel Model) {
        // Bit 0x4 makes the next pass re-read both the commands and the group data.
        // notifyPropertyChanged(9) tells any listeners on this binding that the model variable
        // changed.
        this.mViewModel = Model;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and zeroed under the lock, so a change that arrives during this
        // pass sets fresh bits for the next one.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        GroupDetailData groupData = null;
        GroupDetailsViewModel model = mViewModel;
        GroupBean groupDataGroupData = null;
        BindingCommand allMemberAction = null;
        BindingCommand tobeMemberAction = null;
        ObservableField<GroupDetailData> modelGroupData = null;
        int groupDataGroupDataStatus = 0;
        int mboundView2Visibility = 0;

        // Mask 0xe covers the group-data field (0x2), the model (0x4) and a full refresh (0x8).
        if ((dirtyFlags & 0xeL) != 0) {

            // Mask 0xc leaves out 0x2, so a change to the group-data field alone keeps the
            // commands null. In that case the command block below is also skipped.
            if ((dirtyFlags & 0xcL) != 0) {
                if (model != null) {
                    // read model.getAllMemberAction()
                    allMemberAction = model.getAllMemberAction();
                    // read model.getTobeMemberAction()
                    tobeMemberAction = model.getTobeMemberAction();
                }
            }
            if (model != null) {
                // read model.getGroupData()
                modelGroupData = model.getGroupData();
            }
            // This points watch slot 1 at the model's current group-data field. If the model is
            // null, modelGroupData is null here.
            updateRegistration(1, modelGroupData);

            // Each null step leaves the status at its default of 0. For example, a model whose
            // field holds null gives status 0.
            if (modelGroupData != null) {
                // read model.groupData.get()
                groupData = modelGroupData.get();
            }

            if (groupData != null) {
                // read model.groupData.get().getGroupData()
                groupDataGroupData = groupData.getGroupData();
            }

            if (groupDataGroupData != null) {
                // read model.groupData.get().getGroupData().getStatus()
                groupDataGroupDataStatus = groupDataGroupData.getStatus();
            }

            // mboundView2 is hidden while the group status is 0
            boolean statusIsZero = groupDataGroupDataStatus == 0;
            if ((dirtyFlags & 0xeL) != 0) {
                if (statusIsZero) {
                    dirtyFlags |= 0x20L;
                }
                else {
                    dirtyFlags |= 0x10L;
                }
            }

            // Status 0, including the null cases above, gives GONE. Any other status, for example
            // 3, gives VISIBLE.
            mboundView2Visibility = statusIsZero ? View.GONE : View.VISIBLE;
        }
        if ((dirtyFlags & 0xcL) != 0) {
            // statusText gets the all-member command. mboundView2 and backgroundImage both get the
            // to-be-member command, and the toolbar receives the same model.
            TextBinding.bindClick(this.statusText, allMemberAction, false);
            TextBinding.bindClick(this.mboundView2, tobeMemberAction, false);
            this.layoutToolbar.setViewModel(model);
            TextBinding.bindClick(this.backgroundImage, tobeMemberAction, false);
        }

        // The visibility is applied whenever the model, the group data or a full refresh is
        // pending.
        if ((dirtyFlags & 0xeL) != 0) {
            this.mboundView2.setVisibility(mboundView2Visibility);
        }
        // batch finished
        executeBindingsOn(this.layoutToolbar);
    }
}
