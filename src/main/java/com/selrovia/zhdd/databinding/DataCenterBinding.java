/*
 * Abstract base for the data-center binding. It holds the view model reference and final
 * references to the screen's views, all located and cast by DataCenterBindingImpl before it calls
 * this constructor. Nothing here reads or changes the views; the binding logic lives in the
 * subclass.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.appbar.AppBarLayout;
import com.selrovia.zhdd.module.workbench.sub.DataCenterViewModel;
import com.selrovia.zhdd.widget.chart.TouchLineChart;
import com.zy.multistatepage.MultiStateContainer;

public abstract class DataCenterBinding extends ViewDataBinding {

  /**
   * Not final and not set in this class. DataCenterBindingImpl.setViewModel assigns it, so it is
   * null until then.
   */
  public DataCenterViewModel viewModel;
  public final RadioButton fourthRadioButton;
  public final AppBarLayout appBarLayout;
  public final LinearLayout headerLayout;
  public final TouchLineChart lineChart;
  public final MultiStateContainer container;
  public final RadioGroup radioGroup;
  /**
   * fangKeLayout, fangWenLayout and shareLayout each get a click command in DataCenterBindingImpl.
   * centerTypeLayout has its visibility driven by the view model there.
   */
  public final LinearLayout fangKeLayout;
  public final LinearLayout fangWenLayout;
  public final TextView secondHeaderText;
  public final LinearLayout shareLayout;
  public final LinearLayout centerTypeLayout;
  public final TextView firstHeaderText;
  public final SwipeRefreshLayout swipeRefreshLayout;
  public final TextView thirdHeaderText;
  public final LinearLayout radioGroupLayout;
  /**
   * DataCenterBindingImpl also binds a click command to tipsView.
   */
  public final ImageView tipsView;
  public final Toolbar toolbar;
  public final RadioButton secondRadioButton;
  public final ConstraintLayout toolbarLayout;
  public final LinearLayout listHeaderLayout;
  public final RecyclerView recyclerView;
  public final RadioButton thirdRadioButton;
  public final RadioButton firstRadioButton;

  /**
   * Parameter order must match the order in which DataCenterBindingImpl passes its cast array
   * entries. Swapping two parameters of the same type, such as the four RadioButtons or the
   * LinearLayouts, would still compile but wire the wrong view.
   */
  public DataCenterBinding(Object _bindingComponent
, View _root, int _localFieldCount
    , RadioButton fourthRadioButton
    , AppBarLayout appBarLayout
    , LinearLayout headerLayout
    , TouchLineChart lineChart
    , MultiStateContainer container
    , RadioGroup radioGroup
    , LinearLayout fangKeLayout
    , LinearLayout fangWenLayout
    , TextView secondHeaderText
    , LinearLayout shareLayout
    , LinearLayout centerTypeLayout
    , TextView firstHeaderText
    , SwipeRefreshLayout swipeRefreshLayout
    , TextView thirdHeaderText
    , LinearLayout radioGroupLayout
    , ImageView tipsView
    , Toolbar toolbar
    , RadioButton secondRadioButton
    , ConstraintLayout toolbarLayout
    , LinearLayout listHeaderLayout
    , RecyclerView recyclerView
    , RadioButton thirdRadioButton
    , RadioButton firstRadioButton
  ) {
    // _localFieldCount sizes the base class's store of observable-field registrations.
    // DataCenterBindingImpl passes 4, for field slots 0 to 3.
    super(_bindingComponent, _root, _localFieldCount);
    this.fourthRadioButton = fourthRadioButton;
    this.appBarLayout = appBarLayout;
    this.headerLayout = headerLayout;
    this.lineChart = lineChart;
    this.container = container;
    this.radioGroup = radioGroup;
    this.fangKeLayout = fangKeLayout;
    this.fangWenLayout = fangWenLayout;
    this.secondHeaderText = secondHeaderText;
    this.shareLayout = shareLayout;
    this.centerTypeLayout = centerTypeLayout;
    this.firstHeaderText = firstHeaderText;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.thirdHeaderText = thirdHeaderText;
    this.radioGroupLayout = radioGroupLayout;
    this.tipsView = tipsView;
    this.toolbar = toolbar;
    this.secondRadioButton = secondRadioButton;
    this.toolbarLayout = toolbarLayout;
    this.listHeaderLayout = listHeaderLayout;
    this.recyclerView = recyclerView;
    this.thirdRadioButton = thirdRadioButton;
    this.firstRadioButton = firstRadioButton;
  }
}
