/*
 * Holds the article screen's tab indicator, label menu icon and child pager along with the bound
 * view model, and leaves setViewModel to the concrete subclass.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.find.sub1.ArticleViewModel;
import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Views of fragment_article: the label tabs, the label menu icon and the page pager, and the
 * viewModel variable.
 */
public abstract class ArticleBinding extends ViewDataBinding {
  @NonNull
  public final ViewPager chidlVp;

  @NonNull
  public final ImageView menuIcon;

  @NonNull
  public final MagicIndicator recommendedTopTab;

  /**
   * Set through setViewModel in the subclass and read there to fetch the menu click command. It
   * may be null.
   */
  @Bindable
  protected ArticleViewModel mViewModel;

  /**
   * The subclass passes views it has already resolved, in the same order as the casts in
   * ArticleBindingImpl (slot 3, then 1, then 2).
   */
  protected ArticleBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ViewPager chidlVp, ImageView menuIcon, MagicIndicator recommendedTopTab) {
    super(_bindingComponent, _root, _localFieldCount);
    this.chidlVp = chidlVp;
    this.menuIcon = menuIcon;
    this.recommendedTopTab = recommendedTopTab;
  }

  public abstract void setViewModel(@Nullable ArticleViewModel viewModel);
}
