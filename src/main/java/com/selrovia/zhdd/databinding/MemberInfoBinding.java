/*
 * Abstract base holding a ViewPager, a MagicIndicator and the MemberInfoViewModel reference;
 * MemberInfoBindingImpl finds the two views and adds the toolbar binding.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.mine.event.publish.memberinfo.MemberInfoViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MemberInfoBinding extends ViewDataBinding {
  public final ViewPager pager;

  public final MagicIndicator indicator;

  public MemberInfoViewModel mViewModel;

  public MemberInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager pager, MagicIndicator indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.pager = pager;
    this.indicator = indicator;
  }
}
