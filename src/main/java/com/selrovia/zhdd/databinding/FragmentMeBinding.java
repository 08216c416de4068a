/*
 * Declares the view handles of the me screen layout: two text inputs, the included title bar
 * binding and a company name label. It also holds the bindable listener that receives row clicks.
 * The concrete binding fills the view fields once in its constructor and implements setListener.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.fragment.MeFragment;

/**
 * Views of fragment_me and its click listener variable.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etName;

  @NonNull
  public final EditText etPhone;

  @NonNull
  public final IncludeTitleBarBinding rlayTitleBar;

  @NonNull
  public final TextView tvCompanyName;

  /**
   * Read by the concrete binding when it binds; it stays null until setListener is called.
   */
  @Bindable
  protected MeFragment.EventListener mListener;

  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etName, EditText etPhone, IncludeTitleBarBinding rlayTitleBar,
      TextView tvCompanyName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etName = etName;
    this.etPhone = etPhone;
    this.rlayTitleBar = rlayTitleBar;
    this.tvCompanyName = tvCompanyName;
  }

  public abstract void setListener(@Nullable MeFragment.EventListener listener);
}
