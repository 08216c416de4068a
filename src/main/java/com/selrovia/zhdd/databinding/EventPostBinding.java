/*
 * Base type for the event post layout. It keeps final references to a back image, a constraint
 * container and a second image, resolved by a subclass, along with an mViewModel field that a
 * subclass setter fills.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.event.post.EventPostViewModel;

public abstract class EventPostBinding extends ViewDataBinding {
  public final ImageView backView;

  public final ConstraintLayout constraintLayout;

  public final ImageView imageView;

  public EventPostViewModel mViewModel;

  public EventPostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView backView, ConstraintLayout constraintLayout, ImageView imageView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backView = backView;
    this.constraintLayout = constraintLayout;
    this.imageView = imageView;
  }
}
