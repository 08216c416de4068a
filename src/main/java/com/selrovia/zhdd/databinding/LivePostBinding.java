/*
 * Abstract holder for a post layout: it keeps two image views and the post container as final
 * fields, plus a LivePostViewModel that its implementing subclass binds.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.course.live.post.LivePostViewModel;

public abstract class LivePostBinding extends ViewDataBinding {
  public final ImageView imageLeft;

  public final ConstraintLayout postLayout;

  public final ImageView imageRight;

  public LivePostViewModel viewModel;

  /**
   * The views arrive already resolved from the inflated layout, and the local field count goes
   * straight to the base class.
   */
  public LivePostBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageLeft, ConstraintLayout postLayout, ImageView imageRight) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageLeft = imageLeft;
    this.postLayout = postLayout;
    this.imageRight = imageRight;
  }
}
