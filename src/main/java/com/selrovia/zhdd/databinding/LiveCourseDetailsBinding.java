/*
 * Holds typed references to the views of the live course details screen: the cover, title, time,
 * watch status, order and share controls, and a web view. It also holds the view model that the
 * Impl subclass binds them to.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.course.live.LiveCourseDetailsViewModel;
import com.selrovia.zhdd.widget.NoScrollWebView;
import com.zhdd.shape.view.ShapeTextView;

public abstract class LiveCourseDetailsBinding extends ViewDataBinding {
  public final ImageView liveCover;

  public final TextView titleText;

  public final TextView timeText;

  public final ShapeTextView watchStatusView;

  public final ShapeTextView orderButton;

  public final TextView shareButton;

  public final NoScrollWebView webView;

  /**
   * Written by the Impl's setViewModel, which also sets bit 0x4. Every mask in executeBindings
   * includes that bit, so a new view model makes all values be read again.
   */
  public LiveCourseDetailsViewModel mViewModel;

  public LiveCourseDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView liveCover, TextView titleText, TextView timeText, ShapeTextView watchStatusView,
      ShapeTextView orderButton, TextView shareButton, NoScrollWebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.liveCover = liveCover;
    this.titleText = titleText;
    this.timeText = timeText;
    this.watchStatusView = watchStatusView;
    this.orderButton = orderButton;
    this.shareButton = shareButton;
    this.webView = webView;
  }
}
