/*
 * Exposes fifteen final view references of the moment child layout, plus a bindable view model.
 * Among them are an app bar layout, a banner, two multi-state containers, a smart refresh layout
 * with a recycler view, a shape recycler view and a magic indicator. The constructor runs
 * ViewDataBinding's setup first and then stores each view exactly as the concrete subclass passes
 * it in.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovia.zhdd.module.find.sub2.moment.MomentChildViewModel;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.zhdd.shape.layout.ShapeConstraintLayout;
import com.zhdd.shape.layout.ShapeFrameLayout;
import com.zhdd.shape.layout.ShapeRecyclerView;
import com.zy.multistatepage.MultiStateContainer;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class MomentChildBinding extends ViewDataBinding {
  @NonNull
  public final AppBarLayout appBarLayout;

  @NonNull
  public final Banner banner;

  @NonNull
  public final MultiStateContainer stateContainer;

  @NonNull
  public final LinearLayout headerLayout;

  @NonNull
  public final TextView titleText;

  @NonNull
  public final ShapeFrameLayout frameLayout;

  @NonNull
  public final ShapeRecyclerView shapeRecyclerView;

  @NonNull
  public final MagicIndicator magicIndicator;

  @NonNull
  public final MultiStateContainer secondStateContainer;

  @NonNull
  public final ShapeConstraintLayout constraintLayout;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final LinearLayout footerLayout;

  @NonNull
  public final ShapeConstraintLayout bottomLayout;

  @NonNull
  public final TextView footerText;

  /**
   * Assigned by the concrete subclass's setViewModel, whose binding pass reads toTopAction from
   * it.
   */
  @Bindable
  public MomentChildViewModel viewModel;

  /**
   * Several parameter types repeat (two MultiStateContainer, two LinearLayout, two
   * ShapeConstraintLayout, two TextView), so argument order alone decides which view lands in
   * which field; swapping two of the same type still compiles but wires the wrong view.
   */
  public MomentChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, Banner banner, MultiStateContainer stateContainer,
      LinearLayout headerLayout, TextView titleText, ShapeFrameLayout frameLayout,
      ShapeRecyclerView shapeRecyclerView, MagicIndicator magicIndicator,
      MultiStateContainer secondStateContainer, ShapeConstraintLayout constraintLayout,
      SmartRefreshLayout refreshLayout, RecyclerView recyclerView, LinearLayout footerLayout,
      ShapeConstraintLayout bottomLayout, TextView footerText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.banner = banner;
    this.stateContainer = stateContainer;
    this.headerLayout = headerLayout;
    this.titleText = titleText;
    this.frameLayout = frameLayout;
    this.shapeRecyclerView = shapeRecyclerView;
    this.magicIndicator = magicIndicator;
    this.secondStateContainer = secondStateContainer;
    this.constraintLayout = constraintLayout;
    this.refreshLayout = refreshLayout;
    this.recyclerView = recyclerView;
    this.footerLayout = footerLayout;
    this.bottomLayout = bottomLayout;
    this.footerText = footerText;
  }
}
