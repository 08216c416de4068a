/*
 * Connects a MineViewModel to a layout's views: it pulls click commands, the user's phone and VIP
 * state, a VIP end date, a new-message flag and a limit name out of the view model and pushes them
 * onto the views. Each source of change sets one bit in mDirtyFlags: onFieldChange does so for the
 * four observed fields, setViewModel for a new view model and invalidateAll for a full refresh.
 * executeBindings later takes and clears those bits under the lock and updates only the views
 * whose inputs are marked. Reading an observable in executeBindings also registers it, so its
 * later changes come back through onFieldChange.
 */
package com.selrovia.zhdd.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import app.binding.command.BindingCommand;
import app.binding.text.TextBinding;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;

import com.selrovia.zhdd.model.vo.bean.AccountInfoBean;
import com.selrovia.zhdd.model.vo.bean.UserBean;
import com.selrovia.zhdd.module.mine.MineViewModel;

public class MineBindingImpl extends MineBinding {

    /**
     * No included layouts are bound, so mapBindings receives null for includes.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps view ids to slots 15 to 21 of the bindings array; the array constructor passes those
     * slots on to MineBinding, for example slot 16 as the MaterialHeader and slot 21 as the
     * RecyclerView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363472, 15);

        sViewsWithIds.put(2131362848, 16);

        sViewsWithIds.put(2131363935, 17);

        sViewsWithIds.put(2131364016, 18);

        sViewsWithIds.put(2131363667, 19);

        sViewsWithIds.put(2131363666, 20);

        sViewsWithIds.put(2131362918, 21);
    }
    /**
     * Bits: 0x1 user, 0x2 vipEndDate, 0x4 showNewMessage, 0x8 limitName, 0x10 new view model, 0x20
     * full refresh. Starting at -1 marks every bit pending until the constructor's invalidateAll
     * narrows it to 0x20. Higher bits such as 0x40 to 0x800 are only ORed into the local copy
     * inside executeBindings.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    @NonNull
    public final com.zhdd.shape.layout.ShapeConstraintLayout mboundView1;
    /**
     * Shown only for non-VIP users and wired to guideVIPAction.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView10;
    @NonNull
    public final com.minminaya.widget.GeneralRoundFrameLayout mboundView11;
    /**
     * Shown only for VIP users and wired to the same guideVIPAction as mboundView10.
     */
    @NonNull
    public final com.minminaya.widget.GeneralRoundLinearLayout mboundView12;
    /**
     * Displays the view model's vipEndDate text.
     */
    @NonNull
    public final android.widget.TextView mboundView13;
    /**
     * Shown only for VIP users, together with mboundView12.
     */
    @NonNull
    public final android.widget.ImageView mboundView6;

    /**
     * mapBindings walks root and fills a 22-slot array, finding views by their tags and by the ids
     * in sViewsWithIds, then hands the array to the constructor below.
     */
    public MineBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count 4 matches the registration ids 0 to 3 used in executeBindings. The
     * casts must follow the parameter order of the MineBinding constructor, or views land in the
     * wrong fields.
     */
    public MineBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.ImageView) bindings[8]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[9]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[16]
            , (android.widget.FrameLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[21]
            , (com.minminaya.widget.GeneralRoundLinearLayout) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[15]
            , (com.minminaya.widget.GeneralRoundConstraintLayout) bindings[14]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[7]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.FrameLayout) bindings[18]
            );
        // Clears the tags that mapBindings used to locate the bound views, now that each view is
        // held in a field.
        this.circleImageView.setTag(null);
        this.constraintLayout.setTag(null);
        this.container.setTag(null);
        this.layout.setTag(null);
        this.scoreView.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (com.zhdd.shape.layout.ShapeConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.LinearLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (com.minminaya.widget.GeneralRoundFrameLayout) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (com.minminaya.widget.GeneralRoundLinearLayout) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView6 = (android.widget.ImageView) bindings[6];
        this.mboundView6.setTag(null);
        this.settingView.setTag(null);
        this.imageView.setTag(null);
        this.vipView.setTag(null);
        // Attaches this binding to root so that it can be looked up again from the root view.
        setRootTag(root);
        // Schedules the first full pass; without it no view would receive data until some field
        // changed.
        invalidateAll();
    }

    /**
     * Reports true while any bit is set, which includes the initial -1.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    /**
     * Replaces the flags with 0x20 instead of ORing them in; every mask in executeBindings
     * includes 0x20, so the next pass refreshes every view.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * localFieldId is the id given to updateRegistration in executeBindings: 0 user, 1 vipEndDate,
     * 2 showNewMessage, 3 limitName. An unknown id returns false, so no rebind follows.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeUser((androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.AccountInfoBean>) object, fieldId);
            case 1 :
                return onChangeVipEndDate((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeShowNewMessage((androidx.databinding.ObservableField<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeLimitName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the user bit only when fieldId is 0; any other fieldId is reported as unhandled. The
     * three handlers below follow the same pattern with bits 0x2, 0x4 and 0x8.
     */
    public final boolean onChangeUser(androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.AccountInfoBean> user, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeVipEndDate(androidx.databinding.ObservableField<java.lang.String> vipEndDate, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeShowNewMessage(androidx.databinding.ObservableField<java.lang.Boolean> showNewMessage, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeLimitName(androidx.databinding.ObservableField<java.lang.String> limitName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Copies and clears the pending bits under the lock, so a change arriving during the pass sets
     * fresh bits for the next one. Each later mask joins one field's bit with 0x10 and 0x20, so a
     * new view model or a full refresh recomputes everything.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineViewModel viewModel = vm;
        BindingCommand showBigAvatarAction;
        String viewModelLimitNameGet;
        String vipEndDateGet;
        String userPhone;
        int userIsvipViewVISIBLEViewGONE;
        BindingCommand openVipAction;
        BindingCommand showQrCodeAction;
        BindingCommand userInfoAction;
        BindingCommand teamManageAction;
        BindingCommand messageAction;
        int viewModelShowNewMessageViewVISIBLEViewGONE;
        BindingCommand settingAction;
        BindingCommand guideVIPAction;
        int userIsvipViewGONEViewVISIBLE;
        // 0x3f covers all six bits; when none is set, every value stays null or 0 and none of the
        // view updates below runs.
        if ((dirtyFlags & 0x3fL) != 0) {
            // Commands are read only when the view model changed or on a full refresh. With a null
            // view model each command is null, and bindClick receives null.
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                settingAction = viewModel.getSettingAction();
                showBigAvatarAction = viewModel.getShowBigAvatarAction();
                openVipAction = viewModel.getOpenVipAction();
                showQrCodeAction = viewModel.getShowQrCodeAction();
                userInfoAction = viewModel.getUserInfoAction();
                teamManageAction = viewModel.getTeamManageAction();
                messageAction = viewModel.getMessageAction();
                guideVIPAction = viewModel.getGuideVIPAction();
            } else {
                settingAction = null;
                showBigAvatarAction = null;
                openVipAction = null;
                showQrCodeAction = null;
                userInfoAction = null;
                teamManageAction = null;
                messageAction = null;
                guideVIPAction = null;
            }
            // Starts at 8 (View.GONE), so layout stays hidden unless showNewMessage reads true.
            viewModelShowNewMessageViewVISIBLEViewGONE = 8;
            // 0x31 selects a change to the user field, a new view model or a full refresh.
            long userDirtyFlags = dirtyFlags & 0x31L;
            if (userDirtyFlags != 0) {
                ObservableField<AccountInfoBean> muser;
                if (viewModel != null) {
                    // read viewModel.user
                    muser = viewModel.getMUser();
                } else {
                    muser = null;
                }
                // Registers muser as local field 0, so later changes to it reach onChangeUser.
                updateRegistration(0, muser);
                AccountInfoBean user;
                if (muser != null) {
                    user = muser.get();
                } else {
                    user = null;
                }
                UserBean userInfo;
                if (user != null) {
                    userInfo = user.getUser();
                } else {
                    userInfo = null;
                }
                int userIsvip;
                if (userInfo != null) {
                    userIsvip = userInfo.getIsvip();
                    userPhone = userInfo.getPhone();
                } else {
                    userPhone = null;
                    // A missing account, user or isvip value counts as non-VIP.
                    userIsvip = 0;
                }
                // Any isvip other than 0 counts as VIP. For example isvip 1 makes notVip false, so
                // mboundView10 gets 8 (GONE) while mboundView12 and mboundView6 get 0 (VISIBLE);
                // isvip 0 reverses all three.
                boolean notVip = userIsvip == 0;
                if (userDirtyFlags != 0) {
                    if (notVip) {
                        dirtyFlags = dirtyFlags | 0x80L | 0x200L;
                    } else {
                        dirtyFlags = dirtyFlags | 0x40L | 0x100L;
                    }
                }
                userIsvipViewGONEViewVISIBLE = notVip ? 8 : 0;
                userIsvipViewVISIBLEViewGONE = notVip ? 0 : 8;
            } else {
                userPhone = null;
                userIsvipViewVISIBLEViewGONE = 0;
                userIsvipViewGONEViewVISIBLE = 0;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> vipEndDate;
                if (viewModel != null) {
                    // read viewModel.vipEndDate
                    vipEndDate = viewModel.getVipEndDate();
                } else {
                    vipEndDate = null;
                }
                // Registered as local field 1, the id onFieldChange routes to onChangeVipEndDate.
                updateRegistration(1, vipEndDate);
                if (vipEndDate != null) {
                    vipEndDateGet = vipEndDate.get();
                } else {
                    vipEndDateGet = null;
                }
            } else {
                vipEndDateGet = null;
            }
            long showNewMessageDirtyFlags = dirtyFlags & 0x34L;
            if (showNewMessageDirtyFlags != 0) {
                ObservableField<Boolean> viewModelShowNewMessage;
                if (viewModel != null) {
                    // read viewModel.showNewMessage
                    viewModelShowNewMessage = viewModel.getShowNewMessage();
                } else {
                    viewModelShowNewMessage = null;
                }
                updateRegistration(2, viewModelShowNewMessage);
                // safeUnbox turns a null Boolean into false, so a missing flag or observable keeps
                // layout hidden.
                boolean showNewMessage = safeUnbox(viewModelShowNewMessage != null ? viewModelShowNewMessage.get() : null);
                if (showNewMessageDirtyFlags != 0) {
                    dirtyFlags |= showNewMessage ? 0x800L : 0x400L;
                }
                if (showNewMessage) {
                    viewModelShowNewMessageViewVISIBLEViewGONE = 0;
                }
            } else {
                viewModelShowNewMessageViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<String> viewModelLimitName;
                if (viewModel != null) {
                    // read viewModel.limitName
                    viewModelLimitName = viewModel.getLimitName();
                } else {
                    viewModelLimitName = null;
                }
                // Registered as local field 3, matching onChangeLimitName.
                updateRegistration(3, viewModelLimitName);
                if (viewModelLimitName != null) {
                    viewModelLimitNameGet = viewModelLimitName.get();
                } else {
                    viewModelLimitNameGet = null;
                }
            } else {
                viewModelLimitNameGet = null;
            }
        } else {
            userInfoAction = null;
            guideVIPAction = null;
            showBigAvatarAction = null;
            showQrCodeAction = null;
            userPhone = null;
            vipEndDateGet = null;
            openVipAction = null;
            messageAction = null;
            settingAction = null;
            teamManageAction = null;
            viewModelLimitNameGet = null;
            userIsvipViewVISIBLEViewGONE = 0;
            viewModelShowNewMessageViewVISIBLEViewGONE = 0;
            userIsvipViewGONEViewVISIBLE = 0;
        }
        // guideVIPAction serves both mboundView10 and mboundView12, so either view runs the same
        // command.
        if ((dirtyFlags & 0x30L) != 0) {
            TextBinding.bindClick(this.imageView, showQrCodeAction, false);
            TextBinding.bindClick(this.circleImageView, showBigAvatarAction, false);
            TextBinding.bindClick(this.mboundView1, userInfoAction, false);
            TextBinding.bindClick(this.mboundView10, guideVIPAction, false);
            TextBinding.bindClick(this.mboundView11, openVipAction, false);
            TextBinding.bindClick(this.mboundView12, guideVIPAction, false);
            TextBinding.bindClick(this.container, messageAction, false);
            TextBinding.bindClick(this.settingView, settingAction, false);
            TextBinding.bindClick(this.constraintLayout, teamManageAction, false);
        }
        // vipView shows the user's phone number and is refreshed under the same mask as the
        // VIP-dependent visibilities.
        if ((dirtyFlags & 0x31L) != 0) {
            this.mboundView10.setVisibility(userIsvipViewVISIBLEViewGONE);
            this.mboundView12.setVisibility(userIsvipViewGONEViewVISIBLE);
            this.mboundView6.setVisibility(userIsvipViewGONEViewVISIBLE);
            TextViewBindingAdapter.setText(this.vipView, userPhone);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.mboundView13, vipEndDateGet);
        }
        // layout becomes VISIBLE only when showNewMessage is true.
        if ((dirtyFlags & 0x34L) != 0) {
            this.layout.setVisibility(viewModelShowNewMessageViewVISIBLEViewGONE);
        }
        // scoreView shows the limitName text and is cleared to null when the view model or its
        // observable is null.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.scoreView, viewModelLimitNameGet);
        }
    }

    /**
     * Sets the binding variable {@code viewModel} of type {@code MineViewModel}.
     * @param viewModel the new value to set.
     */
    public void setViewModel(@Nullable com.selrovia.zhdd.module.mine.MineViewModel viewModel) {

        // Bit 0x10 is part of every mask, so the next pass re-reads all four observables from the
        // new model and moves each registration to them.
        this.vm = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // 9 is the variable id that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Accepts only variable id 9 and returns false for any other id, leaving the binding
     * unchanged. A value of the wrong type throws ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (9 == variableId) {
            setViewModel((com.selrovia.zhdd.module.mine.MineViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

}
