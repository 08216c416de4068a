/*
 * Base binding for a page holding a ViewPager, a MagicIndicator and one clickable image, plus the
 * current MomentViewModel. The subclass passes the three views in once and assigns mViewModel
 * later, so mViewModel is null until then.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.find.sub1.MomentViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class NewMomentFragmentBinding extends ViewDataBinding {

  public final ViewPager viewPager;

  public final ImageView imageView;

  public final MagicIndicator magicIndicator;

  public MomentViewModel mViewModel;

  public NewMomentFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager, ImageView imageView, MagicIndicator magicIndicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.imageView = imageView;
    this.magicIndicator = magicIndicator;
  }
}
