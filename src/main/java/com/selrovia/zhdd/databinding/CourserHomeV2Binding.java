/*
 * Holds the views of one data-bound layout, including back and share ImageViews, three TextViews,
 * a GeneralRoundLinearLayout, a MagicIndicator over a ViewPager, a LinearLayout and a
 * RecyclerView. It also holds a CourseHomeViewModel. The constructor gives the root and
 * local-field count to ViewDataBinding and then stores each view into its final field.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.course.home.CourseHomeViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class CourserHomeV2Binding extends ViewDataBinding {
  /**
   * Stays null until a model is assigned.
   */
  public CourseHomeViewModel mViewModel;

  public final ImageView backImage;

  public final TextView firstText;

  public final GeneralRoundLinearLayout roundLayout;

  public final ViewPager viewPager;

  public final TextView secondText;

  public final TextView titleText;

  public final MagicIndicator tabs;

  public final LinearLayout contentLayout;

  public final RecyclerView tabRv;

  public final ImageView shareImage;

  /**
   * Parameters are stored in the order given, so a subclass must pass its mapped views in this
   * same order.
   */
  public CourserHomeV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backImage, TextView firstText, GeneralRoundLinearLayout roundLayout,
      ViewPager viewPager, TextView secondText, TextView titleText, MagicIndicator tabs,
      LinearLayout contentLayout, RecyclerView tabRv, ImageView shareImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backImage = backImage;
    this.firstText = firstText;
    this.roundLayout = roundLayout;
    this.viewPager = viewPager;
    this.secondText = secondText;
    this.titleText = titleText;
    this.tabs = tabs;
    this.contentLayout = contentLayout;
    this.tabRv = tabRv;
    this.shareImage = shareImage;
  }
}
