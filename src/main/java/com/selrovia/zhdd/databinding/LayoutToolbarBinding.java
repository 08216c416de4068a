/*
 * Declares the views of the toolbar layout and the setViewModel hook that host screens call to
 * pass in a BaseToolBarViewModel. LayoutToolbarBindingImpl supplies the views and does the
 * binding.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.base.BaseToolBarViewModel;

public abstract class LayoutToolbarBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;
  public final Toolbar toolbar;
  public final TextView leftIconView;
  public final ImageView rightImageView;
  public final TextView rightTextView;
  public final ImageView subImageView;
  public final TextView titleView;
  /**
   * Each host binding here passes its own screen view model to setViewModel. Those view model
   * types must therefore be assignable to BaseToolBarViewModel for the calls to compile.
   */
  public BaseToolBarViewModel mViewModel;

  public LayoutToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
      , LinearLayout rootLayout
      , Toolbar toolbar
      , TextView leftIconView
      , ImageView rightImageView
      , TextView rightTextView
      , ImageView subImageView
      , TextView titleView
      ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toolbar = toolbar;
    this.leftIconView = leftIconView;
    this.rightImageView = rightImageView;
    this.rightTextView = rightTextView;
    this.subImageView = subImageView;
    this.titleView = titleView;
  }

  /**
   * Declared abstract so host bindings can call it through this base type. The implementation sets
   * a dirty bit and requests a rebind.
   */
  public abstract void setViewModel(BaseToolBarViewModel viewModel);
}
