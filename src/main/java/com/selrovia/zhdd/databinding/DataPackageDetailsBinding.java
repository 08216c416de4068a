/*
 * Abstract base for the data-package details binding. It keeps the view model reference and final
 * references to an app bar, a cover image, header and bottom texts, a pager and an indicator.
 * DataPackageDetailsBindingImpl locates and casts these views before calling this constructor; no
 * binding logic lives here.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovia.zhdd.module.find.sub2.datapackage.detail.DataPackageDetailsViewModel;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class DataPackageDetailsBinding extends ViewDataBinding {

  /**
   * Assigned by DataPackageDetailsBindingImpl.setViewModel and null before that.
   */
  public DataPackageDetailsViewModel viewModel;
  public final AppBarLayout appBarLayout;
  public final ImageView coverImage;
  public final TextView secondHeaderText;
  public final CoordinatorLayout coordinatorLayout;
  public final ViewPager viewPager;
  public final TextView bottomText;
  /**
   * Typed as a plain View, so whatever view fills slot 5 is accepted without a narrower cast.
   */
  public final View dividerView;
  public final MagicIndicator magicIndicator;
  public final TextView firstHeaderText;
  public final LinearLayout headerLayout;
  public final TextView fourthHeaderText;
  public final TextView thirdHeaderText;

  /**
   * Argument order must match the casts in DataPackageDetailsBindingImpl. The five TextView
   * parameters share a type, so swapping two would compile but bind the wrong text.
   */
  public DataPackageDetailsBinding(Object _bindingComponent
, View _root, int _localFieldCount
    , AppBarLayout appBarLayout
    , ImageView coverImage
    , TextView secondHeaderText
    , CoordinatorLayout coordinatorLayout
    , ViewPager viewPager
    , TextView bottomText
    , View dividerView
    , MagicIndicator magicIndicator
    , TextView firstHeaderText
    , LinearLayout headerLayout
    , TextView fourthHeaderText
    , TextView thirdHeaderText
  ) {
    // Forwards the observable-field count unchanged. DataPackageDetailsBindingImpl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.coverImage = coverImage;
    this.secondHeaderText = secondHeaderText;
    this.coordinatorLayout = coordinatorLayout;
    this.viewPager = viewPager;
    this.bottomText = bottomText;
    this.dividerView = dividerView;
    this.magicIndicator = magicIndicator;
    this.firstHeaderText = firstHeaderText;
    this.headerLayout = headerLayout;
    this.fourthHeaderText = fourthHeaderText;
    this.thirdHeaderText = thirdHeaderText;
  }
}
