/*
 * Base binding for a group details screen. It has an app bar inside a coordinator layout, and a
 * header of avatar, name, status, count, price, description and background image. Below these are
 * a member list and a tab indicator over a view pager. It also holds the included toolbar's own
 * binding and the GroupDetailsViewModel variable. A concrete subclass supplies every view through
 * the constructor, which only stores them.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovia.zhdd.module.group.details.GroupDetailsViewModel;
import com.selrovia.zhdd.widget.GeneralRoundImageView;
import com.selrovia.zhdd.widget.PileLayout;
import com.selrovia.zhdd.widget.text.ExpandableTextView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public abstract class GroupDetailsBinding extends ViewDataBinding {
  public final AppBarLayout appBar;

  public final CoordinatorLayout coordinatorLayout;

  public final ExpandableTextView descriptionText;

  public final GeneralRoundImageView avatarImage;

  public final TextView nameText;

  public final TextView statusText;

  public final TextView countText;

  public final TextView priceText;

  public final RecyclerView memberRecyclerView;

  public final ViewPager viewPager;

  public final MagicIndicator tabIndicator;

  public final PileLayout pileLayout;

  /**
   * A nested binding rather than a view, so the toolbar's model and pending updates are handled
   * through this object.
   */
  public final LayoutToolbarBinding layoutToolbar;

  public final ImageView backgroundImage;

  /**
   * Set through the subclass's setViewModel; the base class only holds the reference.
   */
  public GroupDetailsViewModel mViewModel;

  public GroupDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      AppBarLayout appBar, CoordinatorLayout coordinatorLayout, ExpandableTextView descriptionText,
      GeneralRoundImageView avatarImage, TextView nameText, TextView statusText,
      TextView countText, TextView priceText, RecyclerView memberRecyclerView,
      ViewPager viewPager, MagicIndicator tabIndicator, PileLayout pileLayout,
      LayoutToolbarBinding layoutToolbar, ImageView backgroundImage) {
    super(_bindingComponent, _root, _localFieldCount);
    this.appBar = appBar;
    this.coordinatorLayout = coordinatorLayout;
    this.descriptionText = descriptionText;
    this.avatarImage = avatarImage;
    this.nameText = nameText;
    this.statusText = statusText;
    this.countText = countText;
    this.priceText = priceText;
    this.memberRecyclerView = memberRecyclerView;
    this.viewPager = viewPager;
    this.tabIndicator = tabIndicator;
    this.pileLayout = pileLayout;
    this.layoutToolbar = layoutToolbar;
    this.backgroundImage = backgroundImage;
  }
}
