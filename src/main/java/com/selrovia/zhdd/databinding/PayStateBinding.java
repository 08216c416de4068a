/*
 * Declares the payment status page's name text, icon and status text, all resolved by id in the
 * generated implementation, and the view model it is bound to.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.youliao.statues.PayStatesViewModel;

public abstract class PayStateBinding extends ViewDataBinding {

  public final TextView nameText;

  public final ImageView iconImage;

  public final TextView statusText;

  /**
   * Set only through the subclass's setViewModel.
   */
  public PayStatesViewModel mViewModel;

  public PayStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView nameText, ImageView iconImage, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.nameText = nameText;
    this.iconImage = iconImage;
    this.statusText = statusText;
  }
}
