/*
 * Exposes the label-change screen's four checkboxes, five row layouts, recycler list and included
 * toolbar binding, along with the LabelChangeViewModel variable. LableChangeBindingImpl casts each
 * of these from a binding slot and passes them to this constructor.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.lable.LabelChangeViewModel;

public abstract class LableChangeBinding extends ViewDataBinding {

  public final CheckBox checkBoxOne;
  public final LinearLayout layoutOne;
  public final CheckBox checkBoxTwo;
  public final LinearLayout layoutTwo;
  public final CheckBox checkBoxThree;
  public final LinearLayout layoutThree;
  public final RecyclerView recyclerView;
  public final LinearLayout layoutFour;
  /**
   * Holds the toolbar's own binding rather than a view. The subclass registers it as a contained
   * binding and pushes the view model into it.
   */
  public final LayoutToolbarBinding toolbarBinding;
  public final CheckBox checkBoxFour;
  public final LinearLayout layoutFive;
  public LabelChangeViewModel mViewModel;

  public LableChangeBinding(Object _bindingComponent, View _root, int _localFieldCount
      , CheckBox checkBoxOne
      , LinearLayout layoutOne
      , CheckBox checkBoxTwo
      , LinearLayout layoutTwo
      , CheckBox checkBoxThree
      , LinearLayout layoutThree
      , RecyclerView recyclerView
      , LinearLayout layoutFour
      , LayoutToolbarBinding toolbarBinding
      , CheckBox checkBoxFour
      , LinearLayout layoutFive
      ) {
    // Only stores the views. The subclass clears tags, sets the root tag and triggers the first
    // invalidation after this returns.
    super(_bindingComponent, _root, _localFieldCount);
    this.checkBoxOne = checkBoxOne;
    this.layoutOne = layoutOne;
    this.checkBoxTwo = checkBoxTwo;
    this.layoutTwo = layoutTwo;
    this.checkBoxThree = checkBoxThree;
    this.layoutThree = layoutThree;
    this.recyclerView = recyclerView;
    this.layoutFour = layoutFour;
    this.toolbarBinding = toolbarBinding;
    this.checkBoxFour = checkBoxFour;
    this.layoutFive = layoutFive;
  }
}
