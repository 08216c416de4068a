/*
 * Base binding for an event creation form. It holds final references to the form's views (two text
 * inputs, a set of text labels, several linear and frame containers, and an image) plus the
 * binding of an included toolbar. The concrete subclass resolves all of these and passes them
 * through this constructor in one fixed order, and mViewModel is where a subclass setter keeps the
 * form's view model.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.module.mine.event.create.EventCreateViewModel;

public abstract class EventCreateBinding extends ViewDataBinding {
  public final ImageView imageView;

  public final FrameLayout frameLayout;

  public final LinearLayout layout;

  public final EditText editText;

  public final LinearLayout layout1;

  public final TextView textView;

  public final LinearLayout layout2;

  public final EditText editText1;

  public final TextView textView1;

  public final TextView textView2;

  public final FrameLayout frameLayout1;

  public final TextView textView3;

  public final TextView textView4;

  public final TextView textView5;

  public final TextView textView6;

  public final TextView textView7;

  /**
   * A nested binding, not a view: its own views and its bind pass belong to LayoutToolbarBinding.
   */
  public final LayoutToolbarBinding toolbar;

  public final TextView textView8;

  public final LinearLayout layout3;

  public EventCreateViewModel mViewModel;

  /**
   * Arguments are assigned by position, so a subclass must pass views in exactly this order;
   * swapping two arguments of the same type still compiles but wires up the wrong view.
   */
  public EventCreateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView imageView, FrameLayout frameLayout, LinearLayout layout, EditText editText,
      LinearLayout layout1, TextView textView, LinearLayout layout2, EditText editText1,
      TextView textView1, TextView textView2, FrameLayout frameLayout1, TextView textView3,
      TextView textView4, TextView textView5, TextView textView6, TextView textView7,
      LayoutToolbarBinding toolbar, TextView textView8, LinearLayout layout3) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imageView = imageView;
    this.frameLayout = frameLayout;
    this.layout = layout;
    this.editText = editText;
    this.layout1 = layout1;
    this.textView = textView;
    this.layout2 = layout2;
    this.editText1 = editText1;
    this.textView1 = textView1;
    this.textView2 = textView2;
    this.frameLayout1 = frameLayout1;
    this.textView3 = textView3;
    this.textView4 = textView4;
    this.textView5 = textView5;
    this.textView6 = textView6;
    this.textView7 = textView7;
    this.toolbar = toolbar;
    this.textView8 = textView8;
    this.layout3 = layout3;
  }
}
