/*
 * Holds typed references to the tab layout's two id-bearing views, the bottom navigation bar and
 * the pager, handed in by the implementing binding.
 */
package com.selrovia.commonlib.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.ittianyu.bottomnavigationviewex.BottomNavigationViewEx;
import com.shizhefei.view.viewpager.SViewPager;

/**
 * Views of activity_tab: the page pager and the bottom navigation bar that switches it.
 */
public abstract class ActivityTabBinding extends ViewDataBinding {
  @NonNull
  public final BottomNavigationViewEx bnView;

  @NonNull
  public final SViewPager vPager;

  /**
   * Both views arrive already found; the base class keeps the root and the binding component.
   */
  protected ActivityTabBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomNavigationViewEx bnView, SViewPager vPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bnView = bnView;
    this.vPager = vPager;
  }
}
