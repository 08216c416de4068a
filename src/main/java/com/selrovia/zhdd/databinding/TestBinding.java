package com.selrovia.zhdd.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_test, which has no views the code reads.
 */
public abstract class TestBinding extends ViewDataBinding {
  protected TestBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
