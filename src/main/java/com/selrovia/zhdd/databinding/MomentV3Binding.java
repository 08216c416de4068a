/*
 * Holds the view pager, the magic indicator and the content linear layout of the V3 moment layout,
 * with a bindable MomentViewModelV3. The constructor finishes ViewDataBinding's setup and then
 * stores the three views passed by the concrete subclass, which takes them from slots 3, 2 and 1.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.find.sub1.MomentViewModelV3;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MomentV3Binding extends ViewDataBinding {
  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final LinearLayout contentLayout;

  @Bindable
  public MomentViewModelV3 viewModel;

  public MomentV3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager viewPager, MagicIndicator magicIndicator, LinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.viewPager = viewPager;
    this.magicIndicator = magicIndicator;
    this.contentLayout = contentLayout;
  }
}
