/*
 * Abstract base holding a DataPackageInfoViewModel reference and two views, a
 * SubsamplingScaleImageView and a TextView, handed in already located by a subclass constructor.
 * It has no binding logic of its own.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.find.sub2.datapackage.detail.info.DataPackageInfoViewModel;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

public abstract class DataPackageInfoBinding extends ViewDataBinding {

  /**
   * Not set in this class, so it stays null until a subclass assigns it.
   */
  public DataPackageInfoViewModel viewModel;
  public final SubsamplingScaleImageView subsamplingScaleImageView;
  public final TextView textView;

  public DataPackageInfoBinding(Object _bindingComponent
, View _root, int _localFieldCount
    , SubsamplingScaleImageView subsamplingScaleImageView
    , TextView textView
  ) {
    super(_bindingComponent, _root, _localFieldCount);
    this.subsamplingScaleImageView = subsamplingScaleImageView;
    this.textView = textView;
  }
}
