/*
 * Binds the settings layout to SettingViewModel. Three observable fields (cpu, user account and
 * version) fill text views, and the account also decides the phone text, the VIP-only visibility
 * and the WeChat nickname line. Twelve views get click commands from ten view-model commands. Each
 * source of change sets its own dirty bit: setViewModel() sets 0x8, invalidateAll() sets 0x10, and
 * the three onChange methods set 0x1, 0x2 and 0x4 when their field fires. executeBindings() copies
 * and clears the bits, computes values only for the groups whose mask is hit, and writes only
 * those views. The included toolbar is invalidated, checked and executed together with this
 * binding.
 */
package com.selrovia.zhdd.databinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.binding.text.TextBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.model.vo.bean.AccountInfoBean;
import com.selrovia.zhdd.model.vo.bean.UserBean;
import com.selrovia.zhdd.module.mine.setting.SettingViewModel;

import androidx.databinding.DataBindingComponent;

import app.binding.command.BindingCommand;

public class SettingBindingImpl extends SettingBinding {

    public static final ViewDataBinding.IncludedLayouts includes;
    public static final SparseIntArray sViewsWithIds;
    static {
        // 22 slots. Slot 21 holds the included toolbar binding, which is placed in the view at
        // slot 0. With sViewsWithIds null, no slot is looked up by view id alone.
        includes = new ViewDataBinding.IncludedLayouts(22);
        includes.setIncludes(0
            , new String[] {"layout_toolbar"}
            , new int[] {21}
            , new int[] {2131558887});
        sViewsWithIds = null;
    }
    // views
    public final LayoutToolbarBinding layoutToolbar;
    public final LinearLayout accountRow;
    public final LinearLayout infoRow;
    public final TextView versionView;
    public final TextView cpuView;
    public final TextView callServiceView;
    public final TextView callServiceTipView;
    public final TextView phoneView;
    public final LinearLayout versionRowGroup;
    public final View divider;
    // dirty bits: 0x1 cpu, 0x2 user, 0x4 version, 0x8 view model, 0x10 all;
    // 0x20/0x40 not vip/vip, 0x80/0x100 WeChat not bound/bound
    public long mDirtyFlags = -1L;

    public SettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 22, includes, sViewsWithIds));
    }
    public SettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 observed fields, matching local ids 0, 1 and 2 handled in onFieldChange(): cpu, user and version.
        super(bindingComponent, root, 3
            , (LinearLayout) bindings[12]
            , (TextView) bindings[17]
            , (LinearLayout) bindings[16]
            , (TextView) bindings[14]
            , (TextView) bindings[20]
            , (TextView) bindings[9]
            , (TextView) bindings[6]
            , (TextView) bindings[7]
            , (TextView) bindings[15]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[3]
            , (TextView) bindings[4]
            );
        this.versionRow.setTag(null);
        this.hideFunView.setTag(null);
        this.extraRow.setTag(null);
        // Registers the toolbar as a child binding; executeBindings() runs its bindings through
        // executeBindingsOn() at the end of every pass.
        this.layoutToolbar = (LayoutToolbarBinding) bindings[21];
        setContainedBinding(this.layoutToolbar);
        this.accountRow = (LinearLayout) bindings[0];
        this.accountRow.setTag(null);
        this.infoRow = (LinearLayout) bindings[1];
        this.infoRow.setTag(null);
        this.versionView = (TextView) bindings[11];
        this.versionView.setTag(null);
        this.cpuView = (TextView) bindings[13];
        this.cpuView.setTag(null);
        this.callServiceView = (TextView) bindings[18];
        this.callServiceView.setTag(null);
        this.callServiceTipView = (TextView) bindings[19];
        this.callServiceTipView.setTag(null);
        this.phoneView = (TextView) bindings[2];
        this.phoneView.setTag(null);
        this.versionRowGroup = (LinearLayout) bindings[5];
        this.versionRowGroup.setTag(null);
        this.divider = (View) bindings[8];
        this.divider.setTag(null);
        this.contactUsView.setTag(null);
        this.logOutView.setTag(null);
        this.vipPrivacyView.setTag(null);
        this.serviceView.setTag(null);
        this.privacyView.setTag(null);
        this.cancelAccountView.setTag(null);
        this.versionLayout.setTag(null);
        this.bindWeChatRow.setTag(null);
        this.nicknameView.setTag(null);
        setRootTag(root);
        // The -1 start value is replaced here by the full-rebind bit 0x10.
        invalidateAll();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared under the lock, so a field change that arrives mid-pass
        // sets a bit for the next pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        SettingViewModel viewModel = this.viewModel;
        BindingCommand viewModelHideFunAction;
        BindingCommand viewModelVersionAction;
        BindingCommand viewModelBindWeChatAction;
        int weChatBound;
        UserBean user;
        BindingCommand viewModelLogOutAction;
        BindingCommand viewModelContactUsAction;
        BindingCommand viewModelPrivacyAction;
        String userPhone;
        String viewModelVersionGet;
        BindingCommand viewModelCallServiceAction;
        BindingCommand viewModelCancelAccountAction;
        String viewModelCpuGet;
        BindingCommand viewModelVipPrivacyAction;
        BindingCommand viewModelServiceAction;
        int vipVisibility;
        // 0x1f covers every input bit. When none is set, every value takes its default in the else
        // branch and no view is written, though the toolbar still runs its own bindings.
        if ((dirtyFlags & 0x1fL) != 0) {
            // 0x18 is the view-model bit plus the full-rebind bit, so only a new view model or
            // invalidateAll() re-reads the ten commands. A field change alone leaves them null,
            // and the click binding below is then skipped.
            if ((dirtyFlags & 0x18L) != 0 && viewModel != null) {
                viewModelHideFunAction = viewModel.getHideFunAction();
                viewModelVersionAction = viewModel.getVersionAction();
                viewModelCancelAccountAction = viewModel.getCancelAccountAction();
                viewModelLogOutAction = viewModel.getLogOutAction();
                viewModelBindWeChatAction = viewModel.getBindWeChatAction();
                viewModelCallServiceAction = viewModel.getCallServiceAction();
                viewModelVipPrivacyAction = viewModel.getVipPrivacyAction();
                viewModelServiceAction = viewModel.getServiceAction();
                viewModelContactUsAction = viewModel.getContactUsAction();
                viewModelPrivacyAction = viewModel.getPrivacyAction();
            } else {
                viewModelHideFunAction = null;
                viewModelVersionAction = null;
                viewModelCancelAccountAction = null;
                viewModelLogOutAction = null;
                viewModelBindWeChatAction = null;
                viewModelCallServiceAction = null;
                viewModelVipPrivacyAction = null;
                viewModelServiceAction = null;
                viewModelContactUsAction = null;
                viewModelPrivacyAction = null;
            }
            // 0x19 is cpu 0x1 plus 0x8 and 0x10. The cpu field goes to updateRegistration under local id 0 every
            // time, null included.
            if ((dirtyFlags & 0x19L) != 0) {
                ObservableField<String> viewModelCpu;
                if (viewModel != null) {
                    viewModelCpu = viewModel.getCpu();
                } else {
                    viewModelCpu = null;
                }
                updateRegistration(0, viewModelCpu);
                if (viewModelCpu != null) {
                    viewModelCpuGet = viewModelCpu.get();
                } else {
                    viewModelCpuGet = null;
                }
            } else {
                viewModelCpuGet = null;
            }
            // 0x1a is the user bit 0x2 plus 0x8 and 0x10. The user field goes to
            // updateRegistration under local id 1 even when it is null.
            long userFlags = dirtyFlags & 0x1aL;
            if (userFlags != 0) {
                ObservableField<AccountInfoBean> viewModelUser;
                if (viewModel != null) {
                    viewModelUser = viewModel.getUser();
                } else {
                    viewModelUser = null;
                }
                // weChatBound starts at 1 and drops to 0 whenever the union id is null. That
                // includes the case with no user at all, because userUnionId is then null too.
                weChatBound = 1;
                updateRegistration(1, viewModelUser);
                AccountInfoBean viewModelUserGet;
                if (viewModelUser != null) {
                    viewModelUserGet = viewModelUser.get();
                } else {
                    viewModelUserGet = null;
                }
                if (viewModelUserGet != null) {
                    user = viewModelUserGet.getUser();
                } else {
                    user = null;
                }
                int userIsvip;
                String userUnionId;
                if (user != null) {
                    userIsvip = user.getIsvip();
                    userUnionId = user.getUnionId();
                    userPhone = user.getPhone();
                } else {
                    userIsvip = 0;
                    userUnionId = null;
                    userPhone = null;
                }
                int isVip;
                // Example: getIsvip() of 2 gives isVip 1, while 0 or a negative value gives 0.
                if (userIsvip > 0) {
                    isVip = 1;
                } else {
                    isVip = 0;
                }
                if (userUnionId == null) {
                    weChatBound = 0;
                }
                if (userFlags != 0) {
                    dirtyFlags |= isVip != 0 ? 64L : 32L;
                }
                // Bit 0x100 marks a bound WeChat account, and the nickname step below reads it to
                // decide whether to fetch the WeChat nickname.
                if ((dirtyFlags & 0x1aL) != 0) {
                    if (weChatBound != 0) {
                        dirtyFlags |= 0x100L;
                    } else {
                        dirtyFlags |= 0x80L;
                    }
                }
                // 0 is View.VISIBLE and 8 is View.GONE, so the VIP privacy link and its divider
                // show only for VIP users.
                if (isVip != 0) {
                    vipVisibility = 0;
                } else {
                    vipVisibility = 8;
                }
            } else {
                user = null;
                weChatBound = 0;
                vipVisibility = 0;
                userPhone = null;
            }
            // 0x1c is the version bit 0x4 plus 0x8 and 0x10. The version field registers under
            // local id 2.
            if ((dirtyFlags & 0x1cL) != 0) {
                ObservableField<String> viewModelVersion;
                if (viewModel != null) {
                    viewModelVersion = viewModel.getVersion();
                } else {
                    viewModelVersion = null;
                }
                updateRegistration(2, viewModelVersion);
                if (viewModelVersion != null) {
                    viewModelVersionGet = viewModelVersion.get();
                } else {
                    viewModelVersionGet = null;
                }
            } else {
                viewModelVersionGet = null;
            }
        } else {
            viewModelHideFunAction = null;
            viewModelVersionAction = null;
            viewModelCallServiceAction = null;
            viewModelVipPrivacyAction = null;
            user = null;
            weChatBound = 0;
            viewModelContactUsAction = null;
            viewModelLogOutAction = null;
            viewModelCpuGet = null;
            viewModelVersionGet = null;
            viewModelBindWeChatAction = null;
            viewModelCancelAccountAction = null;
            viewModelServiceAction = null;
            viewModelPrivacyAction = null;
            vipVisibility = 0;
            userPhone = null;
        }
        // The WeChat nickname is read only when bit 0x100 was set above, which means the user has
        // a union id.
        String nickname = (0x100L & dirtyFlags) != 0 && user != null ? user.getWxNickname() : null;
        long userDirty = dirtyFlags & 0x1aL;
        // Example: a user with a union id shows its WeChat nickname, while a user with a null
        // union id, or no user at all, shows a string resource instead. When no user-related bit
        // is set, the value is dropped because nicknameView is not written.
        if (userDirty != 0) {
            if (weChatBound == 0) {
                nickname = this.nicknameView.getResources().getString(2131887652);
            }
        } else {
            nickname = null;
        }
        // Both call-service views share one command, and versionRow and versionLayout share the
        // version command.
        if ((dirtyFlags & 0x18L) != 0) {
            TextBinding.bindClick(this.versionRow, viewModelVersionAction, false);
            TextBinding.bindClick(this.hideFunView, viewModelHideFunAction, false);
            this.layoutToolbar.setViewModel(viewModel);
            TextBinding.bindClick(this.callServiceView, viewModelCallServiceAction, false);
            TextBinding.bindClick(this.callServiceTipView, viewModelCallServiceAction, false);
            TextBinding.bindClick(this.contactUsView, viewModelContactUsAction, false);
            TextBinding.bindClick(this.logOutView, viewModelLogOutAction, false);
            TextBinding.bindClick(this.vipPrivacyView, viewModelVipPrivacyAction, false);
            TextBinding.bindClick(this.serviceView, viewModelServiceAction, false);
            TextBinding.bindClick(this.privacyView, viewModelPrivacyAction, false);
            TextBinding.bindClick(this.cancelAccountView, viewModelCancelAccountAction, false);
            TextBinding.bindClick(this.versionLayout, viewModelVersionAction, false);
            TextBinding.bindClick(this.bindWeChatRow, viewModelBindWeChatAction, false);
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            TextViewBindingAdapter.setText(this.versionView, viewModelVersionGet);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            TextViewBindingAdapter.setText(this.cpuView, viewModelCpuGet);
        }
        // The phone text, the divider and VIP privacy visibility, and the nickname all change
        // together whenever the account, view-model or full-rebind bit is set.
        if (userDirty != 0) {
            TextViewBindingAdapter.setText(this.phoneView, userPhone);
            this.divider.setVisibility(vipVisibility);
            this.vipPrivacyView.setVisibility(vipVisibility);
            TextViewBindingAdapter.setText(this.nicknameView, nickname);
        }
        // Runs the toolbar's pending bindings on every pass, after it may have received the view
        // model above.
        executeBindingsOn(this.layoutToolbar);
    }
    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local ids match the updateRegistration calls in executeBindings(): 0 is the cpu field, 1 the user field, 2 the version
        // field.
        switch (localFieldId) {
            case 0 :
                return onChangeName((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeAccount((ObservableField<AccountInfoBean>) object, fieldId);
            case 2 :
                return onChangeVersion((ObservableField<String>) object, fieldId);
        }
        // Any other local id is not observed by this binding and reports no change.
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x10 alone acts as a full rebind, because every mask tested in executeBindings() includes it.
            this.mDirtyFlags = 16L;
        }
        // Invalidates the included toolbar as well, so it rebinds with this layout.
        this.layoutToolbar.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if(this.mDirtyFlags != 0) {

                return true;
            }
        }
        // Pending toolbar work also counts as pending for this binding.
        if(this.layoutToolbar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only variable id 9 routes to setViewModel(). Other ids return false and leave the
        // binding unchanged.
        if (9 == variableId) {
            setViewModel ((SettingViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(SettingViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // 0x8 makes executeBindings() re-read every field and action from the new view model.
            this.mDirtyFlags |= 0x8L;
        }
        // Notifies observers of this binding about id 9, then schedules executeBindings() through
        // requestRebind().
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    /**
     * Called for local id 0, the cpu field. fieldId 0 is the id that a whole-value notification
     * such as ObservableField.set() reports; it marks bit 0x1 and returns true so a rebind
     * follows. Any other id returns false.
     */
    public final boolean onChangeName(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x2, so the next executeBindings() recomputes the phone, VIP visibility and
     * nickname from the new account value.
     */
    public final boolean onChangeAccount(ObservableField<AccountInfoBean> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Marks bit 0x4, so only the version text is rewritten on the next pass.
     */
    public final boolean onChangeVersion(ObservableField<String> field, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                this.mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
}
