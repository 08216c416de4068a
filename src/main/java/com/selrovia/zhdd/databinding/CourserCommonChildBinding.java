/*
 * Holds references to the views of a collapsing, refreshable layout: an AppBarLayout, a Banner
 * with a RoundLinesIndicator, a FixedNestedScrollView, a MaterialHeader, a MagicIndicator over a
 * ViewPager, a SmartRefreshLayout and several plain layouts. It also holds the
 * CourserCommonChildViewModel. The constructor gives the root and local-field count to
 * ViewDataBinding and stores each view as given. CourserCommonChildBindingImpl supplies the views
 * in this argument order.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovia.zhdd.module.course.child.common.CourserCommonChildViewModel;
import com.selrovia.zhdd.widget.FixedNestedScrollView;
import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class CourserCommonChildBinding extends ViewDataBinding {
  public CourserCommonChildViewModel mViewModel;

  public final AppBarLayout appBarLayout;

  public final Banner banner;

  public final FixedNestedScrollView viewScrollView;

  public final MaterialHeader header;

  public final RoundLinesIndicator hotIntro;

  public final MagicIndicator indicatorView;

  public final ViewPager mViewPager;

  public final SmartRefreshLayout refreshLayout;

  public final View topAlphaView;

  public final LinearLayout topLayout;

  public final LinearLayout bottomLayoutCourseCommonChildV2;

  /**
   * Each parameter goes straight into the final field of the same name. topAlphaView is typed only
   * as View, so it carries no widget-specific API here.
   */
  public CourserCommonChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Banner banner, FixedNestedScrollView viewScrollView,
      MaterialHeader header, RoundLinesIndicator hotIntro, MagicIndicator indicatorView,
      ViewPager mViewPager, SmartRefreshLayout refreshLayout, View topAlphaView,
      LinearLayout topLayout, LinearLayout bottomLayoutCourseCommonChildV2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.viewScrollView = viewScrollView;
    this.header = header;
    this.hotIntro = hotIntro;
    this.indicatorView = indicatorView;
    this.mViewPager = mViewPager;
    this.refreshLayout = refreshLayout;
    this.topAlphaView = topAlphaView;
    this.topLayout = topLayout;
    this.bottomLayoutCourseCommonChildV2 = bottomLayoutCourseCommonChildV2;
  }
}
