/*
 * Declares the binding type for the activity_set_hb layout, holding its edit field, two image
 * views, two containers, several text views and an included title bar binding, plus a bindable
 * SetHBActivity.EventListener. A subtype supplies setListener, while getListener returns whatever
 * is stored in mListener. The static inflate and bind methods mirror the player binding: every
 * path goes to inflateInternal or bind with this layout id, using the default component when none
 * is passed.
 */
package com.selrovia.zhdd.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.R;
import com.selrovia.zhdd.activity.SetHBActivity;

public abstract class ActivitySetHbBinding extends ViewDataBinding {
  @NonNull
  public final EditText etInfo;

  @NonNull
  public final ImageView ivLogo;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final LinearLayout llay1;

  @NonNull
  public final RelativeLayout rlayLogo;

  @NonNull
  public final RelativeLayout rlayQrCode;

  /**
   * This is a nested binding for an included layout rather than a view; the title bar's own views
   * are reached through it.
   */
  @NonNull
  public final IncludeTitleBarBinding rlayTitleBar;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv11;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tv22;

  @NonNull
  public final TextView tv3;

  @NonNull
  public final TextView tv4;

  @NonNull
  public final TextView tvSave;

  @Bindable
  protected SetHBActivity.EventListener mListener;

  protected ActivitySetHbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText etInfo, ImageView ivLogo, ImageView ivQrCode, LinearLayout llay1,
      RelativeLayout rlayLogo, RelativeLayout rlayQrCode, IncludeTitleBarBinding rlayTitleBar,
      TextView tv1, TextView tv11, TextView tv2, TextView tv22, TextView tv3, TextView tv4,
      TextView tvSave) {
    // The base class records the root view and how many observable fields the binding tracks.
    super(_bindingComponent, _root, _localFieldCount);
    this.etInfo = etInfo;
    this.ivLogo = ivLogo;
    this.ivQrCode = ivQrCode;
    this.llay1 = llay1;
    this.rlayLogo = rlayLogo;
    this.rlayQrCode = rlayQrCode;
    this.rlayTitleBar = rlayTitleBar;
    this.tv1 = tv1;
    this.tv11 = tv11;
    this.tv2 = tv2;
    this.tv22 = tv22;
    this.tv3 = tv3;
    this.tv4 = tv4;
    this.tvSave = tvSave;
  }

  /**
   * Implementations need to assign mListener, because getListener reads only that field.
   */
  public abstract void setListener(@Nullable SetHBActivity.EventListener listener);

  @Nullable
  public SetHBActivity.EventListener getListener() {
    return mListener;
  }

  @NonNull
  public static ActivitySetHbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetHbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added to root; with false root only supplies layout
    // parameters.
    return ViewDataBinding.<ActivitySetHbBinding>inflateInternal(inflater, R.layout.activity_set_hb, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySetHbBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySetHbBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so the tree is not attached and gets no layout parameters from a
    // parent.
    return ViewDataBinding.<ActivitySetHbBinding>inflateInternal(inflater, R.layout.activity_set_hb, null, false, component);
  }

  public static ActivitySetHbBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySetHbBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the view tree was inflated from activity_set_hb.
    return (ActivitySetHbBinding)bind(component, view, R.layout.activity_set_hb);
  }
}
