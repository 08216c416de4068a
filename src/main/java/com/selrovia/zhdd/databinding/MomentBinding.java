/*
 * Holds the view pager, the image view and the magic indicator of the moment layout, plus its
 * bindable view model. The concrete subclass hands the views in after ViewDataBinding's own setup
 * in the constructor, and the final fields keep them fixed.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.find.sub1.MomentViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MomentBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @Bindable
  public MomentViewModel viewModel;

  public MomentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager, ImageView imageView, MagicIndicator magicIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.imageView = imageView;
    this.magicIndicator = magicIndicator;
  }
}
