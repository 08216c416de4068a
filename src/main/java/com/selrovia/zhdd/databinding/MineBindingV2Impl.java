/*
 * Binds a MineViewModel to a layout. Its team name, balance, user VIP state and limit name
 * observables feed text and visibility, and six click commands feed click targets. onFieldChange,
 * setViewModel and invalidateAll record changes as bits in mDirtyFlags; executeBindings takes and
 * clears them, then re-reads and re-registers only the affected observables and updates only the
 * affected views. The team info layout depends on two inputs at once: it stays visible unless the
 * team name is empty, in which case it follows the user's VIP state.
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

public class MineBindingV2Impl extends MineBindingV2 {

    /**
     * No included layouts are bound, so mapBindings receives null for includes.
     */
    @Nullable
    public static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Slots 12 to 15 of the 16-slot bindings array are found by view id; the constructor passes
     * them on as refreshLayout, header, teamLayout and recyclerView.
     */
    @Nullable
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(2131363472, 12);

        sViewsWithIds.put(2131362848, 13);

        sViewsWithIds.put(2131362612, 14);

        sViewsWithIds.put(2131362918, 15);
    }
    /**
     * Bits: 0x1 teamName, 0x2 balance, 0x4 user, 0x8 limitName, 0x10 new view model, 0x20 full
     * refresh. Starting at -1 marks everything pending until the constructor's invalidateAll sets
     * 0x20.
     */
    public long mDirtyFlags = -1L;
    // views
    @NonNull
    public final android.widget.LinearLayout mboundView0;
    /**
     * Wired to finishAction.
     */
    @NonNull
    public final android.widget.ImageView mboundView1;
    /**
     * Wired to financeAction.
     */
    @NonNull
    public final com.zhdd.shape.layout.ShapeConstraintLayout mboundView10;
    /**
     * Wired to userInfoAction.
     */
    @NonNull
    public final android.widget.ImageView mboundView3;
    /**
     * Visible only for non-VIP users and wired to openVipAction, like avatarImage.
     */
    @NonNull
    public final android.widget.LinearLayout mboundView7;
    /**
     * Visible only for VIP users.
     */
    @NonNull
    public final android.widget.ImageView mboundView9;

    /**
     * mapBindings fills a 16-slot array from root using view tags and sViewsWithIds, then hands it
     * to the constructor below.
     */
    public MineBindingV2Impl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    /**
     * The local field count 4 matches the registration ids 0 to 3 in executeBindings. The casts
     * must follow the MineBindingV2 constructor's parameter order.
     */
    public MineBindingV2Impl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 4
            , (android.widget.TextView) bindings[11]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[14]
            , (de.hdodenhof.circleimageview.CircleImageView) bindings[8]
            , (com.scwang.smart.refresh.header.MaterialHeader) bindings[13]
            , (androidx.recyclerview.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[2]
            , (com.scwang.smart.refresh.layout.SmartRefreshLayout) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            );
        // Clears the tags that mapBindings used to locate the bound views, now that fields hold
        // them.
        this.balanceText.setTag(null);
        this.avatarImage.setTag(null);
        this.limitNameText.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (com.zhdd.shape.layout.ShapeConstraintLayout) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView7 = (android.widget.LinearLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (android.widget.ImageView) bindings[9];
        this.mboundView9.setTag(null);
        this.settingView.setTag(null);
        this.teamInfoLayout.setTag(null);
        this.teamNameText.setTag(null);
        setRootTag(root);
        // Schedules the first full pass, so the views get data before any field changes.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
                return mDirtyFlags != 0;
        }
    }
    /**
     * Replaces the flags with 0x20, which every mask below includes, so the next pass refreshes
     * everything.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x20L;
        }
        requestRebind();
    }

    /**
     * Ids match the updateRegistration calls: 0 teamName, 1 balance, 2 user, 3 limitName. This
     * order differs from MineBindingImpl's, so ids cannot be carried between the two classes.
     */
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeTeamName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeBalance((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeUser((androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.AccountInfoBean>) object, fieldId);
            case 3 :
                return onChangeLimitName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    /**
     * Marks the team name bit only for fieldId 0; any other fieldId returns false. The three
     * handlers below follow the same pattern with bits 0x2, 0x4 and 0x8.
     */
    public final boolean onChangeTeamName(androidx.databinding.ObservableField<java.lang.String> teamName, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeBalance(androidx.databinding.ObservableField<java.lang.String> balance, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    public final boolean onChangeUser(androidx.databinding.ObservableField<com.selrovia.zhdd.model.vo.bean.AccountInfoBean> user, int fieldId) {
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
     * Copies and clears the pending bits under the lock, so a change made during the pass is kept
     * for the next one.
     */
    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MineViewModel viewModel = mViewModel;
        // 8 is View.GONE. limitNameGet and muser start as null because some paths below never
        // assign them.
        int viewGone = 8;
        String limitNameGet = null;
        ObservableField<AccountInfoBean> muser = null;
        BindingCommand openVipAction;
        String teamNameGet;
        boolean teamNameGetIsEmpty;
        AccountInfoBean userGet;
        UserBean userInfo;
        int userIsvip;
        String balanceGet;
        BindingCommand userInfoAction;
        BindingCommand finishAction;
        int teamNameGetIsEmptyViewGONEViewVISIBLE;
        int userIsvipViewGONEViewVISIBLE;
        BindingCommand settingAction;
        BindingCommand financeAction;
        BindingCommand teamManageAction;
        int userIsvipViewVISIBLEViewGONE;
        // When none of the six bits is set, every value takes a default and none of the view
        // updates below runs.
        if ((dirtyFlags & 0x3fL) != 0) {
            if ((dirtyFlags & 0x30L) != 0 && viewModel != null) {
                financeAction = viewModel.getFinanceAction();
                settingAction = viewModel.getSettingAction();
                openVipAction = viewModel.getOpenVipAction();
                teamManageAction = viewModel.getTeamManageAction();
                userInfoAction = viewModel.getUserInfoAction();
                finishAction = viewModel.getFinishAction();
            } else {
                financeAction = null;
                settingAction = null;
                openVipAction = null;
                teamManageAction = null;
                userInfoAction = null;
                finishAction = null;
            }
            // 0x35 covers team name, user, new view model and full refresh. The user bit is
            // included because an empty team name makes the team info layout depend on VIP state.
            long teamNameDirtyFlags = dirtyFlags & 0x35L;
            if (teamNameDirtyFlags != 0) {
                ObservableField<String> viewModelTeamName;
                if (viewModel != null) {
                    // read viewModel.teamName
                    viewModelTeamName = viewModel.getTeamName();
                } else {
                    viewModelTeamName = null;
                }
                // Registers the team name observable as local field 0 so that its changes reach
                // onChangeTeamName.
                updateRegistration(0, viewModelTeamName);
                if (viewModelTeamName != null) {
                    teamNameGet = viewModelTeamName.get();
                } else {
                    teamNameGet = null;
                }
                // A null team name counts as not empty and keeps teamNameText visible; only an
                // empty string hides it.
                if (teamNameGet != null) {
                    teamNameGetIsEmpty = teamNameGet.isEmpty();
                } else {
                    teamNameGetIsEmpty = false;
                }
                if (teamNameDirtyFlags != 0) {
                    if (teamNameGetIsEmpty) {
                        // 0x80 marks an empty team name and triggers the user re-read after the
                        // main block.
                        dirtyFlags |= 0x80L;
                    } else {
                        dirtyFlags |= 0x40L;
                    }
                }
                if ((dirtyFlags & 0x31L) != 0) {
                    dirtyFlags |= teamNameGetIsEmpty ? 0x2000L : 0x1000L;
                }
                // For example a team name of "" gives 8 (GONE) for teamNameText, while "Sales" or
                // null gives 0.
                if ((dirtyFlags & 0x31L) != 0 && teamNameGetIsEmpty) {
                    teamNameGetIsEmptyViewGONEViewVISIBLE = 8;
                } else {
                    teamNameGetIsEmptyViewGONEViewVISIBLE = 0;
                }
            } else {
                teamNameGet = null;
                teamNameGetIsEmpty = false;
                teamNameGetIsEmptyViewGONEViewVISIBLE = 0;
            }
            if ((dirtyFlags & 0x32L) != 0) {
                ObservableField<String> balance;
                if (viewModel != null) {
                    // read viewModel.balance
                    balance = viewModel.getBalance();
                } else {
                    balance = null;
                }
                updateRegistration(1, balance);
                if (balance != null) {
                    balanceGet = balance.get();
                } else {
                    balanceGet = null;
                }
            } else {
                balanceGet = null;
            }
            // 0x34 covers user, new view model and full refresh.
            long userDirtyFlags = dirtyFlags & 0x34L;
            if (userDirtyFlags != 0) {
                if (viewModel != null) {
                    // read viewModel.user
                    muser = viewModel.getMUser();
                } else {
                    muser = null;
                }
                // Registers the user observable as local field 2, the id routed to onChangeUser.
                updateRegistration(2, muser);
                if (muser != null) {
                    userGet = muser.get();
                } else {
                    userGet = null;
                }
                if (userGet != null) {
                    userInfo = userGet.getUser();
                } else {
                    userInfo = null;
                }
                if (userInfo != null) {
                    userIsvip = userInfo.getIsvip();
                } else {
                    // A missing account, user or isvip value reads as 0 and so counts as non-VIP.
                    userIsvip = 0;
                }
                boolean notVip = userIsvip == 0;
                if (userDirtyFlags != 0) {
                    if (notVip) {
                        dirtyFlags |= 0x200L;
                    } else {
                        dirtyFlags |= 0x100L;
                    }
                }
                // 0xb4 is the user mask plus the empty-team-name bit 0x80.
                if ((dirtyFlags & 0xb4L) != 0) {
                    if (notVip) {
                        dirtyFlags |= 0x800L;
                    } else {
                        dirtyFlags |= 0x400L;
                    }
                }
                // For example isvip 1 makes notVip false, so mboundView9 gets 0 (VISIBLE) and
                // mboundView7 gets 8 (GONE); isvip 0 reverses both.
                userIsvipViewGONEViewVISIBLE = notVip ? 8 : 0;
                if (!notVip) {
                    userIsvipViewVISIBLEViewGONE = 8;
                } else {
                    userIsvipViewVISIBLEViewGONE = 0;
                }
            } else {
                muser = null;
                userGet = null;
                userInfo = null;
                userIsvipViewGONEViewVISIBLE = 0;
                userIsvip = 0;
                userIsvipViewVISIBLEViewGONE = 0;
            }
            if ((dirtyFlags & 0x38L) != 0) {
                ObservableField<String> viewModelLimitName;
                if (viewModel != null) {
                    // read viewModel.limitName
                    viewModelLimitName = viewModel.getLimitName();
                } else {
                    viewModelLimitName = null;
                }
                updateRegistration(3, viewModelLimitName);
                if (viewModelLimitName != null) {
                    // With a null observable, limitNameGet keeps its initial null and
                    // limitNameText is cleared.
                    limitNameGet = viewModelLimitName.get();
                }
            }
        } else {
            limitNameGet = null;
            financeAction = null;
            settingAction = null;
            openVipAction = null;
            teamManageAction = null;
            userInfoAction = null;
            balanceGet = null;
            teamNameGet = null;
            userGet = null;
            userInfo = null;
            finishAction = null;
            teamNameGetIsEmpty = false;
            userIsvip = 0;
            userIsvipViewVISIBLEViewGONE = 0;
            teamNameGetIsEmptyViewGONEViewVISIBLE = 0;
            userIsvipViewGONEViewVISIBLE = 0;
        }
        // an empty team name makes the team info layout follow the user's VIP state
        if ((dirtyFlags & 0x80L) != 0) {
            // Falls back to muser when there is no view model. Reading again here covers passes
            // where only the team name changed and the user block above did not run.
            ObservableField<AccountInfoBean> muserForTeam = viewModel != null ? viewModel.getMUser() : muser;
            // Keeps local field 2 registered on the observable read here, so a later user change
            // still sets 0x4.
            updateRegistration(2, muserForTeam);
            if (muserForTeam != null) {
                userGet = muserForTeam.get();
            }
            if (userGet != null) {
                userInfo = userGet.getUser();
            }
            // Falls back to the userIsvip computed above when no user info is found.
            boolean notVip = (userInfo != null ? userInfo.getIsvip() : userIsvip) == 0;
            if ((dirtyFlags & 0x34L) != 0) {
                dirtyFlags |= notVip ? 0x200L : 0x100L;
            }
            if ((dirtyFlags & 0xb4L) != 0) {
                dirtyFlags |= notVip ? 0x800L : 0x400L;
            }
            userIsvipViewVISIBLEViewGONE = notVip ? 0 : viewGone;
        }
        long teamNameDirtyFlags = dirtyFlags & 0x35L;
        // For example a team name of "" with isvip 0 gives 0 (VISIBLE), and with isvip 1 gives 8
        // (GONE). A non-empty or null team name always gives 0.
        int teamInfoLayoutVisibility = teamNameDirtyFlags != 0 && teamNameGetIsEmpty ? userIsvipViewVISIBLEViewGONE : 0;
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.balanceText, balanceGet);
        }
        // avatarImage and mboundView7 both run openVipAction, and teamInfoLayout runs
        // teamManageAction.
        if ((dirtyFlags & 0x30L) != 0) {
            TextBinding.bindClick(this.avatarImage, openVipAction, false);
            TextBinding.bindClick(this.mboundView1, finishAction, false);
            TextBinding.bindClick(this.mboundView10, financeAction, false);
            TextBinding.bindClick(this.mboundView3, userInfoAction, false);
            TextBinding.bindClick(this.mboundView7, openVipAction, false);
            TextBinding.bindClick(this.settingView, settingAction, false);
            TextBinding.bindClick(this.teamInfoLayout, teamManageAction, false);
        }
        // VIP state toggles mboundView7 and mboundView9 in opposite directions.
        if ((dirtyFlags & 0x34L) != 0) {
            this.mboundView7.setVisibility(userIsvipViewVISIBLEViewGONE);
            this.mboundView9.setVisibility(userIsvipViewGONEViewVISIBLE);
        }
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.limitNameText, limitNameGet);
        }
        // Team name text and its visibility change together under the team name mask.
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.teamNameText, teamNameGet);
            this.teamNameText.setVisibility(teamNameGetIsEmptyViewGONEViewVISIBLE);
        }
        // Uses the wider 0x35 mask so that a user change alone can still show or hide the team
        // info layout.
        if (teamNameDirtyFlags != 0) {
            this.teamInfoLayout.setVisibility(teamInfoLayoutVisibility);
        }
    }

    /**
     * Sets the binding variable {@code viewModel} of type {@code MineViewModel}.
     * @param viewModel the new value to set.
     */
    public void setViewModel(@Nullable com.selrovia.zhdd.module.mine.MineViewModel viewModel) {

        // Bit 0x10 is part of every mask, so the next pass re-reads all four observables from the
        // new model.
        this.mViewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x10L;
        }
        // 9 is the id that setVariable accepts.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    /**
     * Accepts only variable id 9 and returns false for any other id. A value of the wrong type
     * throws ClassCastException at the cast.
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
