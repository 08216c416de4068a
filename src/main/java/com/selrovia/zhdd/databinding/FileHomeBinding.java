/*
 * Holds typed references to the views of a file-home layout, together with the FileHomeViewModel
 * it is bound to. The layout has a search bar, a history list, a tab indicator, a view pager and a
 * multi-state container. Every view field is final and is filled once by the constructor.
 * FileHomeBindingImpl calls that constructor after it has found each view in the inflated layout.
 * Code that shows the screen then reads the views straight from these fields. mViewModel is left
 * to the subclass's setViewModel, which also schedules the rebind that puts view model actions
 * onto the views.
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

import com.google.android.material.appbar.AppBarLayout;
import com.selrovia.zhdd.module.file.FileHomeViewModel;
import com.selrovia.zhdd.widget.AutoPollRecyclerView;
import com.minminaya.widget.GeneralRoundLinearLayout;
import com.zy.multistatepage.MultiStateContainer;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class FileHomeBinding extends ViewDataBinding {
  /**
   * Null until setViewModel runs; the subclass reads it once at the start of each binding pass.
   */
  public FileHomeViewModel mViewModel;

  public final AppBarLayout appBarLayout;

  public final LinearLayout contentLayout;

  public final LinearLayout searchBarLayout;

  public final EditText searchInput;

  public final AutoPollRecyclerView historyList;

  public final MultiStateContainer stateContainer;

  public final GeneralRoundLinearLayout roundLayout;

  public final MagicIndicator tabIndicator;

  public final RecyclerView recyclerView;

  public final LinearLayout inputLayout;

  public final ViewPager viewPager;

  public final RelativeLayout toolbarLayout;

  public final TextView titleText;

  public final TextView searchText;

  /**
   * _localFieldCount is the number of observable slots given to ViewDataBinding;
   * FileHomeBindingImpl passes 0 because it observes no fields.
   */
  public FileHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBarLayout, LinearLayout contentLayout, LinearLayout searchBarLayout,
      EditText searchInput, AutoPollRecyclerView historyList, MultiStateContainer stateContainer,
      GeneralRoundLinearLayout roundLayout, MagicIndicator tabIndicator, RecyclerView recyclerView,
      LinearLayout inputLayout, ViewPager viewPager, RelativeLayout toolbarLayout,
      TextView titleText, TextView searchText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBarLayout = appBarLayout;
    this.contentLayout = contentLayout;
    this.searchBarLayout = searchBarLayout;
    this.searchInput = searchInput;
    this.historyList = historyList;
    this.stateContainer = stateContainer;
    this.roundLayout = roundLayout;
    this.tabIndicator = tabIndicator;
    this.recyclerView = recyclerView;
    this.inputLayout = inputLayout;
    this.viewPager = viewPager;
    this.toolbarLayout = toolbarLayout;
    this.titleText = titleText;
    this.searchText = searchText;
  }
}
