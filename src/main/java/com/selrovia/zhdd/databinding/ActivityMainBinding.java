/*
 * Base binding for the main screen. The subclass finds nine buttons and one image once and passes
 * them to the constructor. The event listener is stored only through setEventlistener, which the
 * subclass implements.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.MainActivity;

/**
 * Views of activity_main: nine buttons and an image, and the click listener variable.
 */
public abstract class ActivityMainBinding extends ViewDataBinding {
  @NonNull
  public final Button button;

  @NonNull
  public final Button button1;

  @NonNull
  public final Button button2;

  @NonNull
  public final Button button3;

  @NonNull
  public final Button button4;

  @NonNull
  public final Button button5;

  @NonNull
  public final Button button6;

  @NonNull
  public final Button button7;

  @NonNull
  public final Button button8;

  @NonNull
  public final ImageView iv;

  @Bindable
  protected MainActivity.EventListener mEventlistener;

  /**
   * The arguments arrive already cast from the subclass's view lookup, in the same order as the
   * fields they fill.
   */
  protected ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Button button, Button button1, Button button2, Button button3, Button button4, Button button5,
      Button button6, Button button7, Button button8, ImageView iv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.button = button;
    this.button1 = button1;
    this.button2 = button2;
    this.button3 = button3;
    this.button4 = button4;
    this.button5 = button5;
    this.button6 = button6;
    this.button7 = button7;
    this.button8 = button8;
    this.iv = iv;
  }

  public abstract void setEventlistener(@Nullable MainActivity.EventListener eventlistener);
}
