/*
 * Base binding for the poster preview screen. The subclass finds the poster body, three images,
 * two texts and the included title bar once and passes them to the constructor, so callers reach
 * these views through the fields without further lookups.
 */
package com.selrovia.zhdd.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.selrovia.zhdd.activity.CompoundHBActivity;

/**
 * Views of activity_compound_hb, the poster preview, and its click listener variable.
 */
public abstract class ActivityCompoundHbBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout clayoutBody;

  @NonNull
  public final ImageView ivQrCode;

  @NonNull
  public final ImageView ivSC;

  @NonNull
  public final ImageView ivSy;

  @NonNull
  public final IncludeTitleBarBinding rlayTitleBar;

  @NonNull
  public final TextView tvShare;

  @NonNull
  public final TextView tvTitle;

  /**
   * Set only through setListener; the subclass turns it into the click handler of tvShare.
   */
  @Bindable
  protected CompoundHBActivity.EventListener mListener;

  protected ActivityCompoundHbBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout clayoutBody, ImageView ivQrCode, ImageView ivSC, ImageView ivSy,
      IncludeTitleBarBinding rlayTitleBar, TextView tvShare, TextView tvTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.clayoutBody = clayoutBody;
    this.ivQrCode = ivQrCode;
    this.ivSC = ivSC;
    this.ivSy = ivSy;
    this.rlayTitleBar = rlayTitleBar;
    this.tvShare = tvShare;
    this.tvTitle = tvTitle;
  }

  /**
   * Passing null removes the click handler from tvShare at the next binding pass.
   */
  public abstract void setListener(@Nullable CompoundHBActivity.EventListener listener);
}
