/*
 * Declares the course details screen's view fields and its view model variable for a concrete
 * binding subclass to fill. The constructor only forwards the binding component, root and local
 * field count to ViewDataBinding, then stores each of the twenty views it is given. Nothing in
 * this class reads or changes those views afterwards. The view model is reached only through the
 * abstract setViewModel, so any rebinding rules live in the subclass.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovia.zhdd.module.course.details.CourseDetailsViewModel;
import com.selrovia.zhdd.module.player.ZddVideoCustomPlayer;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of activity_course_details, in the order CourseDetailsBindingImpl passes them, and
 * the viewModel variable.
 */
public abstract class CourseDetailsBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final TextView byyTv;

  @NonNull
  public final CoordinatorLayout clayBody;

  @NonNull
  public final ViewPager viewPager;

  @NonNull
  public final TextView buyLayout;

  @NonNull
  public final TextView courserPriceTv;

  /**
   * Typed as the app's ZddVideoCustomPlayer rather than a platform view, so callers can use its
   * player methods directly.
   */
  @NonNull
  public final ZddVideoCustomPlayer detailPlayer;

  /**
   * Declared as a plain View, so only View methods are available without a cast.
   */
  @NonNull
  public final View horLine;

  @NonNull
  public final TextView textView;

  @NonNull
  public final LinearLayout linearLayout;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final TextView onlyVipTv;

  @NonNull
  public final LinearLayout priceInfo;

  @NonNull
  public final LinearLayout profLayout;

  @NonNull
  public final LinearLayout rlayTop;

  @NonNull
  public final TextView textView1;

  @NonNull
  public final LinearLayout titleBarLayout;

  @NonNull
  public final TextView titleNameTv;

  @NonNull
  public final TextView timeInfoTv;

  @NonNull
  public final TextView vipCourseTv;

  /**
   * Bindable state that the subclass's setViewModel fills. It may be null.
   */
  @Bindable
  protected CourseDetailsViewModel viewModel;

  /**
   * Takes twenty views, and each one is stored unchanged in the field of the same name. A subclass
   * must pass them in exactly this parameter order, because several neighbouring parameters share
   * a type and a swap would not fail to compile.
   */
  protected CourseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, TextView byyTv, CoordinatorLayout clayBody, ViewPager viewPager,
      TextView buyLayout, TextView courserPriceTv, ZddVideoCustomPlayer detailPlayer, View horLine,
      TextView textView, LinearLayout linearLayout, MagicIndicator magicIndicator,
      TextView onlyVipTv, LinearLayout priceInfo, LinearLayout profLayout, LinearLayout rlayTop,
      TextView textView1, LinearLayout titleBarLayout, TextView titleNameTv, TextView timeInfoTv,
      TextView vipCourseTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.byyTv = byyTv;
    this.clayBody = clayBody;
    this.viewPager = viewPager;
    this.buyLayout = buyLayout;
    this.courserPriceTv = courserPriceTv;
    this.detailPlayer = detailPlayer;
    this.horLine = horLine;
    this.textView = textView;
    this.linearLayout = linearLayout;
    this.magicIndicator = magicIndicator;
    this.onlyVipTv = onlyVipTv;
    this.priceInfo = priceInfo;
    this.profLayout = profLayout;
    this.rlayTop = rlayTop;
    this.textView1 = textView1;
    this.titleBarLayout = titleBarLayout;
    this.titleNameTv = titleNameTv;
    this.timeInfoTv = timeInfoTv;
    this.vipCourseTv = vipCourseTv;
  }

  /**
   * The concrete subclass decides whether a new value marks the binding dirty and triggers a
   * rebind.
   */
  public abstract void setViewModel(@Nullable CourseDetailsViewModel viewModel);
}
