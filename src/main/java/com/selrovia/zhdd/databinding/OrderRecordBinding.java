/*
 * Exposes the order record page's tab indicator and pager, created by the generated
 * implementation, together with the view model that implementation sets.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.mine.order.OrderRecordViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class OrderRecordBinding extends ViewDataBinding {

  public final MagicIndicator magicIndicator;

  public final ViewPager viewPager;

  /**
   * Written by the subclass's setViewModel, which also marks it dirty.
   */
  public OrderRecordViewModel mViewModel;

  public OrderRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      MagicIndicator magicIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.magicIndicator = magicIndicator;
    this.viewPager = viewPager;
  }
}
