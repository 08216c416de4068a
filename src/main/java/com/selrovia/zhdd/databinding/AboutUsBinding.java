/*
 * Base binding for the about-us screen. The subclass looks up the list and the included toolbar
 * once and passes them to the constructor; setViewModel, implemented there, stores the view model.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.us.AboutUsViewModel;

/**
 * Views of activity_about_us: the included toolbar and the list of about-us items, and the
 * viewModel variable.
 */
public abstract class AboutUsBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView aboutRv;

  @NonNull
  public final LayoutToolbarBinding toolbarBinding;

  @Bindable
  protected AboutUsViewModel mViewModel;

  protected AboutUsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView aboutRv, LayoutToolbarBinding toolbarBinding) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutRv = aboutRv;
    this.toolbarBinding = toolbarBinding;
  }

  public abstract void setViewModel(@Nullable AboutUsViewModel viewModel);
}
