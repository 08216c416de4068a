package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

/**
 * Views of activity_web: the title bar and the body the web view is added to.
 */
public abstract class ActivityWebBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout llayBody;

  @NonNull
  public final IncludeTitleBarBinding rlayTitleBar;

  protected ActivityWebBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout llayBody, IncludeTitleBarBinding rlayTitleBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.llayBody = llayBody;
    this.rlayTitleBar = rlayTitleBar;
  }
}
