/*
 * Base binding for the payment success page. It declares no views and holds only the view model
 * set by the generated implementation.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.event.buy.statues.PaySuccessViewModel;

public abstract class PaySuccessBinding extends ViewDataBinding {

  public PaySuccessViewModel mViewModel;

  public PaySuccessBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
