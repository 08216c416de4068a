/*
 * Declares the withdrawal screen's views as final fields that are set once in the constructor:
 * balance text, amount input, divider, action row, description text, commit button and the
 * included toolbar binding. It also holds a WithDrawViewModel field that subclasses assign when a
 * view model is bound. The parameters are renamed on assignment: withdrawMoney becomes
 * withDrawMoneyView, division dividerView, actions actionsLayout, checkMethod descriptionView,
 * commit commitView and Toolbar toolbarBinding.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.workbench.balance.withdraw.WithDrawViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;

public abstract class WithDrawBinding extends ViewDataBinding {
    public final TextView balanceView;
    public final LinearLayout actionsLayout;
    public final LayoutToolbarBinding toolbarBinding;
    public final TextView descriptionView;
    public final EditText withDrawMoneyView;
    public final View dividerView;
    public WithDrawViewModel viewModel;
    public final GeneralRoundLinearLayout commitView;

    public WithDrawBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView balanceView
        , EditText withdrawMoney
        , View division
        , LinearLayout actions
        , LayoutToolbarBinding Toolbar
        , TextView checkMethod
        , GeneralRoundLinearLayout commit
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.balanceView = balanceView;
        this.actionsLayout = actions;
        this.dividerView = division;
        this.withDrawMoneyView = withdrawMoney;
        this.descriptionView = checkMethod;
        this.commitView = commit;
        this.toolbarBinding = Toolbar;
    }
}
