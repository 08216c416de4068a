/*
 * Base binding for the event details screen. It keeps final references to the name, share, sign
 * and sign-count text views, two images, a linear group, a shape-styled container and the included
 * toolbar binding, all resolved by a subclass and assigned by position in the constructor.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.event.detail.EventDetailsViewModel;
import com.zhdd.shape.layout.ShapeConstraintLayout;

public abstract class EventDetailsBinding extends ViewDataBinding {
  /**
   * Written by the subclass setter; the field itself raises no change notification.
   */
  public EventDetailsViewModel mViewModel;

  public final TextView textView;

  public final TextView textView1;

  public final LinearLayout linearLayout;

  public final TextView activityNameView;

  public final ImageView imageView;

  public final ShapeConstraintLayout vRoot;

  public final TextView shareView;

  public final TextView signView;

  public final TextView signNumView;

  /**
   * Included toolbar binding; the subclass forwards its view model to it and runs the toolbar's
   * bind pass after its own.
   */
  public final LayoutToolbarBinding toobar;

  public final ImageView imageView1;

  public EventDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textView, TextView textView1, LinearLayout linearLayout, TextView activityNameView,
      ImageView imageView, ShapeConstraintLayout vRoot, TextView shareView, TextView signView,
      TextView signNumView, LayoutToolbarBinding toobar, ImageView imageView1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textView = textView;
    this.textView1 = textView1;
    this.linearLayout = linearLayout;
    this.activityNameView = activityNameView;
    this.imageView = imageView;
    this.vRoot = vRoot;
    this.shareView = shareView;
    this.signView = signView;
    this.signNumView = signNumView;
    this.toobar = toobar;
    this.imageView1 = imageView1;
  }
}
