/*
 * Abstract holder for the main screen: it keeps the status bar view, the content frame and the tab
 * layout resolved from the layout, plus a MainViewModel for its implementing subclass to bind.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.tabs.TabLayout;
import com.selrovia.zhdd.module.MainViewModel;

public abstract class MainViewBinding extends ViewDataBinding {
  public final View statusBar;

  public final FrameLayout contentFrame;

  public final TabLayout tabLayout;

  public MainViewModel viewModel;

  public MainViewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      View statusBar, FrameLayout contentFrame, TabLayout tabLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.statusBar = statusBar;
    this.contentFrame = contentFrame;
    this.tabLayout = tabLayout;
  }
}
