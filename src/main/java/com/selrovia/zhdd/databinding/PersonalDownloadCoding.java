/*
 * Declares the download code page's code image and container layout, resolved by id in the
 * generated implementation, and the view model it sets.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.invite.download.PersonalDownloadCodeViewModel;

public abstract class PersonalDownloadCoding extends ViewDataBinding {

  public final ImageView codeImage;

  public final ConstraintLayout containerLayout;

  /**
   * Written by the subclass's setViewModel, which also marks it dirty.
   */
  public PersonalDownloadCodeViewModel mViewModel;

  public PersonalDownloadCoding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView codeImage, ConstraintLayout containerLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.codeImage = codeImage;
    this.containerLayout = containerLayout;
  }
}
