/*
 * Holds the fragment container and toolbar layout views of a host screen plus its
 * FragmentHostViewModel; FragmentHostBindingImpl supplies the views and sets the view model.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.common.FragmentHostViewModel;

public abstract class FragmentHostBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs; the subclass passes it on to the included toolbar.
   */
  public FragmentHostViewModel mViewModel;

  public final FrameLayout fragmentContainer;

  public final LinearLayout toolbarLayout;

  public FragmentHostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout fragmentContainer, LinearLayout toolbarLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.fragmentContainer = fragmentContainer;
    this.toolbarLayout = toolbarLayout;
  }
}
