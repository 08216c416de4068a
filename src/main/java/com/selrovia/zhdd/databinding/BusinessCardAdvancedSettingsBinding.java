/*
 * Declares the advanced-settings screen's view references, including a RecyclerView and a content
 * container, plus the BusinessCardAdvancedSettingsViewModel slot that a subclass binds.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.selrovia.zhdd.module.mine.card.primier.BusinessCardAdvancedSettingsViewModel;

public abstract class BusinessCardAdvancedSettingsBinding extends ViewDataBinding {

  public BusinessCardAdvancedSettingsViewModel viewModel;

  public final RecyclerView recyclerView;

  public final ConstraintLayout contentLayout;

  public final TextView titleText;

  public final TextView labelText;

  public BusinessCardAdvancedSettingsBinding(Object object, View view, int count,
                                                RecyclerView recyclerView, TextView titleText
          , TextView labelText, ConstraintLayout contentLayout) {
    // Keeps the views the subclass pulls from the inflated layout. count is passed on as the
    // number of observable slots.
    super(object, view, count);
    this.recyclerView = recyclerView;
    this.titleText = titleText;
    this.labelText = labelText;
    this.contentLayout = contentLayout;
  }
}
