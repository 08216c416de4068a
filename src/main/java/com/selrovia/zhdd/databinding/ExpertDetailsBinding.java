/*
 * Holds references to the views of the expert-details layout: one final reference per view, set
 * once by the constructor, plus the mutable mViewModel variable. A subclass passes the views in
 * the constructor's parameter order and does all the data binding itself.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovia.zhdd.module.expert.details.ExpertDetailsViewModel;
import com.selrovia.zhdd.widget.round.RoundImageView;
import com.minminaya.widget.GeneralRoundFrameLayout;
import com.tencent.liteav.superplayer.SuperPlayerView;

/**
 * Declares no binding logic of its own. Reading values, watching observables and writing to the
 * views are all left to a subclass.
 */
public abstract class ExpertDetailsBinding extends ViewDataBinding {
  public final AppBarLayout appBarLayout;

  public final RecyclerView appraiseRecyclerView;

  public final TextView applyText;

  public final ImageView avatar;

  public final LinearLayout backLayout;

  public final LinearLayout bottomBar;

  public final ConstraintLayout detailsLayout;

  public final RecyclerView detailsTags;

  public final ImageView headerImage;

  public final RecyclerView imageRecyclerView;

  public final ConstraintLayout infoLayout;

  public final TextView introText;

  /**
   * Not final, and null until a subclass's setViewModel stores a value. The views do not change
   * when this field is written directly.
   */
  public ExpertDetailsViewModel mViewModel;

  public final TextView nameText;

  public final ImageView playButton;

  public final TextView priceText;

  public final TextView promotionText;

  public final View promotionView;

  public final RecyclerView recyclerView;

  public final SuperPlayerView superPlayView;

  public final Toolbar toolbar;

  public final TextView toolbarTitle;

  public final TextView toolbarTitle2;

  public final RoundImageView towImage;

  public final LinearLayout twoLayout;

  public final GeneralRoundFrameLayout videoLayout;

  /**
   * The parameters follow a different order from the field declarations, and several share a type.
   * A caller that swaps two RecyclerView, TextView or LinearLayout arguments still compiles but
   * binds the wrong view.
   */
  public ExpertDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, RecyclerView appraiseRecyclerView, TextView applyText,
      ImageView avatar, LinearLayout backLayout, LinearLayout bottomBar,
      ConstraintLayout detailsLayout, RecyclerView detailsTags, ImageView headerImage,
      RecyclerView imageRecyclerView, ConstraintLayout infoLayout, TextView introText,
      TextView nameText, ImageView playButton, TextView priceText, TextView promotionText,
      View promotionView, RecyclerView recyclerView, SuperPlayerView superPlayView,
      Toolbar toolbar, TextView toolbarTitle, TextView toolbarTitle2, RoundImageView towImage,
      LinearLayout twoLayout, GeneralRoundFrameLayout videoLayout) {
    // Passes the observable slot count on to ViewDataBinding, which sizes its listener storage
    // from it. The view fields are assigned only after this call.
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.appraiseRecyclerView = appraiseRecyclerView;
    this.applyText = applyText;
    this.avatar = avatar;
    this.backLayout = backLayout;
    this.bottomBar = bottomBar;
    this.detailsLayout = detailsLayout;
    this.detailsTags = detailsTags;
    this.headerImage = headerImage;
    this.imageRecyclerView = imageRecyclerView;
    this.infoLayout = infoLayout;
    this.introText = introText;
    this.nameText = nameText;
    this.playButton = playButton;
    this.priceText = priceText;
    this.promotionText = promotionText;
    this.promotionView = promotionView;
    this.recyclerView = recyclerView;
    this.superPlayView = superPlayView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.toolbarTitle2 = toolbarTitle2;
    this.towImage = towImage;
    this.twoLayout = twoLayout;
    this.videoLayout = videoLayout;
  }
}
