/*
 * Base binding for an about-us layout that holds only an included title bar and declares no
 * variables; the subclass passes the found title bar binding in.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_about_us: the included title bar.
 */
public abstract class ActivityAboutUsBinding extends ViewDataBinding {
  @NonNull
  public final IncludeTitleBarBinding rlayTitleBar;

  protected ActivityAboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      IncludeTitleBarBinding rlayTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rlayTitleBar = rlayTitleBar;
  }
}
