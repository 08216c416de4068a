/*
 * Declares the environment form's binding. It exposes the type text, three host inputs, the save
 * text, the switch and the included toolbar binding. It also holds the view model that the
 * implementing class reads for texts, click commands and two-way input values.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.system.enviroment.add.AddEnvironmentConfigViewModel;

/**
 * Views of activity_add_enviroment_config, the form that adds or edits an environment entry,
 * and the viewModel variable.
 */
public abstract class AddEnvironmentConfigBinding extends ViewDataBinding {
  @NonNull
  public final TextView environmentTypeText;

  @NonNull
  public final EditText hostAsiaEdit;

  @NonNull
  public final EditText hostDeveloperEdit;

  @NonNull
  public final EditText hostEdit;

  @NonNull
  public final TextView saveText;

  @NonNull
  public final Switch superVipSwitch;

  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  /**
   * The implementation's inverse listeners read this on every input change; while it is null,
   * typed text is stored nowhere.
   */
  @Bindable
  protected AddEnvironmentConfigViewModel mViewModel;

  protected AddEnvironmentConfigBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView environmentTypeText, EditText hostAsiaEdit, EditText hostDeveloperEdit,
      EditText hostEdit, TextView saveText, Switch superVipSwitch,
      LayoutToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.environmentTypeText = environmentTypeText;
    this.hostAsiaEdit = hostAsiaEdit;
    this.hostDeveloperEdit = hostDeveloperEdit;
    this.hostEdit = hostEdit;
    this.saveText = saveText;
    this.superVipSwitch = superVipSwitch;
    this.toolbarBinding = toolbarBinding;
  }

  /**
   * The implementation marks the whole form dirty for the next bind, so every field of the new
   * view model is read again.
   */
  public abstract void setViewModel(@Nullable AddEnvironmentConfigViewModel viewModel);
}
