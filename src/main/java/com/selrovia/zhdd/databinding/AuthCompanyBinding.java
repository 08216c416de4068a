/*
 * Abstract binding for the company authentication form. It holds the company name EditText, its
 * surrounding layout, a submit text view and two more text views as final fields set once by the
 * constructor, with the view model field filled by the subclass setter.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.auth.AuthCompanyViewModel;

public abstract class AuthCompanyBinding extends ViewDataBinding {

    public AuthCompanyBinding(Object _bindingComponent, View _root, int _localFieldCount
        , EditText companyNameInput
        , RelativeLayout companyLayout
        , TextView submitButton
        , TextView titleView
        , TextView hintView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.companyNameInput = companyNameInput;
        this.companyLayout = companyLayout;
        this.submitButton = submitButton;
        this.titleView = titleView;
        this.hintView = hintView;
    }

    public AuthCompanyViewModel mViewModel;

    public final EditText companyNameInput;
    public final RelativeLayout companyLayout;
    public final TextView submitButton;
    public final TextView titleView;
    public final TextView hintView;

}
