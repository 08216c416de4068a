/*
 * Declares the phone-login screen's binding: it exposes the check box cbXy, the phone input, the
 * send text view and the included title bar binding, and holds the listener that the implementing
 * class attaches to the send view.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.activity.UserLoginActivity;

/**
 * Views of activity_user_login and its click listener variable.
 */
public abstract class ActivityUserLoginBinding extends ViewDataBinding {
  @NonNull
  public final CheckBox cbXy;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final IncludeTitleBarBinding rlayTitleBar;

  @NonNull
  public final TextView tvSend;

  @Bindable
  protected UserLoginActivity.EventListener mListener;

  protected ActivityUserLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbXy, EditText etPhone, IncludeTitleBarBinding rlayTitleBar, TextView tvSend) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cbXy = cbXy;
    this.etPhone = etPhone;
    this.rlayTitleBar = rlayTitleBar;
    this.tvSend = tvSend;
  }

  /**
   * The implementation keeps only the send view's click in step with this listener; the check box
   * and phone input have no binding expressions.
   */
  public abstract void setListener(@Nullable UserLoginActivity.EventListener listener);
}
