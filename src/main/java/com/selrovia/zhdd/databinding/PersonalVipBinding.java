/*
 * Declares the VIP page's title text, icon and subtitle text for the generated implementation to
 * resolve, and the view model it binds.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.vip.lead.PersonalVipViewModel;

public abstract class PersonalVipBinding extends ViewDataBinding {

  public final TextView titleText;

  public final ImageView iconImage;

  public final TextView subtitleText;

  public PersonalVipViewModel mViewModel;

  /**
   * Stores views already resolved by the subclass. _localFieldCount is handed to ViewDataBinding
   * unchanged.
   */
  public PersonalVipBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView titleText, ImageView iconImage, TextView subtitleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.titleText = titleText;
    this.iconImage = iconImage;
    this.subtitleText = subtitleText;
  }
}
