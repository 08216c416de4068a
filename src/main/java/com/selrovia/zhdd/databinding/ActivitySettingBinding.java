/*
 * Declares the settings screen's binding: the included title bar binding and a listener whose
 * methods the implementing class wires to click handlers.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.activity.SettingActivity;

/**
 * Views of activity_setting and its click listener variable.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBarBinding rlayTitleBar;

  @Bindable
  protected SettingActivity.EventListener mListener;

  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBarBinding rlayTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlayTitleBar = rlayTitleBar;
  }

  /**
   * Implementations store the listener and schedule a rebind; passing null removes the row click
   * handlers at the next bind.
   */
  public abstract void setListener(@Nullable SettingActivity.EventListener listener);
}
