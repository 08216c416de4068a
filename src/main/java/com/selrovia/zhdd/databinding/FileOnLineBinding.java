/*
 * Holds the contentLayout view and the FileOnlineViewModel of an online file screen;
 * FileOnLineBindingImpl supplies the view and sets the view model.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.common.FileOnlineViewModel;

public abstract class FileOnLineBinding extends ViewDataBinding {
  public FileOnlineViewModel mViewModel;

  public final LinearLayout contentLayout;

  public FileOnLineBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentLayout = contentLayout;
  }
}
