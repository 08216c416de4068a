/*
 * Base binding for a screen combining a Banner, a ViewPager with its MagicIndicator, a
 * MultiStateContainer, a search EditText with a history list and a title bar, together with the
 * current NewsViewModel. The implementing subclass resolves each view once and passes it through
 * the constructor, and these final fields never change afterwards. mViewModel is null until
 * setViewModel assigns it. No values are bound here; the subclass wires the clicks.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.selrovia.zhdd.module.news.NewsViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;
import com.youth.banner.Banner;
import com.zy.multistatepage.MultiStateContainer;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class NewsBinding extends ViewDataBinding {

  public final Banner bannerView;

  public final ViewPager viewPager;

  public final MultiStateContainer multiStateContainer;

  public final EditText editSearch;

  public final GeneralRoundLinearLayout layoutSearch;

  public final LinearLayout layoutHistory;

  public final MagicIndicator magicIndicator;

  public final RecyclerView recyclerView;

  public final LinearLayout layoutSearchHeader;

  public final RelativeLayout layoutTitleBar;

  public final TextView textFinish;

  public NewsViewModel mViewModel;

  /**
   * The argument order must match the casts in the subclass. Several parameters share the type
   * LinearLayout, so a swap would compile but attach the wrong view.
   */
  public NewsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner bannerView, ViewPager viewPager, MultiStateContainer multiStateContainer,
      EditText editSearch, GeneralRoundLinearLayout layoutSearch, LinearLayout layoutHistory,
      MagicIndicator magicIndicator, RecyclerView recyclerView, LinearLayout layoutSearchHeader,
      RelativeLayout layoutTitleBar, TextView textFinish) {
    super(_bindingComponent, _root, _localFieldCount);
    this.bannerView = bannerView;
    this.viewPager = viewPager;
    this.multiStateContainer = multiStateContainer;
    this.editSearch = editSearch;
    this.layoutSearch = layoutSearch;
    this.layoutHistory = layoutHistory;
    this.magicIndicator = magicIndicator;
    this.recyclerView = recyclerView;
    this.layoutSearchHeader = layoutSearchHeader;
    this.layoutTitleBar = layoutTitleBar;
    this.textFinish = textFinish;
  }
}
