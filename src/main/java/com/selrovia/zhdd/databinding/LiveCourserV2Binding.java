/*
 * Holds typed references to the views of a scrolling live course home layout bound to
 * Live2ViewModel. The views cover the header, banner and indicator, category and course lists,
 * expert, teacher, news and record sections, empty-state texts, a tab indicator and a refresh
 * layout. The constructor copies each argument into the final field of the same name, in parameter
 * order, so a caller must pass the views in exactly that order. Only the Impl subclass decides
 * which inflated view goes into each parameter.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.course.Live2ViewModel;
import com.minminaya.widget.GeneralRoundConstraintLayout;
import com.minminaya.widget.GeneralRoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.indicator.RoundLinesIndicator;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class LiveCourserV2Binding extends ViewDataBinding {
  public final ConstraintLayout headerLayout;

  public final GeneralRoundLinearLayout tabLayout;

  public final RecyclerView bannerHeaderList;

  public final TextView titleText;

  public final TextView goAudioButton;

  public final Banner banner;

  public final LinearLayout categoryLayout;

  public final RecyclerView courseList;

  public final ConstraintLayout liveLayout;

  public final RecyclerView expertList;

  public final TextView expertTitleText;

  public final TextView expertMoreButton;

  public final RecyclerView newsList;

  public final LinearLayout newsLayout;

  public final TextView newsTitleText;

  public final RecyclerView teacherList;

  public final TextView teacherMoreText;

  public final LinearLayout teacherLayout;

  public final NestedScrollView scrollContainer;

  public final TextView scrollTitleText;

  public final ImageView coverImage;

  public final GeneralRoundConstraintLayout newsButton;

  /**
   * Typed as a plain View, so any view class can be supplied here.
   */
  public final View divider;

  public final TextView tabTitleText;

  public final RoundLinesIndicator indicatorView;

  public final ConstraintLayout bottomLayout;

  public final TextView emptyText;

  public final TextView emptyHint;

  /**
   * The indicator view is only stored here; nothing in this class configures it or gives it a
   * navigator.
   */
  public final MagicIndicator magicIndicator;

  public final SmartRefreshLayout refreshLayout;

  public final RecyclerView recordList;

  public final LinearLayout recordLayout;

  /**
   * Not final. The Impl's setViewModel writes it and marks the binding dirty, so the click
   * commands are read again on the next executeBindings.
   */
  public Live2ViewModel mViewModel;

  /**
   * Thirty-two view parameters follow the three base arguments. Swapping two parameters of the
   * same type still compiles, so the order must be checked against the Impl's super call.
   */
  public LiveCourserV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout headerLayout, GeneralRoundLinearLayout tabLayout,
      RecyclerView bannerHeaderList, TextView titleText, TextView goAudioButton, Banner banner,
      LinearLayout categoryLayout, RecyclerView courseList, ConstraintLayout liveLayout,
      RecyclerView expertList, TextView expertTitleText, TextView expertMoreButton,
      RecyclerView newsList, LinearLayout newsLayout, TextView newsTitleText,
      RecyclerView teacherList, TextView teacherMoreText, LinearLayout teacherLayout,
      NestedScrollView scrollContainer, TextView scrollTitleText, ImageView coverImage,
      GeneralRoundConstraintLayout newsButton, View divider, TextView tabTitleText,
      RoundLinesIndicator indicatorView, ConstraintLayout bottomLayout, TextView emptyText,
      TextView emptyHint, MagicIndicator magicIndicator, SmartRefreshLayout refreshLayout,
      RecyclerView recordList, LinearLayout recordLayout) {
    // The local field count sets how many observable slots ViewDataBinding tracks for this
    // binding; the Impl passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.headerLayout = headerLayout;
    this.tabLayout = tabLayout;
    this.bannerHeaderList = bannerHeaderList;
    this.titleText = titleText;
    this.goAudioButton = goAudioButton;
    this.banner = banner;
    this.categoryLayout = categoryLayout;
    this.courseList = courseList;
    this.liveLayout = liveLayout;
    this.expertList = expertList;
    this.expertTitleText = expertTitleText;
    this.expertMoreButton = expertMoreButton;
    this.newsList = newsList;
    this.newsLayout = newsLayout;
    this.newsTitleText = newsTitleText;
    this.teacherList = teacherList;
    this.teacherMoreText = teacherMoreText;
    this.teacherLayout = teacherLayout;
    this.scrollContainer = scrollContainer;
    this.scrollTitleText = scrollTitleText;
    this.coverImage = coverImage;
    this.newsButton = newsButton;
    this.divider = divider;
    this.tabTitleText = tabTitleText;
    this.indicatorView = indicatorView;
    this.bottomLayout = bottomLayout;
    this.emptyText = emptyText;
    this.emptyHint = emptyHint;
    this.magicIndicator = magicIndicator;
    this.refreshLayout = refreshLayout;
    this.recordList = recordList;
    this.recordLayout = recordLayout;
  }
}
