/*
 * Base binding for a template picker layout: it holds a banner, its circle indicator, a title text
 * and the view model reference, and a subclass supplies the views and the view model.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.micweb.template.ChooseTemplateViewModel;
import com.youth.banner.Banner;
import com.youth.banner.indicator.CircleIndicator;

public abstract class ChooseTemplateBindinng extends ViewDataBinding {
  public ChooseTemplateViewModel mViewModel;

  public final Banner banner;

  public final TextView titleText;

  public final CircleIndicator indicator;

  public ChooseTemplateBindinng(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, TextView titleText, CircleIndicator indicator) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.titleText = titleText;
    this.indicator = indicator;
  }
}
