/*
 * Binds a team management screen. Four click targets get commands from the view model, one text
 * view shows the company name from the model's observable user, and the included toolbar gets the
 * model. Bit 0x1 is set when the observed user changes, 0x2 when a model is set, and 0x4 on a full
 * refresh. executeBindings reads the user on any bit but rebinds the commands only on 0x2 or 0x4,
 * so a user change updates just the text.
 */
package com.selrovia.zhdd.databinding;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;
import android.view.View;

public class TeamManageBindingImpl extends TeamManageBinding  {

    public static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    public static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = new androidx.databinding.ViewDataBinding.IncludedLayouts(11);
        // The toolbar included in the root takes slot 6. Slots 1 to 5 appear in neither table, and
        // the constructor clears their tags.
        sIncludes.setIncludes(0, 
            new String[] {"layout_toolbar"},
            new int[] {6},
            new int[] {com.selrovia.zhdd.R.layout.layout_toolbar});
        sViewsWithIds = new android.util.SparseIntArray();
        // The ids in this table fill slots 7 to 10, which are cast to seatLayout, companyNameView,
        // refreshLayout and memberList.
        sViewsWithIds.put(2131362911, 7);
        sViewsWithIds.put(2131363668, 8);
        sViewsWithIds.put(com.selrovia.zhdd.R.id.refresh_layout, 9);
        sViewsWithIds.put(2131362877, 10);
    }
    public final android.widget.LinearLayout mboundView0;
    public final android.widget.LinearLayout mboundView1;
    public final android.widget.TextView mboundView2;
    public final android.widget.LinearLayout mboundView3;
    public final LayoutToolbarBinding mboundView02;

    public TeamManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    public TeamManageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 1 is the number of observed local fields: only viewModel.user, at index 0.
        super(bindingComponent, root, 1
            , (com.minminaya.widget.GeneralRoundLinearLayout) bindings[4]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (com.minminaya.widget.GeneralRoundLinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[5]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[9]
            , (android.widget.TextView) bindings[8]
            );
        // Every view that takes text or a click command has its tag cleared, as does the root.
        this.companyLayout.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView02 = (LayoutToolbarBinding) bindings[6];
        setContainedBinding(this.mboundView02);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.LinearLayout) bindings[3];
        this.mboundView3.setTag(null);
        this.actionLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone marks a full refresh; it sits above the user and model bits, so it
                // never collides with them.
                mDirtyFlags = 0x4L;
        }
        mboundView02.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (mboundView02.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.mine.team.TeamManageViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(com.selrovia.zhdd.module.mine.team.TeamManageViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the user field registered in executeBindings; any other id is
                // not observed and returns false.
                return onChangeUser((androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.UserBean>) object, fieldId);
        }
        return false;
    }
    public final boolean onChangeUser(androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.UserBean> User
            , int fieldId) {
        // Only BR._all is acted on. Any other fieldId returns false and leaves the bits unchanged,
        // so no rebind is requested.
        if (fieldId == com.selrovia.zhdd.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.UserBean> viewModelUser = null;
        com.selrovia.zhdd.module.mine.team.TeamManageViewModel viewModel = mViewModel;
        java.lang.String viewModelUserTeamManagementCompanyName = null;
        com.selrovia.zhdd.model.vo.bean.UserBean viewModelUserGet = null;
        BindingCommand viewModelAddEmptySeatAction = null;
        BindingCommand viewModelUpdateTeamInfoAction = null;
        BindingCommand viewModelAddTeamMemberAction = null;
        BindingCommand viewModelRestartSeatAction = null;

        // Any of the three bits re-reads the user, since a new model, a changed user value or a
        // full refresh can each change the name.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.user
                    viewModelUser = viewModel.getUser();
                }
                // Called even with a null field, which drops the old registration; a non-null
                // field is then observed under local field 0.
                updateRegistration(0, viewModelUser);


                // Each step down to the company name is null-checked, so a missing model, field or
                // bean leaves the text null.
                if (viewModelUser != null) {
                    // read viewModel.user.get()
                    viewModelUserGet = viewModelUser.get();
                }


                if (viewModelUserGet != null) {
                    // read viewModel.user.get().teamManagementCompanyName
                    viewModelUserTeamManagementCompanyName = viewModelUserGet.getTeamManagementCompanyName();
                }
            // The commands depend only on the model, so a user-only change skips them: 0x1 & 0x6 =
            // 0.
            if ((dirtyFlags & 0x6L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.addTeamMemberAction
                        viewModelAddTeamMemberAction = viewModel.getAddTeamMemberAction();
                        // read viewModel.updateTeamInfoAction
                        viewModelUpdateTeamInfoAction = viewModel.getUpdateTeamInfoAction();
                        // read viewModel.addEmptySeatAction
                        viewModelAddEmptySeatAction = viewModel.getAddEmptySeatAction();
                        // read viewModel.restartSeatAction
                        viewModelRestartSeatAction = viewModel.getRestartSeatAction();
                    }
            }
        }
        if ((dirtyFlags & 0x6L) != 0) {

            // Click mapping: companyLayout gets addEmptySeatAction, slot 1 updateTeamInfoAction,
            // slot 3 addTeamMemberAction and actionLayout restartSeatAction. With a null model all
            // four get null.
            TextBinding.bindClick(this.companyLayout, viewModelAddEmptySeatAction, false);
            this.mboundView02.setViewModel(viewModel);
            TextBinding.bindClick(this.mboundView1, viewModelUpdateTeamInfoAction, false);
            TextBinding.bindClick(this.mboundView3, viewModelAddTeamMemberAction, false);
            TextBinding.bindClick(this.actionLayout, viewModelRestartSeatAction, false);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // The name goes to slot 2. After a user change the flags are 0x1, and 0x1 & 0x7 = 0x1,
            // so only this text is set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelUserTeamManagementCompanyName);
        }
        // Flushes the toolbar's pending bindings at the end of each pass.
        executeBindingsOn(mboundView02);
    }
    // dirty flag
    public long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.user
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
