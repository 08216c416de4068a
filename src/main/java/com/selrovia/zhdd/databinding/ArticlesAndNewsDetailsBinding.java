/*
 * Holds the article details screen's root layout, its included toolbar binding and the view model,
 * and leaves setViewModel to the subclass.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.find.article.ArticlesAndNewsDetailsViewModel;

/**
 * Views of activity_article_details: the included toolbar and the layout the web page is
 * added to, and the viewModel variable.
 */
public abstract class ArticlesAndNewsDetailsBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout rootLayout;

  @NonNull
  public final LayoutToolbarBinding toolBar;

  /**
   * The subclass's executeBindings forwards this value to the toolbar binding.
   */
  @Bindable
  protected ArticlesAndNewsDetailsViewModel mViewModel;

  /**
   * Parameters arrive in the order ArticlesAndNewsDetailsBindingImpl casts its slots: slot 2 for
   * the layout, then slot 1 for the toolbar.
   */
  protected ArticlesAndNewsDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout rootLayout, LayoutToolbarBinding toolBar) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toolBar = toolBar;
  }

  public abstract void setViewModel(@Nullable ArticlesAndNewsDetailsViewModel viewModel);
}
