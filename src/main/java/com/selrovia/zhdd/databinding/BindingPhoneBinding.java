/*
 * Declares the phone-binding screen's view references and its BindingPhoneViewModel slot, and
 * leaves change tracking and value pushing to a subclass that fills them from the inflated layout.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.binding.BindingPhoneViewModel;

public abstract class BindingPhoneBinding extends ViewDataBinding {

  public BindingPhoneViewModel viewModel;

  public final TextView bindPhoneButton;

  public final View dividerView;

  public final TextView hintView;

  public final EditText phoneEdit;

  public final TextView sendCodeButton;

  public BindingPhoneBinding(Object object, View view, int count, TextView sendCodeButton,
                                EditText phoneEdit, TextView hintView, TextView bindPhoneButton,
                                View dividerView) {
    // count is passed on as the number of observable slots the subclass will register, and each
    // view comes from the subclass constructor.
    super(object, view, count);
    this.sendCodeButton = sendCodeButton;
    this.phoneEdit = phoneEdit;
    this.hintView = hintView;
    this.bindPhoneButton = bindPhoneButton;
    this.dividerView = dividerView;
  }
}
