/*
 * Declares the views a promotion child binding exposes: a list, a rounded container, a linear
 * layout, a refresh layout, a multi-state container and two text views. Subclasses resolve each
 * view and pass it in through the constructor, where it is stored once in a final field.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.course.hall.child.PromotionChildViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.zy.multistatepage.MultiStateContainer;

public abstract class PromotionChildBinding extends ViewDataBinding {

  public final RecyclerView recyclerView;

  public final GeneralRoundLinearLayout roundLayout;

  public final LinearLayout linearLayout;

  public final TextView titleText;

  public final SmartRefreshLayout refreshLayout;

  public final MultiStateContainer stateContainer;

  public final TextView subtitleText;

  /**
   * Mutable view model reference; the shown subclass assigns it in setViewModel and reads it on
   * every binding pass.
   */
  public PromotionChildViewModel mViewModel;

  /**
   * _localFieldCount sizes the base class's table of observed fields that subclasses register by
   * index.
   */
  public PromotionChildBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerView, GeneralRoundLinearLayout roundLayout, LinearLayout linearLayout, TextView titleText,
      SmartRefreshLayout refreshLayout, MultiStateContainer stateContainer, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerView = recyclerView;
    this.roundLayout = roundLayout;
    this.linearLayout = linearLayout;
    this.titleText = titleText;
    this.refreshLayout = refreshLayout;
    this.stateContainer = stateContainer;
    this.subtitleText = subtitleText;
  }
}
