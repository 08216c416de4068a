/*
 * Holds the twelve views of the settings layout that the subclass binds: versionRow, hideFunView,
 * extraRow, contactUsView, logOutView, vipPrivacyView, serviceView, privacyView,
 * cancelAccountView, versionLayout, bindWeChatRow and nicknameView. The constructor passes the
 * binding component, the root and the observed-field count to ViewDataBinding and stores each
 * view. The public view model field is written by setViewModel() in the subclass.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.setting.SettingViewModel;

public abstract class SettingBinding extends ViewDataBinding {

    public SettingViewModel viewModel;
    public final LinearLayout versionRow;
    public final TextView hideFunView;
    public final LinearLayout extraRow;
    public final TextView contactUsView;
    public final TextView logOutView;
    public final TextView vipPrivacyView;
    public final TextView serviceView;
    public final TextView privacyView;
    public final TextView cancelAccountView;
    public final LinearLayout versionLayout;
    public final LinearLayout bindWeChatRow;
    public final TextView nicknameView;

    /**
     * The parameter order must match the casts in the subclass constructor, which picks each view
     * by its bindings-array slot. A swapped argument would bind the wrong view.
     */
    public SettingBinding(Object bindingComponent, View root, int localFieldCount, LinearLayout versionRow,
            TextView hideFunView, LinearLayout extraRow, TextView contactUsView, TextView logOutView,
            TextView vipPrivacyView, TextView serviceView, TextView privacyView, TextView cancelAccountView,
            LinearLayout versionLayout, LinearLayout bindWeChatRow, TextView nicknameView) {
        super(bindingComponent, root, localFieldCount);
        this.versionRow = versionRow;
        this.hideFunView = hideFunView;
        this.extraRow = extraRow;
        this.contactUsView = contactUsView;
        this.logOutView = logOutView;
        this.vipPrivacyView = vipPrivacyView;
        this.serviceView = serviceView;
        this.privacyView = privacyView;
        this.cancelAccountView = cancelAccountView;
        this.versionLayout = versionLayout;
        this.bindWeChatRow = bindWeChatRow;
        this.nicknameView = nicknameView;
    }
}
