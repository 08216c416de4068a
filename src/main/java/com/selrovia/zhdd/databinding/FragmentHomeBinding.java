/*
 * Holds the home screen's search box, tab indicator, pager, two relative layouts and list, plus
 * the click listener that the subclass wires to its two text rows.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.fragment.HomeFragment;
import com.shizhefei.view.indicator.ScrollIndicatorView;
import com.shizhefei.view.viewpager.SViewPager;

/**
 * Views of fragment_home and its click listener variable.
 */
public abstract class FragmentHomeBinding extends ViewDataBinding {
  @NonNull
  public final EditText etSearch;

  @NonNull
  public final ScrollIndicatorView moreTabIndicator;

  @NonNull
  public final SViewPager moreTabViewPager;

  @NonNull
  public final RelativeLayout rlaySearch;

  @NonNull
  public final RelativeLayout rlayTab;

  @NonNull
  public final RecyclerView rvHor;

  /**
   * Set only through setListener. Null is allowed and removes the row click handlers on the next
   * pass.
   */
  @Bindable
  protected HomeFragment.EventListener mListener;

  /**
   * Parameters follow slots 3 to 8 in the order FragmentHomeBindingImpl casts them.
   */
  protected FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etSearch, ScrollIndicatorView moreTabIndicator, SViewPager moreTabViewPager,
      RelativeLayout rlaySearch, RelativeLayout rlayTab, RecyclerView rvHor) {
    super(_bindingComponent, _root, _localFieldCount);
    this.etSearch = etSearch;
    this.moreTabIndicator = moreTabIndicator;
    this.moreTabViewPager = moreTabViewPager;
    this.rlaySearch = rlaySearch;
    this.rlayTab = rlayTab;
    this.rvHor = rvHor;
  }

  public abstract void setListener(@Nullable HomeFragment.EventListener listener);
}
