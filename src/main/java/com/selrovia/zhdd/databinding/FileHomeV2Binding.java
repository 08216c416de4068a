/*
 * Holds final references to seven views of a second file-home layout, among them a
 * FixedNestedScrollView, a tab indicator and a view pager, plus the FileHomeViewModel set on it.
 * FileHomeV2BindingImpl finds the views in the inflated layout and passes them to the constructor,
 * which stores each one once.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovia.zhdd.module.file.FileHomeViewModel;
import com.selrovia.zhdd.widget.AutoPollRecyclerView;
import com.selrovia.zhdd.widget.FixedNestedScrollView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FileHomeV2Binding extends ViewDataBinding {
  /**
   * Stored by FileHomeV2BindingImpl.setViewModel; no view in this layout reads it.
   */
  public FileHomeViewModel mViewModel;

  public final AppBarLayout appBarLayout;

  public final LinearLayout contentLayout;

  public final LinearLayout searchBarLayout;

  public final AutoPollRecyclerView historyList;

  public final FixedNestedScrollView scrollView;

  public final MagicIndicator tabIndicator;

  public final ViewPager viewPager;

  public FileHomeV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LinearLayout contentLayout, LinearLayout searchBarLayout,
      AutoPollRecyclerView historyList, FixedNestedScrollView scrollView,
      MagicIndicator tabIndicator, ViewPager viewPager) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.searchBarLayout = searchBarLayout;
    this.historyList = historyList;
    this.scrollView = scrollView;
    this.tabIndicator = tabIndicator;
    this.viewPager = viewPager;
  }
}
