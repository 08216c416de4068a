/*
 * Abstract holder for the login form: it keeps fifteen resolved views, from the phone and code
 * inputs to the login button and the image-based login entry, as final fields. It also holds a
 * LogInViewModel for its implementing subclass to bind.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.login.LogInViewModel;

public abstract class LogInBinding extends ViewDataBinding {
  public final LinearLayout containerTop;

  public final TextView titleText;

  public final LinearLayout layoutPhone;

  public final CheckBox serviceCheckBox;

  public final LinearLayout layoutCode;

  public final EditText codeEdit;

  public final TextView sendCodeText;

  public final TextView loginHintText;

  public final TextView wechatText;

  public final TextView agreementText;

  public final Button loginButton;

  public final EditText phoneEdit;

  public final View dividerPhone;

  public final View dividerCode;

  public final ImageView wechatLoginImage;

  public LogInViewModel viewModel;

  /**
   * Parameters must come in the order the subclass passes its slots. Several share a type, with
   * five TextViews, three LinearLayouts, two EditTexts and two Views, so a swapped argument would
   * still compile but attach the wrong view.
   */
  public LogInBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout containerTop, TextView titleText, LinearLayout layoutPhone, CheckBox serviceCheckBox,
      LinearLayout layoutCode, EditText codeEdit, TextView sendCodeText, TextView loginHintText,
      TextView wechatText, TextView agreementText, Button loginButton, EditText phoneEdit,
      View dividerPhone, View dividerCode, ImageView wechatLoginImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.containerTop = containerTop;
    this.titleText = titleText;
    this.layoutPhone = layoutPhone;
    this.serviceCheckBox = serviceCheckBox;
    this.layoutCode = layoutCode;
    this.codeEdit = codeEdit;
    this.sendCodeText = sendCodeText;
    this.loginHintText = loginHintText;
    this.wechatText = wechatText;
    this.agreementText = agreementText;
    this.loginButton = loginButton;
    this.phoneEdit = phoneEdit;
    this.dividerPhone = dividerPhone;
    this.dividerCode = dividerCode;
    this.wechatLoginImage = wechatLoginImage;
  }
}
