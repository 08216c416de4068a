/*
 * Holds the views of a business school screen as public final fields, plus the
 * BusinessSchoolViewModel bound to it. The constructor forwards its first three arguments to
 * ViewDataBinding and stores each remaining argument in its field.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.workbench.school.BusinessSchoolViewModel;
import com.minminaya.widget.GeneralRoundLinearLayout;

public abstract class BusinessSchoolBinding extends ViewDataBinding {
  public final ImageView headerImage;

  public final ImageView backImage;

  public final ImageView moreImage;

  public final EditText searchEdit;

  /**
   * Held like a view, but it is the binding of the toolbar layout rather than a View.
   */
  public final LayoutToolbarBinding toolbarBinding;

  public final GeneralRoundLinearLayout contentLayout;

  /**
   * Not final, so it is null until assigned after construction.
   */
  public BusinessSchoolViewModel viewModel;

  public BusinessSchoolBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView headerImage, ImageView backImage, ImageView moreImage, EditText searchEdit,
      LayoutToolbarBinding toolbarBinding, GeneralRoundLinearLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.headerImage = headerImage;
    this.backImage = backImage;
    this.moreImage = moreImage;
    this.searchEdit = searchEdit;
    this.toolbarBinding = toolbarBinding;
    this.contentLayout = contentLayout;
  }

}
