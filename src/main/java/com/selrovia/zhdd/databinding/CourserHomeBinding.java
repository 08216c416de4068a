/*
 * Holds the ViewPager, MagicIndicator, ConstraintLayout, LinearLayout and RecyclerView of one
 * data-bound layout, together with its CourseHomeViewModel. The constructor stores the views after
 * giving the root and local-field count to ViewDataBinding.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.course.home.CourseHomeViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class CourserHomeBinding extends ViewDataBinding {
  public CourseHomeViewModel mViewModel;

  public final ViewPager mViewPager;

  public final MagicIndicator mgTabIndicator;

  public final ConstraintLayout consLayout;

  public final LinearLayout actionLayout;

  public final RecyclerView drawerList;

  /**
   * Views are stored in argument order, which CourserHomeBindingImpl matches through its slot
   * casts.
   */
  public CourserHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager mViewPager, MagicIndicator mgTabIndicator, ConstraintLayout consLayout,
      LinearLayout actionLayout, RecyclerView drawerList) {
    super(_bindingComponent, _root, _localFieldCount);
    this.mViewPager = mViewPager;
    this.mgTabIndicator = mgTabIndicator;
    this.consLayout = consLayout;
    this.actionLayout = actionLayout;
    this.drawerList = drawerList;
  }
}
